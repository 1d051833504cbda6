/*
 * Backs the topic directory screen for one catalog collection: text typed into the filter drives a
 * paged topic query, and a tapped topic opens its talks. Edits go through onFilterChanged into
 * filterTextFlow, are debounced, become a repository paging query and reach the screen through
 * uiState along with the scroll position. Locale and collection id stay fixed for the ViewModel's
 * lifetime and scope every query and navigation.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireCollectionId

@HiltViewModel
class TopicCatalogSubdirectoryViewModel @Inject constructor(
    private val catalogRepository: CatalogRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Both are read once from the saved state at construction and shared by every query and by
     * onTagClick.
     */
    private val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    private val collectionId: CollectionId = savedStateHandle.requireCollectionId()

    /**
     * Starts empty, so the first query uses an empty filter once the debounce window passes.
     */
    private val filterTextFlow = MutableStateFlow("")

    /**
     * A query runs only after 300 ms with no newer text, and transformLatest cancels the previous
     * query's collection; typing "faith" queries "%faith%". Each item is cast to
     * TopicDirectoryItem, so any other item type throws. cachedIn keeps loaded pages across
     * collectors, and stateInDefault supplies empty paging data until results arrive.
     */
    private val filterResultsFlow = filterTextFlow
        .debounce(300)
        .transformLatest { filterText ->
            emitAll(
                catalogRepository.getTopicDirectoryItemPagingSource(locale, collectionId, "%$filterText%")
                    .map { pagingData -> pagingData.map<Any, UiModel> { UiModel.SearchResult(it as TopicDirectoryItem) } }
            )
        }
        .cachedIn(viewModelScope)
        .stateInDefault(viewModelScope, PagingData.empty())

    /**
     * Keeps the last position the screen reported and hands it back through uiState, starting at
     * (0, 0).
     */
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))

    /**
     * These callbacks only write state; all query work happens downstream in filterResultsFlow.
     */
    private val onFilterChanged: (String) -> Unit = { filterTextFlow.value = it }
    private val onScrollPositionChanged: (ScrollPosition) -> Unit = { scrollPositionFlow.value = it }

    /**
     * Built once, so the screen gets the same flows and callbacks for the ViewModel's whole
     * lifetime.
     */
    val uiState = TopicCatalogSubdirectoryUiState(
        scrollPositionFlow = scrollPositionFlow,
        filterText = filterTextFlow,
        filterResults = filterResultsFlow,
        onFilterChanged = onFilterChanged,
        onScrollPositionChanged = onScrollPositionChanged,
        onTagClick = ::onTagClick,
    )

    // Opens the selected topic within this collection
    private fun onTagClick(topicDirectoryItem: TopicDirectoryItem) {
        // The topic's talks open as a conference subdirectory of the same locale and collection.
        navigate(
            NavRoute(
                ConferenceSubdirectoryRoute.createRoute(
                    locale,
                    ConferenceSubdirectoryType.TOPIC,
                    topicDirectoryItem.name,
                    topicDirectoryItem.topicNameId,
                    null,
                    collectionId,
                )
            )
        )
    }

    /**
     * List rows; filter results are produced only as SearchResult.
     */
    sealed class UiModel {
        data class Header(val text: String) : UiModel()
        data class SearchResult(val result: TopicDirectoryItem) : UiModel()
    }
}
