/*
 * Backs the main activity: it holds the UI state for the bottom navigation, full-screen mode,
 * dialogs and the media player, and runs the startup sequence that checks content, sets up the
 * screen for the Android task and schedules background work. The activity is expected to call
 * startupBootstrap with its task id, then navigateToStartRoute with the result, and observeUi on
 * each resume. The saved-state keys newScreen, uri and screenId decide which screen is used and
 * where navigation begins. startupSetupScreen writes screenId back, so later reads of screenId see
 * the chosen screen. Player state is built from MediaManager flows and settings into
 * MediaPlayerState, and its callbacks call back into this class for navigation, sharing and
 * analytics.
 */
package org.valnoria.ldssa.ux.main

import org.valnoria.ldssa.shared.model.domain.type.media.toMediaLibraryAudioPlaybackSpeedType
import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.SettingsDefaults
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioControlType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioPlayerStateType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioPlayerType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.DevModeUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.ux.annotations.links.CreateLink
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.ldssa.work.ImageOfTheWeekUpdateWorker
import org.valnoria.ldssa.work.MobileCdnUpdateWorker
import org.valnoria.ldssa.work.ReminderAlarmWorker
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.data.MediaLibraryMediaPlaybackState
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import org.valnoria.media.ux.mediaplayer.MediaPlayerState
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.ldssa.ux.locations.screens.ScreensRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.ViewModelNavBar
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.media.ux.mediaplayer.MediaLibraryBottomSheetUiData

/**
 * Everything in ViewModelNavBar is forwarded to navBarDelegate, which starts on HOME unless
 * another delegate is passed in. ioDispatcher and mainDispatcher share the same type, so which
 * dispatcher each one is depends only on which argument is passed. externalScope outlives this
 * ViewModel and is used for work that must finish after the screen goes away.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val aboutUtil: AboutUtil,
    internal val analytics: Analytics,
    internal val analyticsUtil: AnalyticsUtil,
    internal val application: Application,
    internal val catalogRepository: CatalogRepository,
    private val devModeUtil: DevModeUtil,
    private val languageRepository: LanguageRepository,
    private val mediaRepository: MediaRepository,
    internal val screensRepository: ScreensRepository,
    internal val settingsRepository: SettingsRepository,
    internal val streaksRepository: StreaksRepository,
    internal val mediaUtil: MediaUtil,
    private val navigationUtil: NavigationUtil,
    private val networkUtil: NetworkUtil,
    private val shareUtil: ShareUtil,
    private val startupUtil: StartupUtil,
    scheduler: WorkScheduler,
    internal val downloadManager: GLDownloadManager,
    internal val mediaManager: MediaManager,
    internal val externalIntents: ExternalIntents,
    getAnchoredMediaPlayerUiStateUseCase: GetAnchoredMediaPlayerUiStateUseCase,
    private val getMediaItemsUseCase: GetMediaItemsUseCase,
    internal val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    internal val navBarDelegate: ViewModelNavBarDelegate = ViewModelNavBarDelegate(initialNavItem = NavBarItem.HOME),
) : ViewModel(), ViewModelNavBar by navBarDelegate {
    // Kept under a private name, so the startup code below reaches WorkManager and the schedule
    // helpers through it.
    private val workScheduler = scheduler
    // Work launched here is not cancelled when viewModelScope ends, unlike the collectors and
    // analytics launched on viewModelScope.
    internal val appScope = externalScope
    val appThemeFlow = GLConfig.appThemeTypeFlow
    // Read once at construction. When true, startupSetupScreen takes a screen for the task even if
    // the task already has one.
    val newScreen = savedStateHandle.get<Boolean>("newScreen") ?: false
    // Read once. When set, it has priority in navigateToStartRoute, and startupSetupScreen
    // navigates to it instead of the screen's home route.
    val uriString = savedStateHandle.get<String>("uri")

    // read from the saved state on every access
    val screenId: ScreenId?
        get() = savedStateHandle.get<String>("screenId")?.let { ScreenId(it) }
    // Evaluated once at construction, before startupSetupScreen can write the key. It therefore
    // stays false even after a screen id is stored, which lets navigateToStartRoute reach its last
    // branch and use the stored screen.
    val screenIdProvided = screenId != null

    // the player's navigation on top of the current screen, which HandleNavigation carries out
    internal val playerNav = ViewModelNavImpl()

    // Set and cleared only by startupBootstrap, to turn away a call that overlaps one still
    // running.
    var startupBootstrapInProgress = false
    // Once true, every later startupBootstrap call returns true at once without repeating any
    // work.
    var startupBootstrapComplete = false

    // Exposed read-only below. The underscored flow is internal, so it can be set within the
    // module.
    internal val _isEndOfLifeFlow = MutableStateFlow(false)
    val isEndOfLifeFlow = _isEndOfLifeFlow.asStateFlow()

    // True only while startupCheckContent is waiting on the first content setup or initContent. It
    // is cleared on every path that leaves those steps.
    private val _showUpdatingGospelLibraryStateFlow = MutableStateFlow(false)
    val showUpdatingGospelLibraryStateFlow: StateFlow<Boolean> = _showUpdatingGospelLibraryStateFlow

    // Holds a localized message when startup cannot go on because there is no Internet or content
    // could not be set up. Otherwise it stays null.
    private val _startupErrorStateFlow = MutableStateFlow<String?>(null)
    val startupErrorStateFlow: StateFlow<String?> = _startupErrorStateFlow

    // Starts with every NavBarInfo field null.
    internal val _mainToolbarTitleFlow = MutableStateFlow(NavBarInfo(null, null, null))

    // Starts as the app name from resources.
    internal val _taskTitleFlow = MutableStateFlow(application.getString(R.string.app_name))
    val taskTitleFlow: StateFlow<String> = _taskTitleFlow

    // Emits again whenever the selected item or the screen count in the user database changes.
    // Until both sources have emitted, it holds HOME with a count of 0.
    val selectedBottomNavFlow = combine(
        navBarDelegate.selectedNavBarItemFlow,
        screensRepository.userDataDatabase.screenDao().screenCountFlow()
    ) { navBarItem, screenCount ->
        BottomNavState(navBarItem, screenCount)
    }.stateInDefault(viewModelScope, BottomNavState(NavBarItem.HOME, 0))

    // Set through setFullScreenModeEnabled and exposed to the UI as MainUiState.isFullScreenFlow.
    private val _fullScreenModeEnabledFlow = MutableStateFlow(false)
    val fullScreenModeEnabledFlow = _fullScreenModeEnabledFlow.asStateFlow()

    // The player's onDismissDialog sets this back to null to hide any dialog.
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    // setBottomSheetToDefaultState clears this to null.
    val bottomSheetUiDataFlow = MutableStateFlow<MediaLibraryBottomSheetUiData?>(null)

    // The player is visible when shuffle start is set, whatever else holds. Otherwise it needs a
    // current item that is either playing or not in the STOPPED state. For example, a paused item
    // whose state is not STOPPED stays visible, while a non-playing item in STOPPED hides the
    // player.
    private val mediaPlayerVisibleFlow: Flow<Boolean> = combine(
        mediaManager.mediaPlaybackStateFlow,
        mediaManager.startShuffledFlow,
        mediaManager.isPlayingFlow,
        mediaManager.currentMediaItemFlow
    ) { mediaPlaybackState, isShuffled, isPlaying, currentMediaItem ->
        isShuffled ||
                if (currentMediaItem == null) {
                    // With no current item there is nothing to show, so the player hides unless
                    // shuffle start is set.
                    false
                } else {
                    (!isPlaying && mediaPlaybackState != MediaLibraryMediaPlaybackState.STOPPED)
                            || isPlaying
                }
    }

    // An event flow that the player's minimize callback and onShareClick send to.
    val requestMinimizePlayerFlow = MutableEventStateFlow(false)

    // The single source of the current item for the visibility, menu, speed and lookup flows
    // below.
    val currentMediaItemFlow: StateFlow<MediaItem?> = mediaManager.currentMediaItemFlow

    // Rebuilt whenever either continuous-play preference or the current item's metadata changes,
    // so the menu labels always match the stored setting.
    private val mediaLibraryOverflowMenuFlow: Flow<List<MediaLibraryOverflowMenuItem>> = combine(
        settingsRepository.devicePreferenceDataSource.audioContinuousPlayPref.flow,
        settingsRepository.devicePreferenceDataSource.audioMusicContinuousPlayPref.flow,
        currentMediaItemFlow.map { it?.mediaMetadata }
    ) { audioContinuousPlay, audioMusicContinuousPlay, mediaMetadata ->
        buildList {
            // With no metadata the list is empty. For an audio item with continuous play on, the
            // list is ADD_TO_PLAYLIST, DISABLE_AUDIO_CONTINUOUS_PLAY, SHARE_MEDIA_FILE.
            if (mediaMetadata != null) {
                add(MediaLibraryOverflowMenuItem.ADD_TO_PLAYLIST)
                // The audio and audio-music checks are independent, so an item that matched both
                // would get one toggle for each setting.
                if (mediaMetadata.isFromAudioMediaType()) {
                    if (audioContinuousPlay) {
                        add(MediaLibraryOverflowMenuItem.DISABLE_AUDIO_CONTINUOUS_PLAY)
                    } else {
                        add(MediaLibraryOverflowMenuItem.ENABLE_AUDIO_CONTINUOUS_PLAY)
                    }
                }
                // This toggle shows the action that flips the current music setting: DISABLE when
                // the setting is on, ENABLE when it is off.
                if (mediaMetadata.isFromAudioMusicMediaType()) {
                    if (audioMusicContinuousPlay) {
                        add(MediaLibraryOverflowMenuItem.DISABLE_AUDIO_MUSIC_CONTINUOUS_PLAY)
                    } else {
                        add(MediaLibraryOverflowMenuItem.ENABLE_AUDIO_MUSIC_CONTINUOUS_PLAY)
                    }
                }
                // Share is always the last entry whenever there is an item.
                add(MediaLibraryOverflowMenuItem.SHARE_MEDIA_FILE)
            }
        }
    }

    // mediaPlayerState must be declared before anchoredMediaPlayerUiState and mainUiState, because
    // both read it during construction. Its callbacks only reach the mediaManager methods and the
    // private handlers of this class.
    val mediaPlayerState: MediaPlayerState = MediaPlayerState(
        mediaPlayerVisibleFlow = mediaPlayerVisibleFlow.stateInDefault(
            viewModelScope,
            false
        ),
        requestMinimizePlayerFlow = requestMinimizePlayerFlow,
        currentMediaItemFlow = currentMediaItemFlow,
        // chosen once, depending on whether casting is active at creation
        currentMediaItemsFlow = if (mediaManager.isCastingFlow.value) {
            mediaManager.castMediaItemsFlow
        } else {
            mediaManager.currentMediaItemsFlow
        },
        mediaLibraryOverflowMenuFlow = mediaLibraryOverflowMenuFlow.stateInDefault(
            viewModelScope,
            null
        ),
        selectedMediaFlow = currentMediaItemFlow.mapLatest { mediaItem ->
            val locale = mediaItem?.getLocale()
            val itemSubitemData = mediaItem?.let { ItemSubitemDataLookup(this, it)() }
            if (locale != null && itemSubitemData != null) {
                getMediaItemsUseCase(locale, itemSubitemData.itemId, itemSubitemData.subitemId)
            } else null
        }.stateInDefault(
            viewModelScope, null
        ),
        mediaPlaybackStateFlow = mediaManager.mediaPlaybackStateFlow,
        mediaProgressFlow = mediaManager.mediaProgressFlow,
        isPlayingFlow = mediaManager.isPlayingFlow,
        isCastingFlow = mediaManager.isCastingFlow,
        audioPlaybackSpeedFlow = audioPlaybackSpeedTypeFlow().stateInDefault(
            viewModelScope,
            SettingsDefaults.PLAYBACK_SPEED_TYPE.toMediaLibraryAudioPlaybackSpeedType()
        ),
        audioPlaybackSpeedCustomFlow = audioPlaybackSpeedCustomFlow().stateInDefault(
            viewModelScope,
            1F
        ),
        shuffleModeButtonEnabledFlow = mediaManager.shuffleModeButtonEnabledFlow,
        shuffleModeFlow = mediaManager.shuffleModeFlow,
        repeatModeFlow = mediaManager.repeatModeFlow,
        toggleMediaLibraryPlayPause = { mediaManager.toggleMediaLibraryPlayPause() },
        skipToNext = { mediaManager.skipToNext() },
        skipToPrev = { mediaManager.skipToPrev() },
        seekForward = { mediaManager.seekForward() },
        seekBack = { mediaManager.seekBack() },
        toggleShuffle = { mediaManager.toggleShuffle() },
        toggleRepeatMode = { mediaManager.toggleRepeatMode() },
        seekTo = { positionMs -> mediaManager.seekTo(positionMs) },
        setRepeatMode = { repeatMode -> mediaManager.setRepeatMode(repeatMode) },
        skipToDefaultItem = { mediaManager.skipToDefaultItem() },
        setMediaLibraryPlaybackState = { state -> mediaManager.setMediaLibraryPlaybackState(state) },
        setPlaybackSpeed = { speed, customSpeed -> mediaManager.setPlaybackSpeed(speed, customSpeed) },
        skipToMediaItem = { mediaId, index -> mediaManager.skipToMediaItem(mediaId, index) },
        updateAudioContinuousPlayPref = { isChecked -> updateAudioContinuousPlayPref(isChecked) },
        updateAudioMusicContinuousPlayPref = { isChecked -> updateAudioMusicContinuousPlayPref(isChecked) },
        onShareClick = {
            onShareClick(it, shouldShowMenu = false)
        },
        onAddToPlaylistClick = { mediaItem -> onAddToPlaylistClick(mediaItem) },
        onMinimizePlayer = { requestMinimizePlayerFlow.send(true) },
        onDismissDialog = { dialogUiStateFlow.value = null },
        stop = { mediaManager.stop() },
        onExpandPlayer = { logPlayerStateChangedAnalytic(AnalyticsAudioPlayerStateType.EXPANDED) },
        onCollapsePlayer = { logPlayerStateChangedAnalytic(AnalyticsAudioPlayerStateType.MINI) },
        onClosePlayer = { logPlayerStateChangedAnalytic(AnalyticsAudioPlayerStateType.CLOSED) },
        logAudioSpeedChanged = { speed, speedType -> logAudioSpeedChanged(speed, speedType) },
        onTitleClick = { mediaItem ->
            onTitleClick(mediaItem)
        },
        moveMediaItem = { from, to ->
            mediaManager.moveMediaItem(from, to)
            analytics.logAnalytic(AnalyticEvent("Audio Playing Next Reordered", AnalyticsScopeLevel.BUSINESS, null))
        },
        removeMediaItem = { index ->
            mediaManager.currentPlayer()?.removeMediaItem(index)
            analytics.logAnalytic(AnalyticEvent("Audio Playing Next Item Removed", AnalyticsScopeLevel.BUSINESS, null))
        },
        logPlayerControlTapped = { type -> logPlayerControlTappedAnalytic(type) }
    )

    // Built from mediaPlayerState on viewModelScope. Its drag-anchor and height flows feed
    // mainUiState and the control-tap analytic.
    val anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState = getAnchoredMediaPlayerUiStateUseCase.invoke(
        scope = viewModelScope,
        mediaPlayerState = mediaPlayerState
    )

    // mediaPlayerInfoFlow stays null until all five sources have emitted, then emits a new
    // MediaPlayerInfo on any change among them.
    val mainUiState = MainUiState(
        bottomSheetUiDataFlow = bottomSheetUiDataFlow.asStateFlow(),
        mediaPlayerInfoFlow = combine(
            mediaPlayerState.mediaPlayerVisibleFlow,
            anchoredMediaPlayerUiState.playerDragAnchorStateFlow,
            anchoredMediaPlayerUiState.playerHeightFlow,
            mediaPlayerState.isPlayingFlow,
            currentMediaItemFlow
        ) { mediaPlayerVisible, dragAnchor, playerHeight, isPlaying, currentMediaItem ->
            MediaPlayerInfo(mediaPlayerVisible, dragAnchor, playerHeight, isPlaying, currentMediaItem)
        }.stateInDefault(viewModelScope, null),
        isFullScreenFlow = fullScreenModeEnabledFlow,
        resetBottomSheetUiData = ::setBottomSheetToDefaultState
    )

    // Both launches start at construction and run before any startup step.
    init {
        // Collected on the view model scope, so the collector ends with this ViewModel.
        viewModelScope.launch(ioDispatcher) {
            // Copies each new preference value into devModeUtil for as long as the collector runs.
            settingsRepository.timeWithGodModePref.flow.collect { timeWithGodModeEnabled ->
                devModeUtil.timeWithGodModeEnabled = timeWithGodModeEnabled
            }
        }
        // Runs on the app scope, so it can finish after the ViewModel is cleared. first() waits
        // for the first value of the flag.
        appScope.launch {
            val maintStartupDone = startupUtil.initialStartupCompleteFlow.first()
            // On a first launch whose startup has not finished, no registration is scheduled here.
            if (maintStartupDone) {
                // Update push notification registration state
                workScheduler.schedulePushAppRegistration(delay = WorkScheduler.Delay.NONE)
            }
        }
    }

    // Picks which stored speed type applies to the current item. Music is checked before text to
    // speech, and anything else, including no item, uses the general audio speed. For example, a
    // music item uses audioMusicSpeedType even if the general audio setting differs.
    private fun audioPlaybackSpeedTypeFlow(): Flow<MediaLibraryAudioPlaybackSpeedType> = combine(
        currentMediaItemFlow,
        settingsRepository.audioPlaybackSpeedTypeFlow,
        settingsRepository.audioMusicPlaybackSpeedTypeFlow,
        settingsRepository.audioTextToSpeechPlaybackSpeedTypeFlow
    ) { currentMediaItem, audioSpeedType, audioMusicSpeedType, audioTextToSpeechSpeedType ->
        val mediaMetadata = currentMediaItem?.mediaMetadata
        when {
            // The == true comparison sends a null item or null metadata to the else branch.
            mediaMetadata?.isFromAudioMusicMediaType() == true -> audioMusicSpeedType
            mediaMetadata?.isFromTextToSpeechMediaType() == true -> audioTextToSpeechSpeedType
            else -> audioSpeedType
        }.toMediaLibraryAudioPlaybackSpeedType()
    }

    // Follows the same choice as audioPlaybackSpeedTypeFlow, but for the custom speed values, so
    // the type and the custom value always refer to the same setting.
    private fun audioPlaybackSpeedCustomFlow(): Flow<Float> = combine(
        currentMediaItemFlow,
        settingsRepository.devicePreferenceDataSource.audioPlaybackSpeedCustomPref.flow,
        settingsRepository.devicePreferenceDataSource.audioMusicPlaybackSpeedCustomPref.flow,
        settingsRepository.audioTextToSpeechPlaybackSpeedCustomFlow
    ) { currentMediaItem, audioSpeedCustom, audioMusicSpeedCustom, audioTextToSpeechSpeedCustom ->
        val mediaMetadata = currentMediaItem?.mediaMetadata
        when {
            mediaMetadata?.isFromAudioMusicMediaType() == true -> audioMusicSpeedCustom
            mediaMetadata?.isFromTextToSpeechMediaType() == true -> audioTextToSpeechSpeedCustom
            else -> audioSpeedCustom
        }
    }

    // Before bootstrap succeeds nothing is navigated. After that, the start target is chosen in
    // this order, and only the first match is used: the launch uri, a screen id given at launch, a
    // create-link request, and finally the stored screen's own route.
    internal suspend fun navigateToStartRoute(startupBootstrapped: Boolean, createLink: CreateLink?) {
        if (!startupBootstrapped) {
            return
        }

        // Copies the property into a local so the null check smart-casts for Uri.parse.
        val uriString = uriString
        if (uriString != null) {
            // The result can hold a route, an intent, both or neither, and each part present is
            // acted on. The route is navigated with popUpTo true.
            val navRouteOrIntent = navigationUtil.getNavRouteOrIntentFromUri(Uri.parse(uriString), null, true)
            navRouteOrIntent.navRoute?.let { navigate(NavRoute(it), true) }
            navRouteOrIntent.intent?.let { navigate(it) }
            return
        }

        // Taken only when the id came with the launch. The local re-read returns early if the key
        // has since been removed.
        if (screenIdProvided) {
            val screenId = screenId ?: return
            // getScreenRoute may return null, and then this branch navigates nowhere but still
            // ends the method.
            screensRepository.getScreenRoute(screenId)?.let { navigate(it, false) }
            return
        }

        if (createLink != null) {
            // Each create-link field is passed as an optional route argument. The locale is sent
            // as its string value.
            val linkRoute = NavRoute(
                "link?" + RouteUtil.optionalArgs(
                    "includeContentPlainText" to createLink.includeContentPlainText,
                    "locale" to createLink.locale?.value,
                    "sourceSelectedText" to createLink.sourceSelectedText
                )
            )
            navigate(linkRoute, false)
            return
        }

        // By now the screen id is usually the one startupSetupScreen stored. The screen's stored
        // route is preferred, and its uri is converted to a route only when no route is stored.
        val screen = screenId?.let { screensRepository.userDataDatabase.screenDao().findById(it) }
        val route = screen?.route ?: screen?.uri?.let { navigationUtil.getNavRouteFromUri(it) }
        // the home route is already showing, so only navigate elsewhere
        if (route != HomeRoute.createRoute().value && screen != null && route != null) {
            navigate(NavRoute(route), false)
        }
    }

    // Feeds mainUiState.isFullScreenFlow.
    fun setFullScreenModeEnabled(enabled: Boolean) {
        _fullScreenModeEnabledFlow.value = enabled
    }

    /**
     * The graph always starts at home; the screen's own route is navigated to after startup.
     */
    fun getStartDestination(): NavRouteDefinition = HomeRoute.routeDefinition

    /**
     * Runs on every resume of the activity.
     */
    fun observeUi() {
        // The two calls run in separate coroutines, so one does not wait for the other.
        viewModelScope.launch { updateEndOfLifeState() }
        viewModelScope.launch { markLastVisibleScreenAndIncrementStreak() }
    }

    // Delegates straight to navBarDelegate. popUpTo is passed through unchanged.
    fun navigate(route: NavRoute, popUpTo: Boolean) {
        navBarDelegate.navigate(route, popUpTo)
    }

    /**
     * The library route is looked up for the screen's locale, blocking the caller. Without a root
     * collection nothing is navigated and an error is logged.
     */
    fun navigateToBottomNav(navBarItem: NavBarItem) {
        // The when covers every NavBarItem, so adding an item means adding a branch here.
        val route = when (navBarItem) {
            NavBarItem.HOME -> HomeRoute.createRoute()
            // runBlocking holds the calling thread until the lookup returns.
            NavBarItem.RECENTLY_VIEWD -> runBlocking { getRouteByNavItem() }
            NavBarItem.SCREENS -> ScreensRoute.createRoute()
        }
        // When the lookup returns null, the selected item is not changed and only an error is
        // logged.
        if (route != null) {
            navBarDelegate.navigate(navBarItem, route)
        } else {
            Logger.e { "route not found for selectedItem [$navBarItem].  Make sure either the selectedItem is defined in the NavBarConfig OR the 'route' is supplied to this function" }
        }
    }

    fun onSyncTapped() {
        // Launched on viewModelScope, so the action is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch { ScreensClickAction(this@MainViewModel)() }
    }

    // Steps run in order: a dev-mode refresh fired on its own scope, the content check, home page
    // setup for the device locale, screen setup for the task, and one-time work scheduling. Only a
    // failed content check returns false, and then every later step is skipped.
    suspend fun startupBootstrap(androidTaskId: AndroidTaskId): Boolean {
        if (startupBootstrapComplete) {
            return true
        }
        // A second call made while the first is still running returns false rather than waiting.
        // The in-progress flag is reset when a run stops at the content check, so a later call
        // can try again.
        if (startupBootstrapInProgress) {
            return startupBootstrapComplete
        }
        // Set before the first suspension point, so an overlapping call sees it.
        startupBootstrapInProgress = true

        // Launched without waiting, so bootstrap goes on while dev mode updates.
        devModeUtil.appScope.launch(devModeUtil.ioDispatcher) {
            devModeUtil.updateDevMode()
        }

        val startupCheckContentOK = startupCheckContent()

        if (!startupCheckContentOK) {
            // Cleared so a later call, such as one after the user regains a connection, can run
            // the sequence again.
            startupBootstrapInProgress = false
            return false
        }

        startupUtil.initHomePage(languageRepository.getDeviceLocale())

        startupSetupScreen(androidTaskId)

        // This flag lives on the scheduler rather than on this ViewModel, so the work below is
        // scheduled at most once while that scheduler instance keeps the flag set.
        if (!workScheduler.startStartupWorkCompleted) {
            workScheduler.startPeriodicWorkSchedules()
            val reminderAlarmRequest = OneTimeWorkRequestBuilder<ReminderAlarmWorker>().build()
            // KEEP leaves any existing unique work with this name in place and drops this new
            // request.
            workScheduler.workManager
                .beginUniqueWork("ReminderAlarmWorker", ExistingWorkPolicy.KEEP, reminderAlarmRequest)
                .enqueue()
            workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE)
            workScheduler.schedulePlaylistSync(WorkScheduler.Delay.NONE)
            workScheduler.scheduleSharedWithMeSync()
            // Set only after every schedule call above has returned.
            workScheduler.startStartupWorkCompleted = true
        }

        startupBootstrapComplete = true

        return startupBootstrapComplete
    }

    // Returns false, with an error message set, when there is no Internet on a first startup or
    // when content setup fails. Remote-config problems are only logged and never stop startup.
    private suspend fun startupCheckContent(): Boolean {
        val startupComplete = startupUtil.initialStartupCompleteFlow.first()
        if (!startupComplete) {
            // Shown only when initial startup has not yet completed, because content must be
            // fetched before anything can be displayed.
            _showUpdatingGospelLibraryStateFlow.value = true

            // Check for Internet
            if (!networkUtil.isConnected(true)) {
                _showUpdatingGospelLibraryStateFlow.value = false
                _startupErrorStateFlow.value = application.getString(R.string.startup_internet_required)
                return false
            }
        }

        // This connectivity check is separate from the one above, so a returning user offline
        // still gets through with the cached config.
        if (!startupUtil.networkUtil.isConnected(true)) {
            Logger.w { "Skipping Remote Config update because no Internet" }
        } else {
            // Activate the last fetched remote config and fetch a new one
            try {
                val remoteConfig = startupUtil.remoteConfig
                Logger.d { "RemoteConfig: activate" }
                // Activates the values fetched earlier, then starts a new fetch that is not
                // awaited here, so new values apply on a later launch.
                remoteConfig.firebaseRemoteConfig.activate()
                startupUtil.remoteConfig.fetchAsync()
            } catch (e: Exception) {
                // Any exception from activate or fetch is caught here, and startup goes on with
                // the default config values.
                Logger.e(e) { "Failed to init remote config.... skipping and using default config values" }
            }
        }

        // Initialize content
        val contentUpdated = startupUtil.initContent()
        // Cleared before the result is checked, so the updating state never stays on after a
        // failure.
        _showUpdatingGospelLibraryStateFlow.value = false
        if (!contentUpdated) {
            _startupErrorStateFlow.value = application.getString(R.string.startup_internet_required)
            return false
        }

        // Continue with setup if the initial startup has completed previously
        val initialStartupPreviouslyCompleted = startupUtil.initialStartupCompleteFlow.first()
        // The flag is read again rather than reusing the earlier value. When it is false, the
        // method returns true without scheduling the refresh work below.
        if (!initialStartupPreviouslyCompleted) return true

        // Rerun the one-time fetch workers for those that have installed before
        val locale = screensRepository.getLocaleOrFallbackByScreenId(screenId)
        // The request is built for the locale of the current screen, or the fallback locale when
        // the screen id is null or has no locale.
        val verseQuoteOfTheDayRequest = WorkScheduler.createVerseQuoteOfTheDayRequest(locale)
        workScheduler.workManager
            .beginUniqueWork("OneTimeVerseQuoteOfTheDayUpdateWorker", ExistingWorkPolicy.KEEP, verseQuoteOfTheDayRequest)
            .enqueue()
        workScheduler.scheduleComeFollowMeSync(false)
        workScheduler.scheduleCdnDataUpdate()

        val mobileCdnUpdateRequest = OneTimeWorkRequestBuilder<MobileCdnUpdateWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf())
            .build()
        // A plain enqueue rather than unique work, so every call that reaches this line adds
        // another request, each one waiting for a network connection.
        workScheduler.workManager.enqueue(mobileCdnUpdateRequest)
        workScheduler.scheduleHelpTipsSync(WorkScheduler.Delay.SHORT)

        val imageOfTheWeekRequest = OneTimeWorkRequestBuilder<ImageOfTheWeekUpdateWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(10L, TimeUnit.SECONDS)
            .build()
        // REPLACE cancels any pending request with this name and starts the 10-second delay again.
        workScheduler.workManager
            .beginUniqueWork("OneTimeImageOfTheWeekUpdateWorker", ExistingWorkPolicy.REPLACE, imageOfTheWeekRequest)
            .enqueue()
        return true
    }

    // runBlocking holds the calling thread while the database is read and written. A screen is
    // picked or created only when newScreen is set or the task is not yet known. Otherwise the id
    // in the saved state is kept.
    private fun startupSetupScreen(androidTaskId: AndroidTaskId): ScreenId {
        val setupScreenId = runBlocking {
            val taskInitialized = screensRepository.hasTaskId(androidTaskId)
            // If the task is already known, its first screen is reused rather than creating a
            // second one.
            if (newScreen || !taskInitialized) {
                val screen = if (taskInitialized) {
                    screensRepository.getFirstScreenOfTask(androidTaskId)
                } else {
                    // A newly created screen is selected straight away, before any navigation to
                    // it.
                    val screen = screensRepository.createScreen(taskId = androidTaskId)
                    screensRepository.selectScreen(screen.id)
                    screen
                }
                // Without a launch uri, the screen opens at its own home route. Otherwise it opens
                // at the uri.
                if (uriString.isNullOrEmpty()) {
                    navigationUtil.navigateToUri(screen.id.toHomeRoute().toUri(), androidTaskId)
                } else {
                    navigationUtil.navigateToUri(uri = uriString, taskId = androidTaskId)
                }
                return@runBlocking screen.id
            }
            // May be null when the saved state had no id, and the fallback below then applies.
            screenId
        }

        // The screen set up is kept under the saved-state "screenId" key, which the result is read
        // from. The task's screen keeps its task id in the database after the activity ends, while
        // the saved state ends with it: a new activity in that task without the key takes that screen.
        savedStateHandle["screenId"] = (setupScreenId ?: runBlocking { screensRepository.getFirstScreenOfTask(androidTaskId) }.id).value
        // Reads the value through the getter that was just written. The exception fires only if
        // that write yields no readable id.
        return screenId ?: throw IllegalStateException("ScreenId cannot be null")
    }

    // Navigates on the main screen navigation, not on playerNav. A null item does nothing.
    fun onTitleClick(selectedMediaItem: MediaItem?) {
        selectedMediaItem?.let { mediaItem ->
            val locale = mediaItem.getLocale() ?: return
            // Blocks the calling thread for the database lookup. Nothing happens when the item has
            // no locale or its item and subitem ids cannot be resolved.
            val itemSubitemData: ItemSubitemData? = runBlocking {
                ItemSubitemDataLookup(this@MainViewModel, mediaItem)()
            }
            if (itemSubitemData != null) {
                navigate(ContentRoute.createRoute(locale, itemSubitemData.itemId, itemSubitemData.subitemId), false)
            }
        }
    }

    /**
     * The playlists in add mode for [mediaItem], whose locale, item and subitem are found as [onTitleClick] finds them.
     * Opened on top of the current screen, as the content screen opens them, so the pick's pop returns to that screen.
     */
    private fun onAddToPlaylistClick(mediaItem: MediaItem?) {
        val locale = mediaItem?.getLocale() ?: return
        // Each missing step returns silently, so a tap on an item without a locale or without
        // resolvable ids has no effect.
        val itemSubitemData = runBlocking { ItemSubitemDataLookup(this@MainViewModel, mediaItem)() } ?: return
        playerNav.navigate(NavRoute(PlaylistsRoute.createRoute(addToPlaylistMode = true, locale = locale, itemId = itemSubitemData.itemId, subitemId = itemSubitemData.subitemId)))
    }

    /**
     * Closes the media player's bottom sheet.
     */
    private fun setBottomSheetToDefaultState() {
        // Also passed to mainUiState as resetBottomSheetUiData.
        bottomSheetUiDataFlow.value = null
    }

    // Runs on the app scope, so the preference is saved even if the ViewModel is cleared. The
    // steps run in order: the write on the io dispatcher, the playback update on the main
    // dispatcher, then the analytic.
    private fun updateAudioContinuousPlayPref(isChecked: Boolean) {
        appScope.launch(ioDispatcher) {
            settingsRepository.updateAudioContinuousPlayPref(isChecked)
            // as Settings > Audio does, the playing item is set up again, so it follows the new setting
            withContext(mainDispatcher) { mediaManager.updateAudioPlayback() }
            analyticsUtil.logAudioContinuousPlayChanged(isChecked)
        }
    }

    // Follows the same order and dispatchers as updateAudioContinuousPlayPref, but for the music
    // setting.
    private fun updateAudioMusicContinuousPlayPref(isChecked: Boolean) {
        appScope.launch(ioDispatcher) {
            settingsRepository.updateAudioMusicContinuousPlayPref(isChecked)
            withContext(mainDispatcher) { mediaManager.updateAudioPlayback() }
            analyticsUtil.logAudioMusicContinuousPlayChanged(isChecked)
        }
    }

    // The player type comes from the current drag anchor at the moment of the tap. For example, a
    // tap while the player rests at MINI logs the MINI player type.
    fun logPlayerControlTappedAnalytic(type: AnalyticsAudioControlType) {
        val audioPlayerType = when (anchoredMediaPlayerUiState.playerDragAnchorStateFlow.value) {
            MediaLibraryDragAnchor.MINI -> AnalyticsAudioPlayerType.MINI
            MediaLibraryDragAnchor.EXPANDED -> AnalyticsAudioPlayerType.EXPANDED
        }
        analytics.logAnalytic(
            AnalyticEvent(
                "Audio Control Tapped",
                AnalyticsScopeLevel.BUSINESS,
                mapOf(
                    "Audio Control Type" to type.value,
                    "Audio Player Type" to audioPlayerType.value
                )
            )
        )
    }

    fun logAudioSpeedChanged(
        audioSpeed: MediaLibraryAudioPlaybackSpeedType,
        speedType: MediaUtil.SpeedType
    ) {
        // Launched on viewModelScope, so the log is dropped if the ViewModel is cleared before it
        // runs.
        viewModelScope.launch {
            analyticsUtil.logAudioSpeedChanged(
                audioSpeed = audioSpeed,
                speedType = speedType
            )
        }
    }

    // Called from the player's expand, collapse and close callbacks, each with its own state type.
    fun logPlayerStateChangedAnalytic(type: AnalyticsAudioPlayerStateType) {
        analytics.logAnalytic(
            AnalyticEvent(
                "Audio Player State Changed",
                AnalyticsScopeLevel.BUSINESS,
                mapOf("Audio Player State Type" to type.value)
            )
        )
    }

    // Returns the launched Job. The share sheet opens only when a download file uri can be made
    // for the item, while the event send and the share-action analytic run even for a null item.
    private fun onShareClick(
        mediaItem: MediaItem?,
        shouldShowMenu: Boolean = true
    ) = viewModelScope.launch {
        mediaItem?.run {
            val label = mediaMetadata.title
            val mediaItemUri = mediaUtil.createDownloadFileUriForShare(label = label, mediaId = mediaId)?.toUri()
            // An unknown mime type falls back to VIDEO_UNKNOWN before the cast conversion.
            val mediaType = CastUtils.toCastMimeType(getMediaMimeType() ?: MimeTypes.VIDEO_UNKNOWN)

            mediaItemUri?.let {
                analytics.logShareToAppExternalMediaItem(mediaItem)
                shareUtil.shareMediaFile(context = application, mediaType = mediaType, mediaItemUri = mediaItemUri, label = label)
            }
        }

        // The sent value is shouldShowMenu, which the player's callback passes as false.
        requestMinimizePlayerFlow.send(shouldShowMenu)

        // Logged with the current screen id, which may be null.
        analyticsUtil.shareMediaAction(screenId)
    }
}
