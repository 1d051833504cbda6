/*
 * Drives a speaker directory screen for one locale and collection, both taken from saved
 * navigation arguments. Filter text flows through a debounce into a repository paging query, and
 * each new filter cancels the previous paging stream. Results are cached in the view model scope
 * and exposed as a state flow that starts empty. Filter and scroll position live in mutable state
 * flows that the UI state reads and updates through callbacks, and a speaker click navigates to
 * that speaker's talks.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireCollectionId

class SpeakerCatalogSubdirectoryViewModel(
    val application: Application,
    val catalogRepository: CatalogRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Read once at construction, so every query from this view model uses the same locale.
     */
    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    val collectionId: CollectionId = savedStateHandle.requireCollectionId()

    // UI state

    val filterTextFlow = MutableStateFlow("")
    /**
     * Held here rather than in the screen, so the position lasts as long as the view model.
     */
    val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))

    /**
     * Typing "ab" quickly runs one query, 300 ms after the last keystroke, with the pattern
     * "%ab%". The initial filter is debounced too, so the first page waits 300 ms. Until then the
     * flow holds PagingData.empty().
     */
    val uiState = SpeakerCatalogSubdirectoryUiState(
        scrollPositionFlow = scrollPositionFlow,
        filterTextFlow = filterTextFlow,
        uiModelPagingDataFlow = filterTextFlow
            .debounce(300)
            .transformLatest { filterText ->
                emitAll(
                    catalogRepository.getSpeakerDirectoryItemPagingSource(
                        locale = locale,
                        collectionId = collectionId,
                        name = "%$filterText%",
                    ).map { pagingData -> pagingData.map<Any, UiModel> { UiModel.SearchResult(it as SpeakerDirectoryItem) } }
                )
            }
            .cachedIn(viewModelScope)
            .stateInDefault(viewModelScope, PagingData.empty()),
        onUpdateFilter = { filter: String ->
            filterTextFlow.value = filter
        },
        onUpdateScrollPosition = { scrollPosition ->
            scrollPositionFlow.value = scrollPosition
        },
        popBackStack = ::popBackStack,
        // A speaker opens the speaker's talks of this collection.
        onSpeakerClicked = { speaker ->
            navigate(
                NavRoute(
                    ConferenceSubdirectoryRoute.createRoute(
                        locale,
                        ConferenceSubdirectoryType.SPEAKER,
                        speaker.fullName,
                        null,
                        speaker.id,
                        collectionId,
                    )
                )
            )
        },
    )

    // Pager models

    sealed class UiModel {
        // Every repository item is cast to SpeakerDirectoryItem and wrapped as one SearchResult.
        data class SearchResult(val result: SpeakerDirectoryItem) : UiModel()
        data class Header(val text: String) : UiModel()
    }
}
