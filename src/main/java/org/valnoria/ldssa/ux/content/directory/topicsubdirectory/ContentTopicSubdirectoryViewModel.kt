/*
 * Backs a screen listing the subitems under one topic of a content item, reading its locale, item,
 * topic and browsing mode from SavedStateHandle. At construction it builds the UI state from the
 * topic subitem flow, the list-mode setting and the app-bar menu items, then loads the title,
 * subtitle and breadcrumb trail on ioDispatcher into navBarInfoFlow. A tap on a subitem either
 * opens that content or, in the two selection modes, pops back to the sacrament meeting music
 * admin route with the chosen subitem's URI and, for multi-selection, its locale. saveScreenState
 * stores the current title and a directory route for a screen.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.getNavCollectionId
import org.valnoria.ldssa.ext.getDecodedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import okio.Okio

import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.navigation.PopResultKeyValue
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.slf4j.helpers.Util

/**
 * navigate and popBackStackWithResult come from the ViewModelNav interface, whose calls are
 * delegated to ViewModelNavImpl.
 */
class ContentTopicSubdirectoryViewModel(
    commonMenu: CommonMenu,
    private val contentRepository: ContentRepository,
    private val navigationRepository: NavigationRepository,
    private val screensRepository: ScreensRepository,
    private val workScheduler: WorkScheduler,
    settingsRepository: SettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val locale: String = Okio.requireLocale(savedStateHandle, "locale")
    internal val itemId: String = Okio.requireItemId(savedStateHandle)
    internal val topicId = Okio.requireTopicId(savedStateHandle)
    /**
     * A missing topic name becomes an empty string, which loadNavBarInfo then uses as the title
     * outside single selection mode.
     */
    internal val topicName: String = Okio.getDecodedString(savedStateHandle, "topicName") ?: ""
    internal val navCollectionId: NavCollectionId? = Okio.getNavCollectionId(savedStateHandle, "navCollectionId")
    /**
     * A missing mode falls back to DEFAULT, the mode where tapping a subitem opens its content.
     */
    private val browserModeType: BrowserModeType = savedStateHandle.get<BrowserModeType>("browserModeType") ?: BrowserModeType.DEFAULT
    private val screenTitle: String? = savedStateHandle.get<String>("screenTitle")
    private val screenSubtitle: String? = savedStateHandle.get<String>("screenSubtitle")
    /**
     * Stays null until loadNavBarInfo finishes, so a saveScreenState call before then stores an
     * empty title and a null subtitle.
     */
    private val navBarInfoFlow: MutableStateFlow<NavBarInfo?> = MutableStateFlow(null)

    /**
     * Subitems are looked up by both the item and the topic, so only subitems under this topic are
     * listed.
     */
    private val topicsFlow = contentRepository.getContentTopicSubdirectoryItemsForTopicIdFlow(itemId, topicId)
    /**
     * Empty until loadNavBarInfo fills it. The search and language menu lambdas read it when
     * tapped, not when built, so they pass the loaded URI once loading has finished.
     */
    private var navCollectionUri: String = ""

    val uiState = ContentTopicSubdirectoryUiState(
        MutableStateFlow(null),
        navBarInfoFlow,
        if (browserModeType == BrowserModeType.CONTENT_SUBITEM_SELECTION) {
            // Only single-subitem selection hides the app-bar menu. The multi-selection mode still
            // gets the full icon and overflow items.
            emptyList()
        } else {
            buildList {
                addAll(
                    commonMenu.getAppBarMenuIconItems(
                        locale = locale,
                        navigate = { navigate(it) },
                        gotoSearch = {
                            navigate(
                                SearchRoute.createRoute(
                                    locale = locale,
                                    navCollectionId = navCollectionId ?: NavCollectionId(1),
                                    navCollectionUri = navCollectionUri,
                                    itemId = itemId,
                                ),
                                false,
                            )
                        },
                    )
                )
                // Overflow items follow the icon items, and their update action schedules all work
                // for this locale through workScheduler.
                addAll(
                    commonMenu.getAppBarMenuOverflowItems(
                        navigate = { navigate(it) },
                        gotoLanguageSelection = { navigate(LanguageSelectionRoute.createRoute(locale, navCollectionUri), false) },
                        updateContent = { workScheduler.scheduleAll(locale) },
                    )
                )
            }
        },
        Util.stateInDefault(settingsRepository.getListModeFlow(), viewModelScope, null),
        Util.stateInDefault(topicsFlow, viewModelScope, emptyList()),
        { subitemId -> viewModelScope.launch { showContent(subitemId.value) } },
    )

    init {
        // Loading runs on ioDispatcher because it makes several repository lookups before
        // publishing the result.
        viewModelScope.launch(ioDispatcher) { loadNavBarInfo() }
    }

    private suspend fun loadNavBarInfo() {
        // As everywhere else in this class, a missing navCollectionId falls back to
        // NavCollectionId(1).
        navCollectionUri = contentRepository.getNavCollectionUri(itemId, navCollectionId ?: NavCollectionId(1))

        // In single selection mode the title comes from the caller-supplied screenTitle and there
        // is no breadcrumb trail. Otherwise the topic name is the title, and the trail is looked
        // up for this item and collection.
        val (title, trail) = if (browserModeType == BrowserModeType.CONTENT_SUBITEM_SELECTION) {
            screenTitle.orEmpty() to emptyList()
        } else {
            topicName to navigationRepository.getTrailForContentTopicSubdirectory(navCollectionId ?: NavCollectionId(1), locale, itemId)
        }

        // The subtitle follows the same split: the caller's screenSubtitle in single selection
        // mode, otherwise the repository's subtitle for the item.
        val subtitle = if (browserModeType == BrowserModeType.CONTENT_SUBITEM_SELECTION) screenSubtitle.orEmpty() else contentRepository.getSubtitle(locale, itemId, false)
        // A single assignment publishes title, subtitle and trail together, so observers never see
        // a partial update.
        navBarInfoFlow.value = NavBarInfo(title, subtitle, trail)
    }

    fun saveScreenState(screenId: ScreenId) {
        // Launched on appScope rather than viewModelScope, so the update is not cancelled along
        // with this ViewModel.
        appScope.launch(ioDispatcher) {
            screensRepository.updateScreen(
                screenId,
                navBarInfoFlow.value?.title.orEmpty(),
                navBarInfoFlow.value?.subtitle,
                ContentDirectoryRoute.createRoute(locale, itemId, navCollectionId ?: NavCollectionId(1)),
            )
        }
    }

    /**
     * Called from the uiState click handler inside viewModelScope, with the subitem id already
     * unwrapped to a String.
     */
    private suspend fun showContent(subitemId: String) {
        when (browserModeType) {
            BrowserModeType.DEFAULT -> navigate(ContentRoute.createRoute(locale, itemId, subitemId), false)
            BrowserModeType.CONTENT_SUBITEM_SELECTION -> {
                // If a subitem has no URI, the call ends without navigating and the picker stays
                // open.
                val returnResultUri = contentRepository.getSubitemUri(itemId, subitemId) ?: return
                popBackStackWithResult(
                    SacramentMeetingMusicAdminRoute.routeDefinition,
                    listOf(PopResultKeyValue(returnResultUri, "returnResultUri")),
                )
            }
            BrowserModeType.CONTENT_SUBITEM_MULTI_SELECTION -> {
                val returnResultUri = contentRepository.getSubitemUri(itemId, subitemId) ?: return
                // Multi-selection also needs the item's locale. If either lookup returns null,
                // nothing is returned to the admin route and the screen stays.
                val returnResultLocale = contentRepository.getLocale(itemId)?.value ?: return
                popBackStackWithResult(
                    SacramentMeetingMusicAdminRoute.routeDefinition,
                    listOf(
                        PopResultKeyValue(returnResultUri, "returnResultUri"),
                        PopResultKeyValue(returnResultLocale, "returnResultLocale"),
                    ),
                )
            }
            // other modes ignore the selection
            else -> Unit
        }
    }
}
