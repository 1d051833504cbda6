/*
 * Backs the directory screen for one catalog item in one locale, taking the item id, locale, nav
 * collection id, browser mode and optional titles from saved state. The constructor builds the app
 * bar menu and the UI state once, blocking on repository calls for the audio-download and
 * search-assistant checks. A coroutine then installs or updates the item, publishes the nav bar
 * title, subtitle and trail, and afterwards clears badges, updates nav points and menu counts and
 * logs analytics in parallel. A separate IO coroutine picks the content view type, while menu
 * actions navigate through the delegated ViewModelNav or start work on appScope so it outlives the
 * ViewModel.
 */
package org.valnoria.ldssa.ux.content

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.getNavCollectionId
import org.valnoria.ldssa.ext.getDecodedString
import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.PlaylistAdd
import androidx.compose.material.icons.outlined.Share
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.SearchAssistantAccessUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantRoute
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksRoute
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Every navigate call in this class goes to the delegated ViewModelNavImpl, which the screen
 * observes to perform navigation.
 */
@HiltViewModel
class ContentDirectoryViewModel @Inject constructor(
    internal val application: Application,
    private val downloadManager: GLDownloadManager,
    commonMenu: CommonMenu,
    private val badgeRepository: BadgeRepository,
    internal val catalogRepository: CatalogRepository,
    internal val contentRepository: ContentRepository,
    private val navigationRepository: NavigationRepository,
    internal val screensRepository: ScreensRepository,
    settingsRepository: SettingsRepository,
    private val workScheduler: WorkScheduler,
    internal val analyticsUtil: AnalyticsUtil,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val searchAssistantAccessUtil: SearchAssistantAccessUtil,
    internal val shareUtil: ShareUtil,
    internal val uriUtil: UriUtil,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    internal val itemId: ItemId = savedStateHandle.requireItemId()
    internal val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    /**
     * A missing id falls back to the root collection id, so loadNavBarInfo then treats the screen
     * as the root collection.
     */
    internal val navCollectionId: NavCollectionId =
        savedStateHandle.getNavCollectionId("navCollectionId") ?: NavCollectionDao.ROOT_NAV_COLLECTION_ID
    /**
     * Only DEFAULT mode gets a breadcrumb trail, and CONTENT_SUBITEM_SELECTION mode gets no app
     * bar menu at all.
     */
    private val browserModeType: BrowserModeType = savedStateHandle.get<BrowserModeType>("browserModeType") ?: BrowserModeType.DEFAULT
    /**
     * Read only in CONTENT_SUBITEM_SELECTION mode, where a non-null value overrides the title and
     * also lets screenSubtitle replace the subtitle.
     */
    private val screenTitle: String? = savedStateHandle.getDecodedString("screenTitle")
    private val screenSubtitle: String? = savedStateHandle.getDecodedString("screenSubtitle")

    /**
     * Passed to search as the context URI and starts empty; sharing and language selection fetch
     * the URI from the repository instead.
     */
    internal var navCollectionUri = ""

    /**
     * Handed to uiState as the mutable flow itself, not a read-only view, so showMessageDialog
     * results reach the screen directly.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Stays null until loadNavBarInfo finishes, which happens only after the item has been
     * installed or updated.
     */
    internal val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)
    private val refreshingFlow = MutableStateFlow(false)
    /**
     * Holds DEFAULT until refreshContentViewType has checked the item.
     */
    private val contentViewTypeFlow = MutableStateFlow(ContentViewType.DEFAULT)

    val uiState: ContentDirectoryUiState
    val appBarMenuItems: List<AppBarMenuItem>

    /**
     * Computed once during construction and never refreshed while this ViewModel lives.
     */
    internal val shouldShowSearchAssistant: Boolean

    init {
        // The menu list is fixed at construction; later changes such as a finished download do not
        // add or remove items.
        appBarMenuItems = when (browserModeType) {
            BrowserModeType.CONTENT_SUBITEM_SELECTION -> emptyList()
            else -> buildList {
                // Simple reader mode shows only the common language and settings overflow items,
                // without search, bookmarks, share or playlists.
                if (GLConfig.simpleReaderMode) {
                    addAll(
                        commonMenu.getSimpleReaderModeAppBarMenuOverflowItems(
                            onLanguage = { viewModelScope.launch { launchLanguageSelection() } },
                            onSettings = { navigate(route = SettingsRoute.createRoute()) }
                        )
                    )
                } else {
                    add(
                        AppBarMenuItem.Icon(
                            Icons.Filled.Search,
                            R.string.search,
                        ) { navigateToSearch() }
                    )

                    add(
                        AppBarMenuItem.Icon(
                            Icons.Outlined.BookmarkBorder,
                            R.string.bookmarks,
                        ) { navigate(BookmarksRoute.createRoute(locale)) }
                    )

                    add(
                        AppBarMenuItem.OverflowMenuItem(
                            R.string.share,
                            Icons.Outlined.Share,
                        ) { shareCurrent() }
                    )

                    // Launched in a coroutine because launchPlaylists suspends to read the item's
                    // source type before deciding between a dialog and navigation.
                    add(
                        AppBarMenuItem.OverflowMenuItem(
                            R.string.playlist_add_to,
                            Icons.Outlined.PlaylistAdd,
                        ) { viewModelScope.launch { launchPlaylists() } }
                    )

                    // runBlocking holds the constructing thread until the repository answers, and
                    // the download item is added only if audio was available at that moment.
                    if (runBlocking { isAudioDownloadAvailable() }) {
                        add(
                            AppBarMenuItem.OverflowMenuItem(
                                R.string.download_audio,
                                Icons.Outlined.FileDownload,
                            ) { downloadAudio() }
                        )
                    }

                    // The common overflow items come last; their sync action only schedules work
                    // and does not drive the refreshing indicator.
                    addAll(
                        commonMenu.getAppBarMenuOverflowItems(
                            onNavigate = { navigate(it) },
                            onLanguage = { viewModelScope.launch { launchLanguageSelection() } },
                            onSync = { scheduleAll() }
                        )
                    )
                }
            }
        }

        // Also blocks construction; the answer feeds both the field and uiState.
        shouldShowSearchAssistant = runBlocking { refreshSearchAssistant() }

        // Comparing with true also treats a null first value as disabled.
        val listModeEnabled = runBlocking { settingsRepository.listModeFlow.first() == true }
        // When list mode was on, it drives the search assistant help tip below and the device
        // preference is turned off in the background.
        if (listModeEnabled) {
            viewModelScope.launch { settingsRepository.devicePreferenceDataSource.listModePref.setValue(false) }
        }

        // Each call to refresh launches a new refreshWorkInfo, which schedules work again and
        // starts another collector.
        uiState = ContentDirectoryUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            navBarInfoFlow = navBarInfoFlow.asStateFlow(),
            appBarMenuItems = appBarMenuItems,
            refreshingFlow = refreshingFlow.asStateFlow(),
            contentViewTypeFlow = contentViewTypeFlow.asStateFlow(),
            shouldShowSearchAssistant = shouldShowSearchAssistant,
            showSearchAssistantHelpTip = listModeEnabled,
            refresh = { viewModelScope.launch { refreshWorkInfo() } },
            onSearchAssistantClick = { navigateToAiSearchAssistant() }
        )

        val catalogItem = LocaleAndItemId(itemId, locale)

        // These steps run in order, so the stylesheet and recent-content update come before the
        // install and the nav bar is filled only after the install.
        viewModelScope.launch {
            catalogAssetsUtil.extractAppendixStyleSheet(locale)
            contentRepository.updateRecentContentAsync(catalogItem)
            // An item not downloaded yet is downloaded and installed here; its directory lists it once installed.
            withContext(ioDispatcher) { catalogAssetsUtil.installOrUpdateItemFull(catalogItem) }

            // Runs after the install so the title, subtitle and trail queries see the installed
            // item.
            loadNavBarInfo()

            // This and the next two children run concurrently and do not delay each other.
            launch {
                badgeRepository.deleteBadgesForItemsAsync(listOf(itemId))
            }

            launch {
                // Menu counts are sent only after the nav points update completes.
                navigationRepository.updateNavPoints(catalogItem)

                // Only items with a non-null trackedValue are counted; with an empty menu, as in
                // CONTENT_SUBITEM_SELECTION mode, the list is empty and no increment call is made.
                appBarMenuItems.mapNotNull { item ->
                    item.trackedValue
                }.takeIf { it.isNotEmpty() }?.let {
                    navigationRepository.incrementContentMenuCountAsync(
                        contentItem = catalogItem,
                        menuItems = it
                    )
                }
            }

            launch {
                // With no source type for the item, no analytics event is logged.
                catalogRepository.getSourceTypeByItemId(locale, itemId)?.let {
                    if (contentRepository.isTopicsAndQuestionsUri(itemId)) {
                        analyticsUtil.logTopicsAndQuestionsContent(catalogItem, it)
                    } else {
                        analyticsUtil.logContentDirectory(catalogItem, it)
                    }
                }
            }
        }

        // Runs independently of the install coroutine above, so the view type can change before
        // the nav bar is filled.
        viewModelScope.launch(ioDispatcher) {
            refreshContentViewType()
        }
    }

    private suspend fun loadNavBarInfo() {
        // A null collection dao for the locale gives a null collection id and so an empty trail.
        val libraryCollectionId =
            catalogRepository.libraryCollectionDao(locale)?.getCollectionIdForItem(itemId)
        // The trail is empty outside DEFAULT browser mode, and also when the item belongs to no library
        // collection.
        val trail = when {
            browserModeType != BrowserModeType.DEFAULT -> emptyList()
            libraryCollectionId != null -> {
                navigationRepository.getTrailForContentDirectory(
                    localeIso3 = locale,
                    collectionId = libraryCollectionId,
                    itemId = itemId,
                    navCollectionId = navCollectionId
                )
            }

            else -> emptyList()
        }

        // True both when saved state held the root id and when it held no id at all.
        val isRootNavCollection = navCollectionId == NavCollectionDao.ROOT_NAV_COLLECTION_ID
        // Example: in CONTENT_SUBITEM_SELECTION mode with screenTitle "Hymns" the title is
        // "Hymns"; otherwise a non-root collection asks contentRepository and the root asks the
        // catalog library title.
        val title = when {
            browserModeType == BrowserModeType.CONTENT_SUBITEM_SELECTION && screenTitle != null ->
                screenTitle

            !isRootNavCollection ->
                contentRepository.getTitle(itemId, navCollectionId, isRootNavCollection)

            else ->
                catalogRepository.getLibraryItemTitle(locale, itemId)
        }

        // A screenSubtitle without a screenTitle is ignored; in the last branch
        // isRootNavCollection is already false, so getSubtitle always gets isCollection = false.
        val subtitle = when {
            browserModeType == BrowserModeType.CONTENT_SUBITEM_SELECTION && screenTitle != null ->
                screenSubtitle

            // At the root collection the subtitle is the first trail entry's title. It is "" when
            // the trail is empty, which always happens outside DEFAULT mode.
            isRootNavCollection -> trail.firstOrNull()?.title ?: ""
            else -> contentRepository.getSubtitle(locale, itemId, isCollection = isRootNavCollection)
        }

        // Published once, with HTML removed from title and subtitle; a null subtitle stays null.
        navBarInfoFlow.value = NavBarInfo(
            title.removeHtml(),
            subtitle?.removeHtml(),
            trail
        )
    }

    /**
     * Called only under runBlocking while the menu is built.
     */
    private suspend fun isAudioDownloadAvailable() =
        contentRepository.isAudioDownloadAvailable(itemId, navCollectionId)


    private suspend fun refreshSearchAssistant() =
        searchAssistantAccessUtil.isSearchAssistantEnabledForContentItem(
            accessorLanguage = locale,
            itemId = itemId
        )

    /**
     * The flag turns true at once and is then recomputed on each work info update until
     * viewModelScope is cancelled.
     */
    private suspend fun refreshWorkInfo() {
        refreshingFlow.value = true
        workScheduler.scheduleAll(locale).workInfosLiveData.asFlow()
            .collect { workInfoList ->
                refreshingFlow.value = workInfoList.any { !it.state.isFinished }
            }
    }

    private suspend fun refreshContentViewType() {
        // Topics-and-questions is checked first, so it wins even for an item whose content type is
        // MUSIC.
        contentViewTypeFlow.value = when {
            contentRepository.isTopicsAndQuestionsUri(itemId) ->
                ContentViewType.TOPICS_AND_QUESTIONS

            // A null item dao or content type falls through to DEFAULT.
            catalogRepository.itemDao(locale)?.findItemContentType(itemId) == ContentType.MUSIC ->
                ContentViewType.MUSIC

            else ->
                ContentViewType.DEFAULT
        }
    }

    private suspend fun launchPlaylists() {
        val sourceType =
            catalogRepository.getSourceTypeByItemId(locale, itemId)

        // SECURE items get a message dialog instead of the playlist screen; any other or null
        // source type navigates in add-to-playlist mode.
        when (sourceType) {
            CatalogItemSourceType.SECURE ->
                dialogUiStateFlow.showMessageDialog(
                    title = { application.getString(R.string.add_to_playlist) },
                    text = { application.getString(R.string.add_to_playlist_dialog_message) }
                )

            else -> navigate(NavRoute(PlaylistsRoute.createRoute(addToPlaylistMode = true, locale = locale, itemId = itemId, navCollectionId = navCollectionId)))
        }
    }

    private suspend fun launchLanguageSelection() {
        // The URI is fetched at tap time, so it reflects the repository's current state.
        val currentNavUri = contentRepository.getNavCollectionUri(itemId, navCollectionId)
        navigate(LanguageSelectionRoute.createRoute(locale, currentNavUri))
    }

    private fun navigateToSearch() {
        // Unlike language selection and share, search uses the navCollectionUri field rather than
        // a fresh repository lookup.
        navigate(
            route = NavRoute(SearchRoute.createRoute(
                locale = locale,
                contextNavCollectionId = navCollectionId,
                contextNavCollectionUri = navCollectionUri,
                contextItemId = itemId
            ))
        )
    }

    private fun navigateToAiSearchAssistant() {
        navigate(AiSearchAssistantRoute.createRoute(locale, itemId))
    }

    /**
     * Wraps the suspending share for the menu callback, which is not a coroutine.
     */
    private fun shareCurrent() {
        viewModelScope.launch {
            launchShare()
        }
    }

    private suspend fun launchShare() {
        val currentNavUri = contentRepository.getNavCollectionUri(itemId, navCollectionId)
        shareUtil.shareContentDirectory(locale, itemId, currentNavUri)
    }

    private fun downloadAudio() {
        // Runs on appScope so the download keeps going after this ViewModel is cleared.
        appScope.launch(ioDispatcher) {
            downloadManager.downloadAudio(locale, itemId)
        }
        // Logged right after the download is launched, without waiting for it to finish.
        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.DOWNLOAD_AUDIO)
    }

    /**
     * Saves this directory's title, subtitle and route on the screen. It runs on appScope, so the
     * save still finishes after this ViewModel is cleared.
     */
    fun captureScreenState(screenId: ScreenId) {
        appScope.launch(ioDispatcher) {
            // If the nav bar info has not loaded yet, an empty title and a null subtitle are
            // saved.
            screensRepository.updateScreen(
                screenId,
                navBarInfoFlow.value?.title ?: "",
                navBarInfoFlow.value?.subtitle,
                ContentDirectoryRoute.createRoute(locale, itemId, navCollectionId),
            )
        }
    }

    /**
     * The scheduling result is ignored, so unlike refresh this does not set the refreshing flag.
     */
    private fun scheduleAll() {
        workScheduler.scheduleAll(locale)
    }
}
