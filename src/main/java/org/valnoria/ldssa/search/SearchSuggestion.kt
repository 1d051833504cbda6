package org.valnoria.ldssa.search

import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType

/**
 * One tapped suggestion as the search view model handles it: its kind, the text it searches for,
 * and the topic, speaker, goto or find-on-X target that its kind needs (the others stay null).
 */
data class SearchSuggestion(
    val type: SearchSuggestionType,
    val text: String,
    val topic: Topic? = null,
    val speaker: SpeakerDirectoryItem? = null,
    val gotoSuggestion: GotoSearchSuggestion? = null,
    val findOnXSearchSuggestion: FindOnXSearchSuggestion? = null,
)
