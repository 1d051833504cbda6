/*
 * Reads the screen's route arguments from saved state and builds one UI state object bound to two
 * mutable flows, filter text and scroll position. Filter input written to filterTextFlow drives a
 * debounced reload of the topic list. Scroll positions are kept for restoring the list. Selecting
 * a topic navigates to the subdirectory route with the same arguments plus that topic's id and
 * name.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireNavCollectionId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.content.directory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class ContentTopicDirectoryViewModel @Inject constructor(
    val contentRepository: ContentRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Locale, item id and nav collection id must be present. Browser mode falls back to DEFAULT,
     * and both title fields may be null.
     */
    val locale = savedStateHandle.requireLocale("locale")
    val itemId = savedStateHandle.requireItemId()
    val navCollectionId = savedStateHandle.requireNavCollectionId()
    val browserModeType = savedStateHandle.get<BrowserModeType>("browserModeType") ?: BrowserModeType.DEFAULT
    val screenTitle: String? = savedStateHandle.get("screenTitle")
    val screenSubtitle: String? = savedStateHandle.get("screenSubtitle")

    /**
     * Starts at the list top (index 0, offset 0) and is overwritten by the UI state's scroll
     * callback.
     */
    val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * An empty string means no filter. Each new value restarts the list load once the debounce
     * window passes.
     */
    val filterTextFlow = MutableStateFlow("")

    val uiState = ContentTopicDirectoryUiState(
        scrollPositionFlow = scrollPositionFlow,
        filterTextFlow = filterTextFlow,
        contentTopicDirectoryListFlow = loadTopicDirectoryList()
            .stateInDefault(viewModelScope, null),
        onFilterChanged = { filter -> filterTextFlow.value = filter },
        onScrollPositionChanged = { scrollPosition -> scrollPositionFlow.value = scrollPosition },
        onSelectTopic = { item ->
            navigate(
                ContentTopicSubdirectoryRoute.createRoute(
                    locale = locale,
                    itemId = itemId,
                    topic = item.id,
                    topicName = item.name,
                    navCollectionId = navCollectionId,
                    browserModeType = browserModeType,
                    screenTitle = screenTitle,
                    screenSubtitle = screenSubtitle,
                ),
                false,
            )
        },
    )

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private fun loadTopicDirectoryList(): Flow<ContentTopicDirectoryListModel> {
        // Emits only after input pauses for 300 ms, and flatMapLatest cancels any load still
        // running. Typing "a", "ab", "abc" quickly starts one load, for "abc". The initial empty
        // filter also waits 300 ms before the first load.
        return filterTextFlow
            .debounce(300)
            .flatMapLatest { filter ->
                loadTopicDirectorySubitems(
                    contentRepository = contentRepository,
                    locale = locale,
                    filter = filter,
                    itemId = itemId,
                )
            }
    }
}
