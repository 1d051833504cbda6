/*
 * Builds the topic category directory's state once, during construction, from saved navigation
 * arguments and a use case. Filter text passes through a 300 ms debounce into
 * data.loadDirectoryMap, whose results fill a nullable map from section names to rows. Clicks on a
 * row go to data.navigateToItem, which receives a callback that routes through this ViewModel's
 * own navigate. Navigation requests are forwarded to navDelegate.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireNavCollectionId
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ext.stateInDefault

class ContentDirectoryTopicCategoryViewModel(
    data: GetContentDirectoryTopicCategoryUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav {

    private val navDelegate = ViewModelNavImpl()

    /**
     * Assigned in init below, after every flow it holds has been built.
     */
    val uiState: ContentDirectoryTopicCategoryUiState

    init {
        val locale = savedStateHandle.requireLocale("locale")
        val itemId = savedStateHandle.requireItemId()
        val navCollectionId = savedStateHandle.requireNavCollectionId()
        // A missing browserModeType falls back to DEFAULT. screenTitle and screenSubtitle stay
        // null when absent and are passed on as null.
        val browserModeType = savedStateHandle.get<BrowserModeType>("browserModeType")
            ?: BrowserModeType.DEFAULT
        val screenTitle = savedStateHandle.get<String>("screenTitle")
        val screenSubtitle = savedStateHandle.get<String>("screenSubtitle")
        val coroutineScope = viewModelScope
        val onNavigate: (NavRoute) -> Unit = { route -> this.navigate(route, false) }
        // The click handler captures the arguments read above, so every item click navigates with
        // the same locale, item, collection and browser mode.
        val onItemClick: (ContentDirectoryTopicCategoryItemUiModel) -> Unit = { item ->
            data.navigateToItem(item, locale, itemId, navCollectionId, browserModeType, screenTitle, screenSubtitle, onNavigate)
        }

        // The scroll position starts at (0, 0) and is only written through the state's setter.
        val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
        // Starts empty and is written by the state's text setter. A StateFlow skips a value equal
        // to its current one, so setting the same text again starts no new load.
        val filterTextFlow = MutableStateFlow("")

        // debounce also holds back the initial empty string, so the first load starts about 300 ms
        // after creation. Typing a, ab and abc less than 300 ms apart triggers a load for abc
        // only.
        @OptIn(FlowPreview::class)
        val debounceFilterText = filterTextFlow
            .debounce(300)

        // runBlocking holds the constructing thread until hasMoreThanOneCollection returns. The
        // flag is therefore known before any load is set up, and it stays fixed for the life of
        // this ViewModel.
        val useFilter = runBlocking { data.hasMoreThanOneCollection(itemId) }

        // transformLatest cancels a load that is still emitting when newer filter text arrives, so
        // results for old text stop as soon as the text changes.
        val directoryMapFlow =
            debounceFilterText.transformLatest { filterText ->
                emitAll(data.loadDirectoryMap(locale, itemId, filterText, useFilter))
            }


        // isTopicsAndQuestions is the useFilter value taken once at creation, not a live flag.
        // The directory map stays null until the first load emits.
        uiState =
            ContentDirectoryTopicCategoryUiState(
                useFilter,
                scrollPositionFlow,
                filterTextFlow,
                directoryMapFlow.stateInDefault<Map<String, List<ContentDirectoryTopicCategoryItemUiModel>>?>(coroutineScope, null),
                { text: String -> filterTextFlow.update { _ -> text } },
                { scrollPosition: ScrollPosition ->
                    scrollPositionFlow.value = scrollPosition
                },
                onItemClick,
            )
    }

    /**
     * Navigation members forward unchanged to navDelegate, including the navigate calls that item
     * clicks make through onNavigate.
     */
    override val navigationActionFlow = navDelegate.navigationActionFlow

    override fun navigate(route: NavRoute, popBackStack: Boolean) = navDelegate.navigate(route, popBackStack)
    override fun navigate(intent: Intent, options: Bundle?, popBackStack: Boolean) = navDelegate.navigate(intent, options, popBackStack)
    override fun popBackStack(popToRouteDefinition: NavRouteDefinition?, inclusive: Boolean) = navDelegate.popBackStack(popToRouteDefinition, inclusive)
    override fun resetNavigate(navAction: NavAction) = navDelegate.resetNavigate(navAction)
}
