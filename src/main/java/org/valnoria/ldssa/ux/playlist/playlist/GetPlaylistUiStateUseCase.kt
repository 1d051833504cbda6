/*
 * Gathers the repositories, utilities and dispatcher the playlist screen needs and turns them into
 * screen actions: opening an item's content, opening the library to add items, playing or
 * shuffling, and building the app bar overflow menu. The small action classes in this package keep
 * a reference to this object and read its public fields, such as downloadManager, playlistUtil,
 * mediaManager, screensRepository and ioDispatcher, when they are invoked. Several methods launch
 * into a caller-supplied scope and report results through the navigate callback or the dialog
 * state flow instead of return values; appBarMenuItems returns the list it builds.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import android.app.Application
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Share
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okio.Path
import org.valdaza.mobile.commons.network.NetworkUtil
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsPlaylistPlaybackSourceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.CastShareUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.ldssa.ux.catalog.LibraryRoute
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Keeps no state beyond the injected dependencies; every field is a val set once in the
 * constructor, so one instance can serve repeated calls.
 */
class GetPlaylistUiStateUseCase {
    val application: Application

    val commonMenu: CommonMenu

    val getPlaylistItemUiDataUseCase: GetPlaylistItemUiDataUseCase

    val catalogRepository: CatalogRepository

    val downloadRepository: DownloadRepository
    val languageRepository: LanguageRepository
    val playlistRepository: PlaylistRepository
    val screensRepository: ScreensRepository
    val sharedWithMeRepository: SharedWithMeRepository
    /**
     * Read by AppBarMenuAction to download every item and by SaveScreenStateAction to download a
     * single audio asset.
     */
    val downloadManager: GLDownloadManager
    val mediaManager: MediaManager
    val accountUtil: AccountUtil
    val navigationUtil: NavigationUtil
    val networkUtil: NetworkUtil
    /**
     * Used by the play, duplicate, delete, queue and remove-audio paths; the action classes reach
     * it through this field.
     */
    val playlistUtil: PlaylistUtil
    val shareUtil: ShareUtil
    val uriUtil: UriUtil
    val workScheduler: WorkScheduler
    /**
     * Used only by SaveScreenStateAction, which saves screen state on this dispatcher rather than
     * on the scope's own.
     */
    val ioDispatcher: CoroutineDispatcher

    constructor(
        application: Application,
        commonMenu: CommonMenu,
        getPlaylistItemUiDataUseCase: GetPlaylistItemUiDataUseCase,
        catalogRepository: CatalogRepository,
        downloadRepository: DownloadRepository,
        languageRepository: LanguageRepository,
        playlistRepository: PlaylistRepository,
        screensRepository: ScreensRepository,
        sharedWithMeRepository: SharedWithMeRepository,
        downloadManager: GLDownloadManager,
        mediaManager: MediaManager,
        accountUtil: AccountUtil,
        navigationUtil: NavigationUtil,
        networkUtil: NetworkUtil,
        playlistUtil: PlaylistUtil,
        shareUtil: ShareUtil,
        uriUtil: UriUtil,
        workScheduler: WorkScheduler,
        ioDispatcher: CoroutineDispatcher,
    ) {
        this.application = application
        this.commonMenu = commonMenu
        this.getPlaylistItemUiDataUseCase = getPlaylistItemUiDataUseCase
        this.catalogRepository = catalogRepository
        this.downloadRepository = downloadRepository
        this.languageRepository = languageRepository
        this.playlistRepository = playlistRepository
        this.screensRepository = screensRepository
        this.sharedWithMeRepository = sharedWithMeRepository
        this.downloadManager = downloadManager
        this.mediaManager = mediaManager
        this.accountUtil = accountUtil
        this.navigationUtil = navigationUtil
        this.networkUtil = networkUtil
        this.playlistUtil = playlistUtil
        this.shareUtil = shareUtil
        this.uriUtil = uriUtil
        this.workScheduler = workScheduler
        this.ioDispatcher = ioDispatcher
    }

    /**
     * Turns the share URL into an in-app route or an Android intent through NavigationUtil; a null
     * shareUrl is parsed as an empty string, so the outcome then rests on how NavigationUtil
     * treats an empty URI.
     */
    internal suspend fun goToContentByShareUrl(playlistItem: PlaylistItem, navigate: (NavAction) -> Unit) {
        val navRouteOrIntent = (navigationUtil as NavigationUtil).getNavRouteOrIntentFromUri(
            Uri.parse(playlistItem.shareUrl ?: ""),
            playlistItem.locale,
            true
        )
        // The two results are checked independently: one carrying both a route and an intent
        // produces two navigate calls, route first, and one with neither produces none.
        navRouteOrIntent.navRoute?.let { navigate(NavAction.Navigate(NavRoute(it))) }
        navRouteOrIntent.intent?.let { navigate(NavAction.NavigateIntent(it, null)) }
    }

    /**
     * Resolves the share URL's formatted path to an item and subitem for the item's locale and
     * opens PlaylistsRoute for them; if no asset matches, the method returns without navigating,
     * so the click has no visible effect.
     */
    internal suspend fun goToContentByUri(playlistItem: PlaylistItem, navigate: (NavAction) -> Unit) {
        val asset = (uriUtil as UriUtil).findItemIdSubitemIdByUri(
            playlistItem.locale,
            (uriUtil as UriUtil).formatUriPath(Uri.parse(playlistItem.shareUrl ?: "").path) ?: ""
        ) ?: return

        navigate(NavAction.Navigate(NavRoute(PlaylistsRoute.createRoute(locale = playlistItem.locale, itemId = asset.itemId, subitemId = asset.subitemId))))
    }

    /**
     * Opens the library of the language last read, where items are added to playlists.
     */
    fun onAddToPlaylistClick(scope: CoroutineScope, navigate: (NavAction) -> Unit) {
        // The locale comes from the last visible screen, else the device locale; if the catalog
        // has no root collection for it, the coroutine ends without navigating.
        scope.launch {
            val locale = screensRepository.getLastVisibleScreenLocaleOrFallback() ?: languageRepository.getDeviceLocale()
            val rootCollectionId = catalogRepository.getRootCollectionId(locale) ?: return@launch
            navigate(NavAction.Navigate(NavRoute(LibraryRoute.createRoute(locale, rootCollectionId))))
        }
    }

    /**
     * The shuffle flag sets both the order of the items played and the analytics source, PLAY or SHUFFLE.
     */
    internal suspend fun playShuffleClick(
        screenPlayResult: PlaylistScreenUiData,
        shuffle: Boolean,
        scope: CoroutineScope,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        playlistId: PlaylistId,
    ) {
        (playlistUtil as PlaylistUtil).playAudio(
            scope,
            dialogUiStateFlow,
            playlistId,
            screenPlayResult.playlistItemUiData.let { if (shuffle) it.shuffled() else it },
            shuffle,
            null,
            if (shuffle) AnalyticsPlaylistPlaybackSourceType.SHUFFLE else AnalyticsPlaylistPlaybackSourceType.PLAY,
        )
    }

    /**
     * Builds the overflow menu in a fixed order: edit, duplicate, share, then download audio or
     * remove audio, delete, a divider and the common entries. The download/remove choice is made
     * once from the lists passed in, so the menu must be rebuilt for that entry to change.
     */
    internal suspend fun appBarMenuItems(
        downloadedAudioList: List<DownloadedAudio>,
        playlistItems: List<PlaylistItem>,
        scope: CoroutineScope,
        navigate: (NavAction) -> Unit,
        playlistId: PlaylistId,
        popBackStack: () -> Unit,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        showSignInEventFlow: MutableEventStateFlow<Boolean>,
        showSignInAgainEventFlow: MutableEventStateFlow<Username?>,
        restartAppEventFlow: MutableEventStateFlow<Boolean>,
    ): List<AppBarMenuItem> {
        // Text-to-speech items are left out of the check, so a playlist holding only
        // text-to-speech items counts as downloaded.
        val filteredPlaylistItems =
            playlistItems.filterTo(mutableListOf()) { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
        // true when every non text-to-speech item has downloaded audio (also when there are none)
        val isDownloaded =
            filteredPlaylistItems.all { playlistItem -> downloadedAudioList.any { it.audioId == playlistItem.assetId } }

        return buildList {
            // The route is built from the raw id value, so id 42 opens editPlaylist/42.
            add(OverflowMenuItem(titleResId = R.string.edit, icon = Icons.Outlined.Edit) { navigate(NavAction.Navigate(NavRoute("editPlaylist/${playlistId.value}"))) })
            // popBackStack runs in the same coroutine after duplicatePlaylist returns, so the
            // screen closes only once duplication finishes, and not at all if it throws.
            add(OverflowMenuItem(titleResId = R.string.duplicate, icon = Icons.Outlined.ContentCopy) { scope.launch { (playlistUtil as PlaylistUtil).duplicatePlaylist(playlistId); popBackStack() } })
            // ShareUtil also receives the dialog flow and the sign-in, sign-in-again and restart
            // event flows, so any prompt it raises goes through this screen's flows.
            add(OverflowMenuItem(titleResId = R.string.share, icon = Icons.Outlined.Share) {
                (shareUtil as ShareUtil).sharePlaylist(
                    coroutineScope = scope,
                    navigate = navigate,
                    playlistId = playlistId,
                    dialogUiStateFlow = dialogUiStateFlow,
                    showSignInEventFlow = showSignInEventFlow,
                    showSignInAgainEventFlow = showSignInAgainEventFlow,
                    restartAppEventFlow = restartAppEventFlow,
                )
            })
            // Example: items A (audio saved), B (text-to-speech) and C (no audio) filter to A and
            // C; C has no match, so isDownloaded is false and the download entry is shown. The
            // action still gets the full playlistItems list, B included.
            if (!isDownloaded) {
                add(
                    OverflowMenuItem(
                        titleResId = R.string.download_audio,
                        icon = Icons.Outlined.Download,
                        AppBarMenuAction(this@GetPlaylistUiStateUseCase, scope, playlistItems, 0)
                    )
                )
            } else {
                add(
                    OverflowMenuItem(
                        titleResId = R.string.playlist_remove_audio,
                        icon = Icons.Outlined.DeleteOutline,
                        AppBarMenuAction(this@GetPlaylistUiStateUseCase, scope, playlistItems, 1)
                    )
                )
            }
            // Passing the use case first selects the confirming constructor, so the click shows a
            // yes/no dialog and deletion runs only on yes.
            add(
                OverflowMenuItem(
                    titleResId = R.string.playlist_delete,
                    icon = Icons.Outlined.DeleteOutline,
                    PlaylistDialogAction(this@GetPlaylistUiStateUseCase, playlistId, scope, dialogUiStateFlow, popBackStack)
                )
            )
            add(AppBarMenuItem.OverflowDivider)
            // Common entries always come last, after the divider, and their navigation goes
            // through the same navigate callback.
            addAll((commonMenu as CommonMenu).getAppBarMenuOverflowItems({ navigate(it) }))
        }
    }
}
