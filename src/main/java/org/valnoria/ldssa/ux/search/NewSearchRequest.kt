package org.valnoria.ldssa.ux.search

import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter

/**
 * The text and filters of one full search, taken when the search starts; a new instance starts a
 * new paging query.
 */
data class NewSearchRequest(
    val locale: LocaleIso3,
    val searchCategory: SearchCategory,
    val selectedSubcategories: List<SearchSubcategory>,
    val searchText: String,
    val exactPhraseSearch: Boolean,
    val selectedSpeakers: List<SpeakerDirectoryItem>,
    val selectedTopics: List<Topic>,
    val dateFilter: DateFilter,
    val findOnXSearchSuggestion: FindOnXSearchSuggestion?,
)
