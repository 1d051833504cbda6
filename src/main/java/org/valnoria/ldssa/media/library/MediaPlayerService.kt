package org.valnoria.ldssa.media.library

import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.core.text.HtmlCompat.Api24Impl
import androidx.media3.cast.CastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaLibraryServiceLegacyStub
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaNotificationManager
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.Api31
import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaSessionService.MediaSessionServiceStub
import androidx.media3.session.legacy.MediaBrowserServiceCompat
import androidx.media3.session.legacy.MediaSessionCompat
import co.touchlab.kermit.Logger
import coil3.util.DrawableUtils
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.ArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.PriorityQueue
import org.jsoup.nodes.Printer
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC.ViewCImpl
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.media.library.androidauto.AndroidAutoMediaItemTree
import org.valnoria.ldssa.media.texttospeech.TextToSpeechPlayer
import org.valnoria.ldssa.model.repository.MediaHistoryRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.domain.type.media.MediaPlayerType
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.MediaPlayerUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.media.cast.CastManager

class MediaPlayerService : Service(), GeneratedComponentManager<Any> {

    private lateinit var mediaLibrarySession: MediaLibrarySession
    private var castPlayer: CastPlayer? = null
    private lateinit var localPlayer: ExoPlayer

    lateinit var androidAutoMediaItemTree: AndroidAutoMediaItemTree

    private lateinit var settingsRepository: SettingsRepository
    private lateinit var mediaPlayerUtil: MediaPlayerUtil
    private lateinit var textToSpeechPlayer: TextToSpeechPlayer
    lateinit var mediaManager: MediaManager
    private lateinit var ioDispatcher: CoroutineDispatcher

    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override fun onCreate() {
        // This must run first. It assigns mediaManager, textToSpeechPlayer,
        // androidAutoMediaItemTree and ioDispatcher, which are all used below. It also runs
        // Service.onCreate and creates the stub.
        injectMembers()

        localPlayer = ExoPlayer.Builder(this)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .build()
            .apply {
                // Every player starts paused; playback begins only when playWhenReady is set
                // later.
                playWhenReady = false
                addListener(mediaManager.mediaPlayerListener)
            }

        textToSpeechPlayer.apply {
            playWhenReady = false
            addListener(mediaManager.mediaPlayerListener)
        }

        val availabilityCode = (GoogleApiAvailability.getInstance() as GoogleApiAvailabilityLight)
            .isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        // The Cast player exists only when Play services reports SUCCESS. Otherwise castPlayer
        // stays null and selecting Cast leaves the session player unchanged.
        if (availabilityCode == ConnectionResult.SUCCESS) {
            castPlayer = CastPlayer(CastContext.getSharedInstance(this)).apply {
                playWhenReady = false
                addListener(mediaManager.mediaPlayerListener)
                setSessionAvailabilityListener(mediaManager.castSessionAvailabilityListener)
            }
        }

        // The cache is cleared on the app scope, so the work is not tied to this service's
        // lifetime.
        androidAutoMediaItemTree.appScope.launch(androidAutoMediaItemTree.ioDispatcher) {
            androidAutoMediaItemTree.clearCache()
        }

        val backPressIntent = Intent(this, MainActivity::class.java)
        val backPressPendingIntent = TaskStackBuilder.create(this).run {
            addNextIntent(backPressIntent)
            // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 or later.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        mediaLibrarySession = MediaLibrarySession.Builder(
            this,
            localPlayer,
            Printer(this, androidAutoMediaItemTree, ioDispatcher),
        )
            .setSessionActivity(backPressPendingIntent)
            .build()
    }

    private fun onBindMediaSessionService(intent: Intent?): IBinder? {
        if (intent == null || intent.action == null) {
            return null
        }
        if (intent.action == MediaSessionService.SERVICE_INTERFACE) {
            Assertions.checkStateNotNull(stub)
            return stub
        } else if (intent.action == MediaBrowserServiceCompat.SERVICE_INTERFACE) {
            addSession(mediaLibrarySession)
            val impl = mediaLibrarySession.impl
            val browserServiceLegacyStub: MediaBrowserServiceCompat
            // The legacy browser stub is created lazily under the session's lock, so concurrent
            // binds share a single instance.
            synchronized(impl.lock) {
                if (impl.browserServiceLegacyStub == null) {
                    val sessionToken: MediaSessionCompat.Token =
                        (impl.sessionLegacyStub.sessionCompat.mLifecycleOwner as MediaSessionCompat.MediaSessionImplApi22).token
                    val legacyStub = MediaLibraryServiceLegacyStub(
                        impl,
                    )
                    legacyStub.initialize(sessionToken)
                    impl.browserServiceLegacyStub = legacyStub
                }
                browserServiceLegacyStub = impl.browserServiceLegacyStub
            }
            // The bind uses a fresh intent that carries only the browser interface action, not the
            // caller's extras or data.
            return browserServiceLegacyStub.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        }
        return null
    }

    private var stub: MediaSessionServiceStub? = null
    private var mediaNotificationManager: MediaNotificationManager? = null

    private fun onCreateMediaSessionService() {
        // Service.onCreate is reached only through here, so it runs once, after injection.
        super.onCreate()
        stub = MediaSessionServiceStub(this)
    }

    /**
     * The manager is built lazily on first use. It throws if called before the base context is
     * attached, and shares actionFactory with onStartCommand.
     */
    fun getMediaNotificationManager(): MediaNotificationManager {
        if (mediaNotificationManager == null) {
            Assertions.checkStateNotNull(
                baseContext,
                "Accessing service context before onCreate()",
            )
            val mediaNotificationProvider: DefaultMediaNotificationProvider =
                DefaultMediaNotificationProvider.Builder(
                    applicationContext,
                ).build()
            // actionFactory is created by whichever runs first, this or onStartCommand, and is
            // then reused.
            if (actionFactory == null) {
                actionFactory = PriorityQueue(this)
            }
            mediaNotificationManager = MediaNotificationManager(
                this,
                mediaNotificationProvider,
                actionFactory!!,
            )
        }
        return mediaNotificationManager!!
    }

    override fun onDestroy() {
        val session = mediaLibrarySession
        localPlayer.release()

        textToSpeechPlayer.run {
            verifyApplicationThreadAndInitState()
            // This is the state before release. The buffered content position set below is derived
            // from its content position, so it must be read before anything changes.
            val previousSimpleState = state
            if (shouldHandleCommand(Player.COMMAND_RELEASE)) {
                Logger.i { "TextToSpeechEngine shutting down" }
                // The position is saved before the engine is stopped and the paragraph list
                // cleared, because both are needed to compute it.
                saveCurrentAudioPosition(
                    currentItem, currentParagraphPosition, determineDuration()
                )

                textToSpeech.stop()
                textToSpeech.shutdown()

                paragraphList.clear()
                shutdownOccurred = true

                // When operations are still pending, listeners keep seeing the pre-release state
                // until the last one finishes. The final update is posted back to the application
                // thread. If nothing is pending, the current state is published at once.
                Futures.immediateVoidFuture().apply {
                    if (pendingOperations.isEmpty()) {
                        updateStateAndInformListeners(
                            currentState, false, false
                        )
                    } else {
                        pendingOperations.add(this)
                        updateStateAndInformListeners(
                            previousSimpleState, false, false
                        )
                        addListener(
                            {
                                pendingOperations.remove(this@apply)
                                if (pendingOperations.isEmpty()) {
                                    updateStateAndInformListeners(currentState, false, false)
                                }
                            }, this@run::runOnApplicationThread
                        )
                    }
                }
                released = true
                listeners.release()

                // After release the state is idle with zero total buffered time. The content
                // buffered position is pinned to the last content position, so a player stopped at
                // 42000 ms reports 42000 ms buffered.
                val builder = state.buildUpon()
                    .setPlaybackState(Player.STATE_IDLE)
                    .setTotalBufferedDurationMsSupplier(SimpleBasePlayer.PositionSupplier.ZERO)

                builder.setContentBufferedPositionMsSupplier(
                    SimpleBasePlayer.PositionSupplier.getConstant(
                        TextToSpeechPlayer.getPositionOrDefaultInMediaItem(
                            previousSimpleState.contentPositionMsSupplier.get(),
                            previousSimpleState,
                            window
                        )
                    )
                )
                builder.setAdBufferedPositionMsSupplier(previousSimpleState.adPositionMsSupplier)
                state = builder.build()
            }
        }

        castPlayer?.also {
            val sessionManager = it.castContext.sessionManager
            sessionManager.removeSessionManagerListener(it.statusListener, CastSession::class.java)
            // Passing false ends the local Cast session without stopping the receiver app.
            sessionManager.endCurrentSession(false)
        }
        try {
            synchronized(MediaSession.STATIC_LOCK) {
                // The session is removed from the static map under its lock before release, so a
                // lookup by session URI in onStartCommand can no longer return it.
                MediaSession.SESSION_ID_TO_SESSION_MAP.remove(session.impl.sessionId)
            }
            session.impl.release()
        } catch (e: Exception) {
            // Releasing an already released session is ignored.
        }

        stopSelf()
        onDestroyMediaSessionService()
    }

    private fun onDestroyMediaSessionService() {
        super.onDestroy()
        // The stub's service reference is cleared and its handler emptied, so queued work can no
        // longer reach this service. Pending controllers are disconnected before the list is
        // cleared.
        stub?.let {
            it.serviceReference.clear()
            it.handler.removeCallbacksAndMessages(null)
            for (controller in it.pendingControllers) {
                DrawableUtils.disconnectIMediaController(controller)
            }
            it.pendingControllers.clear()
            stub = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The START_STICKY result of the session handling is ignored. This method always returns
        // START_STICKY, so a restart after a kill delivers a null intent, which is only logged.
        onStartCommandMediaSessionService(intent, flags, startId)

        val action = intent?.action
        // Null or empty actions are only logged. Unknown non-empty actions are ignored silently.
        if (!action.isNullOrEmpty()) {
            when (action) {
                PLAY_PAUSE_ACTION -> {
                    val player = mediaManager.currentPlayer()

                    if (player != null) {
                        // Resuming records the current item in media history; pausing does not.
                        if (player.isPlaying) {
                            mediaManager.pause()
                        } else {
                            mediaManager.currentPlayer()?.let {
                                it.playWhenReady = true
                                mediaManager.currentPlayer()?.currentMediaItem?.let { mediaItem ->
                                    mediaManager.mediaHistoryRepository.saveMediaItemPlayedAsync(mediaItem)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Logger.d { "Ignoring empty service intent action" }
        }

        return START_STICKY
    }

    private var actionFactory: PriorityQueue? = null

    private fun onStartCommandMediaSessionService(intent: Intent?, flags: Int, startId: Int): Int {
        var session: MediaLibrarySession? = null
        if (intent != null) {
            if (actionFactory == null) {
                actionFactory = PriorityQueue(this)
            }
            val sessionUri = intent.data
            session =
                if (sessionUri != null) {
                    synchronized(MediaSession.STATIC_LOCK) {
                        MediaSession.SESSION_ID_TO_SESSION_MAP.values
                            .firstOrNull { it.impl.sessionUri == sessionUri } as MediaLibrarySession?
                    }
                } else {
                    null
                }
            // Media button intents are always handled. If no session matches the intent's URI,
            // this service's own session is registered and used. The event is dispatched on that
            // session's application handler.
            if (Intent.ACTION_MEDIA_BUTTON == intent.action) {
                if (session == null) {
                    // Fall back to this service's own session.
                    session = mediaLibrarySession
                    addSession(session)
                }
                val impl = session.impl
                impl.applicationHandler.post { impl.onMediaButtonEvent(intent) }
                return START_STICKY
            }
            // Custom notification actions are acted on only when a session matched the URI and a
            // connected controller exists. Otherwise they are dropped without error.
            if (session != null && "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION" == intent.action) {
                val customLayoutActionName: String? = intent.extras?.get(
                    "androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION",
                ) as? String
                if (customLayoutActionName != null) {
                    val customAction: Bundle? = intent.extras?.get(
                        "androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS",
                    ) as? Bundle
                    val mediaNotificationManager = getMediaNotificationManager()
                    val controller =
                        mediaNotificationManager.getConnectedControllerForSession(session)
                    if (controller != null) {
                        val notificationSession: MediaLibrarySession = session
                        Util.postOrRun(
                            Handler(session.player.applicationLooper),
                        ) {
                            mediaNotificationManager.onCustomAction(
                                notificationSession,
                                customLayoutActionName,
                                customAction ?: Bundle.EMPTY,
                                controller,
                            )
                        }
                    }
                }
            }
        }

        return START_STICKY
    }

    /**
     * This is keyed by session ID and guarded by lock, and read from binder and main threads.
     */
    private val sessions: ArrayMap<Any, Any> = ArrayMap()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lock = Any()

    fun addSession(session: MediaLibrarySession) {
        // A released session is rejected. A second session with the same ID throws. Re-adding the
        // same instance is allowed, but the notification manager is told only on the first add.
        Assertions.checkArgument("session is already released", (!session.impl.isReleased))
        var oldSession: MediaLibrarySession?
        synchronized(lock) {
            oldSession = sessions[session.impl.sessionId] as MediaLibrarySession?
            Assertions.checkArgument(
                "Session ID should be unique",
                oldSession == null || oldSession === session,
            )
            sessions[session.impl.sessionId] = session
        }
        if (oldSession == null) {
            Util.postOrRun(
                mainHandler,
            ) {
                getMediaNotificationManager().addSession(session)
            }
        }
    }

    fun isSessionAdded(session: MediaLibrarySession): Boolean {
        synchronized(lock) { return sessions.containsKey(session.impl.sessionId) }
    }

    fun getSessions(): ArrayList<Any> {
        synchronized(lock) { return ArrayList(sessions.values) }
    }

    /**
     * This throws if the session was never added.
     */
    fun removeSession(session: MediaLibrarySession) {
        synchronized(lock) {
            Assertions.checkArgument(
                "session not found",
                sessions.containsKey(session.impl.sessionId),
            )
            sessions.remove(session.impl.sessionId)
        }
        Util.postOrRun(
            mainHandler,
        ) {
            getMediaNotificationManager().removeSession(session)
        }
    }

    /**
     * This returns false only on API 31+ when the system refuses a foreground start; in that case
     * the service stops itself from the main handler. Any other IllegalStateException propagates.
     */
    fun onUpdateNotificationInternal(
        session: MediaLibrarySession,
        startInForegroundRequired: Boolean,
    ): Boolean {
        try {
            onUpdateNotification(
                session,
                getMediaNotificationManager().shouldRunInForeground(
                    startInForegroundRequired,
                ),
            )
        } catch (exception: IllegalStateException) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                !Api31.instanceOfForegroundServiceStartNotAllowedException(
                    exception,
                )
            ) {
                throw exception
            }
            Log.e(
                "MSessionService",
                "Failed to start foreground",
                exception,
            )
            mainHandler.post {
                stopSelf()
            }
            return false
        }
        return true
    }

    fun onUpdateNotification(session: MediaLibrarySession, startInForegroundWhenPaused: Boolean) {
        val manager: MediaNotificationManager = getMediaNotificationManager()
        // If the session is not registered or should not show a notification, the service leaves
        // the foreground and cancels notification 1001. The counter is still bumped, so it changes
        // on every update or cancel.
        if (!manager.mediaSessionService.isSessionAdded(session) ||
            !manager.shouldShowNotification(session)
        ) {
            manager.mediaSessionService.apply {
                (if (Build.VERSION.SDK_INT >= 24) Api24Impl.stopForeground(
                    this,
                    true,
                ) else stopForeground(true))
            }
            manager.startedInForeground = false
            if (manager.mediaNotification != null) {
                manager.notificationManagerCompat.cancel(1001)
                manager.totalNotificationCount++
                manager.mediaNotification = null
            }
            return
        }
        // Each update takes a new sequence number, which is handed back with the built
        // notification.
        val notificationSequence: Int = ++manager.totalNotificationCount
        val controller: MediaController = manager.getConnectedControllerForSession(session)!!

        var mediaButtonPreferences: ImmutableList<CommandButton> = ImmutableList.Builder<CommandButton>().build()
        // This must run on the controller's application thread. Preferences stay empty while the
        // controller is not connected.
        controller.verifyApplicationThread()
        val impl = controller.impl
        if (impl.isConnected) {
            mediaButtonPreferences = impl.mediaButtonPreferences
        }

        val callback: MediaNotification.Provider.Callback = MediaNotification.Provider.Callback { notification ->
            manager.onNotificationUpdated(notificationSequence, session, notification)
        }
        // The notification is built on the player's application looper.
        Util.postOrRun(
            Handler(session.player.applicationLooper),
        ) {
            manager.updateNotification(
                session,
                mediaButtonPreferences,
                callback,
                startInForegroundWhenPaused,
            )
        }
    }

    fun currentPlayer(): Player = mediaLibrarySession.player

    fun updateSessionPlayer(mediaPlayerType: MediaPlayerType) {
        // The outgoing player is stopped before the swap so it does not keep playing behind the
        // new one.
        currentPlayer().stop()
        when (mediaPlayerType) {
            MediaPlayerType.TextToSpeech -> {
                if (currentPlayer() != textToSpeechPlayer) {
                    mediaLibrarySession.player = textToSpeechPlayer
                }
            }

            MediaPlayerType.Cast -> {
                if (currentPlayer() != castPlayer) {
                    castPlayer?.let {
                        mediaLibrarySession.player = it
                    }
                }
            }

            else -> {
                if (currentPlayer() != localPlayer) {
                    mediaLibrarySession.player = localPlayer
                }
            }
        }
    }

    /**
     * Library-interface binds get the stub directly. Every other action, including null, falls
     * through to the session-service handling, which returns null for unknown actions.
     */
    override fun onBind(intent: Intent?): IBinder? = if (MediaLibraryService.SERVICE_INTERFACE ==
        intent?.action
    ) {
        Assertions.checkStateNotNull(stub)
        stub
    } else {
        onBindMediaSessionService(
            intent,
        )
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The media manager is closed before deciding whether the service survives the task
        // removal.
        mediaManager.close()
        onTaskRemovedMediaSessionService(rootIntent)
    }

    private fun onTaskRemovedMediaSessionService(rootIntent: Intent?) {
        // A service started in the foreground keeps running while any session is playing.
        if (getMediaNotificationManager().startedInForeground) {
            val sessions = getSessions()
            for (i in sessions.indices) {
                // Keep running while any session is still playing.
                if ((sessions[i] as MediaLibrarySession).player.isPlaying) {
                    return
                }
            }
        }
        val manager: MediaNotificationManager = getMediaNotificationManager()
        val service: MediaPlayerService = manager.mediaSessionService
        manager.isUserEngagedTimeoutEnabled = false
        val managerHandler = manager.mainHandler
        // A queued message with what 1 is dropped, and all sessions get an immediate notification
        // update without requiring the foreground.
        if (managerHandler.hasMessages(1)) {
            managerHandler.removeMessages(1)
            val serviceSessions = service.getSessions()
            for (i in serviceSessions.indices) {
                service.onUpdateNotificationInternal(serviceSessions[i] as MediaLibrarySession, false)
            }
        }
        // Every session is paused before the service stops itself.
        getSessions().forEach {
            (it as MediaLibrarySession).player.playWhenReady = false
        }
        stopSelf()
    }

    private fun injectMembers() {
        // The flag keeps injection to one pass even if this is called again.
        if (!injected) {
            injected = true
            val singletonCImpl: SingletonCImpl =
                ((generatedComponent() as MediaPlayerService_GeneratedInjector) as ViewCImpl).singletonCImpl
            val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
            val mediaRepository = singletonCImpl.mediaRepositoryProvider.get() as MediaRepository
            val mediaHistoryRepository = singletonCImpl.mediaHistoryRepositoryProvider.get() as MediaHistoryRepository
            settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
            val studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
            val castManager = singletonCImpl.provideCastManagerProvider.get() as CastManager
            mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager
            val contentRenderer = singletonCImpl.contentRendererProvider.get() as ContentRenderer
            singletonCImpl.analyticsUtil()
            mediaPlayerUtil = singletonCImpl.provideMediaPlayerUtilProvider.get() as MediaPlayerUtil
            textToSpeechPlayer = singletonCImpl.textToSpeechPlayerProvider.get() as TextToSpeechPlayer
            androidAutoMediaItemTree = singletonCImpl.androidAutoMediaItemTreeProvider.get() as AndroidAutoMediaItemTree
            ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
            AppModule_ProvideGsonFactory.providesMainDispatcher()
            val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
        }
        onCreateMediaSessionService()
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: componentManager is volatile, so the unsynchronized first read
        // sees a fully built manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    companion object {
        const val PLAY_PAUSE_ACTION = "org.valnoria.mobile.media.media.playback.play_pause"
    }
}
