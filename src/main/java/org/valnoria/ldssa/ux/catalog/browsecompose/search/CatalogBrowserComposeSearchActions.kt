/*
 * Turns the search view model into plain callback lambdas for the UI. Each field either writes
 * straight into the model's flows (search mode, filter text, selected audio types) or hands off to
 * a model method. Several of those model methods are launched in viewModelScope. Navigation
 * callbacks build routes from the model's current locale, playlist id, browser mode and return
 * route. This class keeps no state of its own, so every callback acts on whatever the model holds
 * when it is invoked.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

class CatalogBrowserComposeSearchActions(
    private val model: CatalogBrowserComposeSearchViewModel,
) {
    /**
     * Pops to the given route definition when one is set, otherwise does a plain pop. In both
     * cases the result flow is then reset with the same argument, after the pop.
     */
    val popBackStack: (PopWithLocaleAndItemId) -> Unit = {
        val popToRoute: NavRouteDefinition? = it.popToRoute
        if (popToRoute == null) {
            model.popBackStack()
        } else {
            model.popBackStack(popToRouteDefinition = popToRoute, inclusive = it.inclusive)
        }
        model.resultFlow.reset(it)
    }
    /**
     * Empty text switches to recent history and anything else to all results. For example, ""
     * gives RECENT, while " " or "a" gives ALL, because only zero length counts as empty. The mode
     * is set before the filter text.
     */
    val onSearchTextChanged: (String) -> Unit = { searchText ->
        model.browserSearchModeFlow.value = if (searchText.isEmpty()) BrowserSearchMode.RECENT else BrowserSearchMode.ALL
        model.filterTextFlow.value = searchText
    }
    /**
     * Copies the current list and inserts the type at index 0, so the newest selection comes
     * first. The flow is given a new list rather than the old one being changed in place. There is
     * no check for a type already present.
     */
    val toggleAudioType: (AudioPlaybackVoiceType) -> Unit = { type ->
        model.selectedAudioTypesFlow.value = model.selectedAudioTypesFlow.value.toMutableList().apply {
            add(0, type)
        }
    }
    /**
     * remove drops only the first matching entry. A type not in the list leaves the contents
     * unchanged, but a new list is still assigned.
     */
    val untoggleAudioType: (AudioPlaybackVoiceType) -> Unit = { type ->
        model.selectedAudioTypesFlow.value = model.selectedAudioTypesFlow.value.toMutableList().apply {
            remove(type)
        }
    }
    /**
     * The type argument is ignored, so the whole media manager is paused.
     */
    val pauseMedia: (AudioPlaybackVoiceType) -> Unit = {
        model.mediaManager.pause()
    }
    /**
     * Launching in viewModelScope returns at once and ties the work to the view model's lifetime.
     * The other launching callbacks below follow the same pattern.
     */
    val onAddToNewContent: (BrowserDataItem) -> Unit = {
        model.viewModelScope.launch {
            model.onBrowseClick(it)
        }
    }
    val onSearchSuggestionClick: (CatalogBrowserComposeSearchRecentUiModel.Recent) -> Unit = {
        model.viewModelScope.launch {
            model.onRecentClick(history = it.searchHistory)
        }
    }
    val onNewTagClick: (CatalogBrowserComposeSearchRecentUiModel.Recent) -> Unit = {
        model.viewModelScope.launch {
            model.onRecentAudioTypesClick(history = it.searchHistory)
        }
    }
    val onRecentAddToPlaylist: (CatalogBrowserComposeSearchRecentUiModel.Recent) -> Unit = {
        when (it) {
            is CatalogBrowserComposeSearchRecentUiModel.Recent -> {
                // A history entry with no route is parsed as an empty route. Locale, sub-item id
                // and item id are all read from that one route.
                val route = it.searchHistory.route ?: ""
                val selectedLocale = ContentRoute.getLocale(route = NavRoute(route))
                val selectedSubitemId = ContentRoute.getSubitemId(route = NavRoute(route))
                val itemId = ContentRoute.getItemId(route = NavRoute(route))

                // The playlist id comes from the model, not from the history entry.
                model.viewModelScope.launch {
                    model.onAddItemToPlaylistClick(
                        locale = selectedLocale,
                        itemId = itemId,
                        subItemId = selectedSubitemId,
                        playlistId = model.playlistId,
                    )
                }
            }
        }
    }
    val onSearchClick: (CatalogBrowserComposeSearchAllUiModel) -> Unit = { it ->
        val selectedLocale = model.localeFlow.value
        when (it) {
            is CatalogBrowserComposeSearchAllUiModel.Goto -> {
                with(it.gotoSearchSuggestion) {
                    // Only this suggestion type opens in the catalog browser; others are ignored
                    if (type.ordinal == 14) {
                        // Suggestions without a nav collection open from the root collection.
                        val fromNavCollectionId = navCollectionId ?: NavCollectionDao.ROOT_NAV_COLLECTION_ID
                        model.navigate(
                            route = NavRoute(CatalogBrowserComposeContentRoute.createRoute(
                                locale = selectedLocale,
                                itemId = itemId,
                                navCollectionId = fromNavCollectionId,
                                id = model.playlistId,
                                browserModeType = model.browserModeType,
                                returnNavRouteDefinition = model.returnNavRouteDefinition,
                            ))
                        )
                    }
                }
            }

            is CatalogBrowserComposeSearchAllUiModel.ContentItem -> {
                // Content item suggestions open the study plan wizard for that item instead of the
                // catalog browser.
                model.navigate(
                    route = NavRoute(StudyPlanWizardRoute.createRoute(
                        locale = selectedLocale,
                        itemId = it.contentItemSearchSuggestion.itemId,
                    ))
                )
            }
        }
    }
    /**
     * The whole item is passed to the model unchanged, and the same holds for the secondary
     * action.
     */
    val onAllItemAction: (CatalogBrowserComposeSearchAllUiModel) -> Unit = {
        model.viewModelScope.launch {
            model.handleAllItemAction(item = it)
        }
    }
    val onAllItemSecondaryAction: (CatalogBrowserComposeSearchAllUiModel) -> Unit = {
        model.viewModelScope.launch {
            model.handleAllItemSecondaryAction(item = it)
        }
    }
}
