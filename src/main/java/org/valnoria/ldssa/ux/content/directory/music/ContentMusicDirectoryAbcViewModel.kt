/*
 * Backs the alphabetical music directory screen. It reads the locale, item id and optional browser
 * mode from saved state. Filter text is debounced and then loaded from ContentRepository, and only
 * the newest load's result is kept. uiState bundles these flows with setter lambdas and
 * onNavigate. Tapping a folder opens a nested directory. Tapping a category either opens the
 * content or pops back with the picked entry's uri, depending on the browser mode.
 */
package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.model.db.types.ContentDirectoryItemType
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.requireItemId
import org.valnoria.ldssa.util.ext.requireLocale
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryScreenType
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class ContentMusicDirectoryAbcViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    settingsRepository: SettingsRepository,
    private val uriUtil: UriUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {
    /**
     * Locale, item id and browser mode are fixed for the life of the view model; a missing browser
     * mode falls back to DEFAULT.
     */
    private val locale = savedStateHandle.requireLocale("locale")
    private val itemId = savedStateHandle.requireItemId()
    private val browserModeType =
        savedStateHandle.get<BrowserModeType>("browserModeType") ?: BrowserModeType.DEFAULT

    /**
     * Starts at the top of the list and changes only through the scroll callback in uiState.
     */
    private val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * An empty string means no filter, so the first load after the debounce asks for the
     * unfiltered list.
     */
    private val filterTextFlow = MutableStateFlow("")
    private val screenTypeFlow = MutableStateFlow(ContentDirectoryScreenType.ORDER_ABC)

    /**
     * Stays null until the settings repository emits a list mode.
     */
    private val listModeFlow = settingsRepository.listModeFlow.stateInDefault(viewModelScope, null)

    /**
     * Each keystroke restarts the 300 ms wait, so typing "abc" quickly triggers one load with
     * "abc" instead of three. The map stays empty until the first load finishes.
     */
    private val contentDirectoryItemsFlow = filterTextFlow
        .debounce(300)
        .loadContentDirectoryItemsFlow()
        .stateInDefault(viewModelScope, mapOf())

    /**
     * The lambdas are passed in order: filter text, scroll position, screen type, then item taps;
     * the third flow stays null because nothing here ever sets it.
     */
    val uiState = ContentMusicDirectoryUiState(
        listModeFlow,
        scrollPositionFlow,
        MutableStateFlow(null),
        filterTextFlow,
        contentDirectoryItemsFlow,
        screenTypeFlow,
        { filterTextFlow.value = it },
        { scrollPositionFlow.value = it },
        { screenTypeFlow.value = it },
        ::onNavigate,
    )

    /**
     * Only Folder and Category items react to a tap; every other item type does nothing.
     */
    private fun onNavigate(contentDirectoryItem: ContentDirectoryItem) {
        when (contentDirectoryItem.type) {
            ContentDirectoryItemType.Folder -> {
                // Opens a nested directory under the same locale and item id, using the tapped
                // folder's id.
                navigate(
                    ContentDirectoryRoute.createRoute(locale, itemId, contentDirectoryItem.id),
                    false
                )
            }

            ContentDirectoryItemType.Category -> {
                // The message is built lazily, so the string is only created when a lookup fails
                // and is logged.
                val badArgs by lazy { "Cannot find subItemId for itemId: $itemId  navItemId: ${contentDirectoryItem.id}" }
                when (browserModeType) {
                    BrowserModeType.DEFAULT -> {
                        // The sub-item lookup is a suspend call, so it runs in viewModelScope; a
                        // null result logs an error and leaves the screen where it is.
                        viewModelScope.launch {
                            val subItemId = contentRepository.getSubitemIdByNavId(itemId, contentDirectoryItem.id)
                            if (subItemId == null) { Logger.e { badArgs }; return@launch }
                            // Derives the paragraph to scroll to from the item's uri, so the
                            // content screen opens at that spot.
                            val scrollToParagraphAid = uriUtil.getScrollToParagraphAidFromUri(itemId, subItemId, contentDirectoryItem.uri)
                            navigate(
                                ContentRoute.createRoute(
                                    locale = locale,
                                    infoItemId = itemId,
                                    subItemId = subItemId,
                                    paragraphAid = scrollToParagraphAid
                                ),
                                false
                            )
                        }
                    }

                    BrowserModeType.SACRAMENT_MEETING_MUSIC_ADMIN_PICK_ENTRY -> {
                        // Returns the picked uri under "returnResultUri" to the previous screen,
                        // with no route given for the pop target.
                        popBackStackWithResult(
                            null,
                            listOf(PopResultKeyValue(contentDirectoryItem.uri, "returnResultUri"))
                        )
                    }

                    BrowserModeType.SACRAMENT_MEETING_MUSIC_ADMIN_EDIT_ENTRIES_PICK_ENTRY -> {
                        viewModelScope.launch {
                            // If the document's locale cannot be found, the launch ends without
                            // popping, and the user stays on this screen.
                            val docLocale = contentRepository.getLocale(itemId)?.value ?: return@launch

                            // Pops back to the sacrament meeting music admin route and returns
                            // both the uri and the document locale.
                            popBackStackWithResult(
                                SacramentMeetingMusicAdminRoute.routeDefinition,
                                listOf(
                                    PopResultKeyValue(contentDirectoryItem.uri, "returnResultUri"),
                                    PopResultKeyValue(docLocale, "returnResultLocale")
                                )
                            )
                        }
                    }

                    // Any other browser mode opens the content like the default mode
                    else -> {
                        viewModelScope.launch {
                            val subItemId = contentRepository.getSubitemIdByNavId(itemId, contentDirectoryItem.id)
                            if (subItemId == null) { Logger.e { badArgs }; return@launch }
                            val scrollToParagraphAid = uriUtil.getScrollToParagraphAidFromUri(itemId, subItemId, contentDirectoryItem.uri)
                            navigate(
                                ContentRoute.createRoute(
                                    locale = locale,
                                    infoItemId = itemId,
                                    subItemId = subItemId,
                                    paragraphAid = scrollToParagraphAid
                                ),
                                false
                            )
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Maps each filter string to one repository load for this item id. transformLatest cancels a
     * load still running when a newer string arrives, so stale results are never emitted.
     */
    private fun Flow<String>.loadContentDirectoryItemsFlow() =
        transformLatest {
            // Only the filter text varies; the list and the three numeric arguments are always
            // passed as an empty list and 0.
            emit(contentRepository.loadContentDirectoryItems(itemId, it, listOf(), 0, 0, 0))
        }
}
