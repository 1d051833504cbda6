package org.valnoria.ldssa.ux.playlist.playlist

import android.app.Application
import android.net.Uri
import androidx.room.Room
import co.touchlab.crashkios.core.ThreadSafeVar
import coil.size.Dimension
import coil.util.DrawableUtils
import com.google.android.gms.cast.zzau
import com.google.common.base.Splitter
import com.google.crypto.tink.KeysetManager
import com.google.firebase.inappmessaging.dagger.internal.DoubleCheck
import com.google.firebase.inappmessaging.dagger.internal.InstanceFactory
import com.google.firebase.inappmessaging.dagger.internal.Provider
import com.google.firebase.inappmessaging.internal.GrpcClient_Factory
import com.google.firebase.inappmessaging.internal.RateLimiterClient_Factory
import com.google.firebase.inappmessaging.internal.Schedulers_Factory
import com.google.firebase.inappmessaging.internal.injection.modules.AppMeasurementModule_ProvidesSubsriberFactory
import com.google.firebase.inappmessaging.internal.injection.modules.ExecutorsModule_ProvidesBlockingExecutorFactory
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule_ProvidesProgramaticContextualTriggersFactory
import com.google.firebase.inappmessaging.internal.injection.modules.ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory
import com.google.firebase.inappmessaging.model.ProtoMarshallerClient_Factory
import io.grpc.okhttp.`OkHttpChannelBuilder$1`
import io.valnetra.Tag
import kotlin.math.MathKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okio.AsyncTimeout
import okio.ByteString
import okio.Path
import org.valdaza.mobile.commons.network.NetworkUtil
import org.jsoup.nodes.Printer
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
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import unnamed.StudyPlanCalloutKt

/**
 * Every field is typed Any, so each use casts it to the type it needs. A mismatched cast throws
 * ClassCastException at that use, not during construction.
 */
class GetPlaylistUiStateUseCase {
    val application: Any

    val commonMenu: Any

    val getPlaylistItemUiDataUseCase: Any

    val catalogRepository: Any

    val downloadRepository: Any
    val languageRepository: Any
    val playlistRepository: Any
    val screensRepository: Any
    val sharedWithMeRepository: Any
    val downloadManager: Any
    val mediaManager: Any
    val accountUtil: Any
    val navigationUtil: Any
    val networkUtil: Any
    val playlistUtil: Any
    val shareUtil: Any
    val uriUtil: Any
    val workScheduler: Any
    val ioDispatcher: Any

    /**
     * Stores each dependency exactly as given, without wrapping or checks.
     */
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

    // Builds the scoped providers of the in-app messaging component
    constructor(
        byteStringCompanion: ByteString.Companion,
        channelBuilder: `OkHttpChannelBuilder$1`,
        castShareUtil: CastShareUtil,
        asyncTimeoutCompanion: AsyncTimeout.Companion,
        keysetManager: KeysetManager,
        tag: Tag,
        pathCompanion: Path.Companion,
        threadSafeVar: ThreadSafeVar,
        castDependency: zzau,
        splitter: Splitter,
        printer: Printer,
    ) {
        // DoubleCheck.provider memoizes, so each wrapped factory runs at most once and later gets
        // return the same instance. application is assigned first because several later providers
        // take it as a Provider.
        application = DoubleCheck.provider(InstanceFactory(castShareUtil, 2))
        // Must follow application, since it reads that provider.
        commonMenu = DoubleCheck.provider(GrpcClient_Factory(application as Provider<*>, 2))
        // This provider feeds only getPlaylistItemUiDataUseCase.
        val instanceProvider = DoubleCheck.provider(InstanceFactory(byteStringCompanion, 4))
        getPlaylistItemUiDataUseCase = DoubleCheck.provider(GrpcClient_Factory(byteStringCompanion, instanceProvider, 6))
        // The same factory with indexes 2, 1 and 3 yields three separate memoized providers, not
        // one shared instance.
        catalogRepository = DoubleCheck.provider(ProtoMarshallerClient_Factory(channelBuilder, 2))
        downloadRepository = DoubleCheck.provider(ProtoMarshallerClient_Factory(channelBuilder, 1))
        val marshallerProvider = DoubleCheck.provider(ProtoMarshallerClient_Factory(channelBuilder, 3))
        // Built only after the three marshaller providers it consumes.
        languageRepository = DoubleCheck.provider(
            Schedulers_Factory(catalogRepository as Provider<*>, downloadRepository as Provider<*>, marshallerProvider, 0)
        )
        playlistRepository = DoubleCheck.provider(InstanceFactory(asyncTimeoutCompanion, application as Provider<*>, 3))
        screensRepository = DoubleCheck.provider(
            ProgrammaticContextualTriggerFlowableModule_ProvidesProgramaticContextualTriggersFactory(keysetManager, 1)
        )
        sharedWithMeRepository = DoubleCheck.provider(
            ProgrammaticContextualTriggerFlowableModule_ProvidesProgramaticContextualTriggersFactory(keysetManager, 0)
        )
        // mediaManager takes this provider, so it has to be assigned first.
        downloadManager = DoubleCheck.provider(AppMeasurementModule_ProvidesSubsriberFactory(splitter, 1))
        mediaManager = DoubleCheck.provider(GrpcClient_Factory(tag, downloadManager as Provider<*>, 4))
        DoubleCheck.provider(GrpcClient_Factory(tag, mediaManager as Provider<*>, 3))
        accountUtil = DoubleCheck.provider(AppMeasurementModule_ProvidesSubsriberFactory(splitter, 0))
        // The three storage providers differ only in their last argument, and each is memoized on
        // its own.
        val firstStorageProvider = DoubleCheck.provider(
            ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory(pathCompanion, application as Provider<*>, 0)
        )
        // This is not wrapped in DoubleCheck. networkUtil and shareUtil both receive this same
        // factory object.
        navigationUtil = ProtoMarshallerClient_Factory(threadSafeVar, 4)
        networkUtil = DoubleCheck.provider(
            Schedulers_Factory(firstStorageProvider, application as Provider<*>, navigationUtil as ProtoMarshallerClient_Factory)
        )
        val secondStorageProvider = DoubleCheck.provider(
            ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory(pathCompanion, application as Provider<*>, 1)
        )
        playlistUtil = DoubleCheck.provider(GrpcClient_Factory(secondStorageProvider, 1))
        DoubleCheck.provider(ProtoMarshallerClient_Factory.InstanceHolder.INSTANCE)
        val thirdStorageProvider = DoubleCheck.provider(
            ProtoStorageClientModule_ProvidesProtoStorageClientForCampaignFactory(pathCompanion, application as Provider<*>, 2)
        )
        shareUtil = DoubleCheck.provider(
            RateLimiterClient_Factory(thirdStorageProvider, navigationUtil as ProtoMarshallerClient_Factory)
        )
        // This provider is only passed into uriUtil.
        val executorProvider = DoubleCheck.provider(ExecutorsModule_ProvidesBlockingExecutorFactory(printer, 1))
        uriUtil = DoubleCheck.provider(GrpcClient_Factory(castShareUtil, executorProvider, 5))
        workScheduler = DoubleCheck.provider(ExecutorsModule_ProvidesBlockingExecutorFactory(printer, 2))
        ioDispatcher = DoubleCheck.provider(ExecutorsModule_ProvidesBlockingExecutorFactory(printer, 0))
    }

    /**
     * A null shareUrl is parsed as an empty string. If the result has both a route and an intent,
     * both navigate calls run, route first; if it has neither, nothing happens.
     */
    internal suspend fun goToContentByShareUrl(playlistItem: PlaylistItem, navigate: (NavAction) -> Unit) {
        val navRouteOrIntent = (navigationUtil as NavigationUtil).getNavRouteOrIntentFromUri(
            Uri.parse(playlistItem.shareUrl ?: ""),
            playlistItem.locale,
            true
        )
        navRouteOrIntent.navRoute?.let { navigate(NavAction.Navigate(it)) }
        navRouteOrIntent.intent?.let { navigate(NavAction.NavigateIntent(it, null)) }
    }

    /**
     * A missing URL or path falls back to an empty path. When no item and subitem match, this
     * returns without navigating.
     */
    internal suspend fun goToContentByUri(playlistItem: PlaylistItem, navigate: (NavAction) -> Unit) {
        val asset = (uriUtil as UriUtil).findItemIdSubitemIdByUri(
            playlistItem.locale,
            (uriUtil as UriUtil).formatUriPath(Uri.parse(playlistItem.shareUrl ?: "").path) ?: ""
        ) ?: return

        navigate(PlaylistsRoute.createRoute(playlistItem.locale, asset.itemId, asset.subitemId).let(NavAction::Navigate))
    }

    /**
     * The shuffle flag sets both the playback mode and the analytics source, PLAY or SHUFFLE.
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
            screenPlayResult.playlistItemUiData,
            shuffle,
            null,
            if (shuffle) AnalyticsPlaylistPlaybackSourceType.SHUFFLE else AnalyticsPlaylistPlaybackSourceType.PLAY,
        )
    }

    /**
     * Menu order is fixed: edit, duplicate, share, then either download or remove, then delete, a
     * divider, and the common overflow items.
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
        showSignInAgainEventFlow: MutableEventStateFlow<Boolean>,
        restartAppEventFlow: MutableEventStateFlow<Boolean>,
    ): List<AppBarMenuItem> {
        // Text-to-speech items never block the downloaded state, so a playlist made only of them
        // shows the remove option. Each item scans the whole downloaded list by audioId ==
        // assetId.
        val filteredPlaylistItems =
            playlistItems.filterTo(mutableListOf()) { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
        // true when every non text-to-speech item has downloaded audio (also when there are none)
        val isDownloaded =
            filteredPlaylistItems.all { playlistItem -> downloadedAudioList.any { it.audioId == playlistItem.assetId } }

        return buildList {
            add(OverflowMenuItem(titleResId = R.string.edit, icon = Room.getEdit()) { navigate(PlaylistEditDialogRoute.createRoute(playlistId).let(NavAction::Navigate)) })
            // popBackStack runs only after duplicatePlaylist returns, inside the launched
            // coroutine.
            add(OverflowMenuItem(titleResId = R.string.duplicate, icon = DrawableUtils.getContentCopy()) { scope.launch { (playlistUtil as PlaylistUtil).duplicatePlaylist(playlistId); popBackStack() } })
            add(OverflowMenuItem(titleResId = R.string.share, icon = Dimension.getShare()) {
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
            // Exactly one of download or remove is offered. Both actions get the full
            // playlistItems, including text-to-speech items, not the filtered list.
            if (!isDownloaded) {
                add(
                    OverflowMenuItem(
                        titleResId = R.string.download_audio,
                        icon = StudyPlanCalloutKt.getDownload(),
                        AppBarMenuAction(this@GetPlaylistUiStateUseCase, scope, playlistItems, 0)
                    )
                )
            } else {
                add(
                    OverflowMenuItem(
                        titleResId = R.string.playlist_remove_audio,
                        icon = MathKt.getDeleteOutline(),
                        AppBarMenuAction(this@GetPlaylistUiStateUseCase, scope, playlistItems, 1)
                    )
                )
            }
            // This uses the constructor with useCase first, the confirming variant, so a tap opens
            // a dialog instead of deleting at once.
            add(
                OverflowMenuItem(
                    titleResId = R.string.playlist_delete,
                    icon = MathKt.getDeleteOutline(),
                    PlaylistDialogAction(this@GetPlaylistUiStateUseCase, playlistId, scope, dialogUiStateFlow, popBackStack)
                )
            )
            add(AppBarMenuItem.OverflowDivider)
            // Common items always come after the divider and the playlist-specific entries.
            addAll((commonMenu as CommonMenu).getAppBarMenuOverflowItems(navigate = { navigate(it) }))
        }
    }
}
