package org.valnoria.ldssa.ux.search

import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.search.FullSearchSuggestion
import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.note.NoteSearchSuggestion
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult

class SearchViewModel {

    /**
     * One subclass per suggestion source lets a single list mix them. Because the class is sealed,
     * a `when` over it must cover every kind, so adding a kind forces each such `when` to handle
     * it.
     */
    sealed class SearchSuggestionsUiModel {
        data class FindOnX(
            val findOnXSearchSuggestion: FindOnXSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class Goto(
            val gotoSearchSuggestion: GotoSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class Folder(
            val folderSearchSuggestion: FolderSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class Note(
            val noteSearchSuggestion: NoteSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class ContentItem(
            val contentItemSearchSuggestion: ContentItemSearchSuggestion
        ) : SearchSuggestionsUiModel()

        data class CommonTerm(
            val commonTermSearchSuggestion: String
        ) : SearchSuggestionsUiModel()

        data class History(
            val searchHistory: SearchHistory
        ) : SearchSuggestionsUiModel()

        data class FullSearch(
            val fullSearchSuggestion: FullSearchSuggestion
        ) : SearchSuggestionsUiModel()
    }

    /**
     * Each row stores its key beside the result rather than reading it from the result, so the
     * caller picks the key when notes and spell-check rows share one list.
     */
    sealed class SearchResultUiModel {
        data class Note(
            val noteResult: NoteSearchResult,
            val lazyColumnKey: String
        ) : SearchResultUiModel()

        data class SpellCheck(
            val spellCheckResult: OnlineSpellCheckResult,
            val lazyColumnKey: String
        ) : SearchResultUiModel()
    }

    /**
     * Headers and items share one type so a flat list can interleave section labels with entries.
     */
    sealed class SpeakersUiModel {
        data class Header(
            val label: String
        ) : SpeakersUiModel()

        data class SpeakerListItem(
            val speaker: SpeakerDirectoryItem
        ) : SpeakersUiModel()
    }

    /**
     * Same header-and-item layout as SpeakersUiModel.
     */
    sealed class TopicsUiModel {
        data class Header(
            val label: String
        ) : TopicsUiModel()

        data class TopicListItem(
            val topic: Topic
        ) : TopicsUiModel()
    }
}
