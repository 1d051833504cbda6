/*
 * Hosts one media library session and swaps the player behind it. onCreate first fills its
 * dependencies from the app's singleton component. It then builds a local ExoPlayer, prepares the
 * text-to-speech player and, only when Google Play services report success, creates a Cast player;
 * each of these players reports to the media manager's listener. The session starts on the local
 * player, and updateSessionPlayer stops the current player before moving the session to another.
 * onStartCommand toggles playback for the play/pause action, and onDestroy releases the players
 * before the session.
 */
package org.valnoria.ldssa.media.library

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import androidx.media3.cast.CastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import co.touchlab.kermit.Logger
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewCImpl` as ViewCImpl
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.media.library.androidauto.AndroidAutoMediaItemTree
import org.valnoria.ldssa.media.library.androidauto.GLMediaLibrarySessionCallback
import org.valnoria.ldssa.media.texttospeech.TextToSpeechPlayer
import org.valnoria.ldssa.shared.model.domain.type.media.MediaPlayerType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.MediaPlayerUtil
import org.valnoria.ldssa.ux.main.MainActivity

/**
 * The media library service: it holds the session that the app's MediaController, notifications
 * and Android Auto play through, and switches the session between the local, text-to-speech and
 * Cast players.
 */
class MediaPlayerService : MediaLibraryService(), GeneratedComponentManager<Any> {

    /**
     * The one session handed to every controller; its player property is what updateSessionPlayer
     * replaces.
     */
    private lateinit var mediaLibrarySession: MediaLibrarySession
    /**
     * Stays null when Play services are not available, so every Cast path checks it before use.
     */
    private var castPlayer: CastPlayer? = null
    private lateinit var localPlayer: ExoPlayer

    lateinit var androidAutoMediaItemTree: AndroidAutoMediaItemTree

    private lateinit var settingsRepository: SettingsRepository
    private lateinit var mediaPlayerUtil: MediaPlayerUtil
    internal lateinit var textToSpeechPlayer: TextToSpeechPlayer
    lateinit var mediaManager: MediaManager
    private lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Volatile so a thread reading it outside the lock in generatedComponent sees a fully built
     * manager.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Stops a second call to injectMembers from fetching dependencies again; it is not
     * synchronized, so it relies on onCreate running on one thread.
     */
    private var injected = false

    override fun onCreate() {
        // This must run first. It assigns mediaManager, textToSpeechPlayer,
        // androidAutoMediaItemTree and ioDispatcher, which are all used below. It also runs
        // the service's onCreate.
        injectMembers()

        // The true argument lets ExoPlayer manage audio focus itself.
        localPlayer = ExoPlayer.Builder(this)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .build()
            .apply {
                // Players start paused so building them makes no sound; playback begins only when
                // playWhenReady is set later, for example by the play/pause action.
                playWhenReady = false
                addListener(mediaManager.mediaPlayerListener)
            }

        textToSpeechPlayer.apply {
            playWhenReady = false
            addListener(mediaManager.mediaPlayerListener)
        }

        val availabilityCode = (GoogleApiAvailability.getInstance() as GoogleApiAvailabilityLight)
            .isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        // Any other result, such as missing or outdated Play services, leaves castPlayer null, and
        // the CAST branch of updateSessionPlayer then does nothing.
        if (availabilityCode == ConnectionResult.SUCCESS) {
            castPlayer = CastPlayer(CastContext.getSharedInstance(this)).apply {
                playWhenReady = false
                addListener(mediaManager.mediaPlayerListener)
                // This listener tells the media manager when a Cast session becomes available or
                // goes away.
                setSessionAvailabilityListener(mediaManager.castSessionAvailabilityListener)
            }
        }

        // The Android Auto cache is cleared on the tree's own scope and IO dispatcher, so onCreate
        // does not wait for it.
        androidAutoMediaItemTree.appScope.launch(androidAutoMediaItemTree.ioDispatcher) {
            androidAutoMediaItemTree.clearCache()
        }

        val backPressIntent = Intent(this, MainActivity::class.java)
        // Builds a back stack ending in MainActivity as the session activity; FLAG_IMMUTABLE is
        // required for pending intents on recent Android, and FLAG_UPDATE_CURRENT reuses an
        // existing pending intent with request code 0.
        val backPressPendingIntent = TaskStackBuilder.create(this).run {
            addNextIntent(backPressIntent)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // The session starts on the local player; the callback receives this service, the Android
        // Auto tree and the IO dispatcher.
        mediaLibrarySession = MediaLibrarySession.Builder(
            this,
            localPlayer,
            GLMediaLibrarySessionCallback(this, androidAutoMediaItemTree, ioDispatcher),
        )
            .setSessionActivity(backPressPendingIntent)
            .build()
    }

    /**
     * Every controller gets the same session, whatever its ControllerInfo.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession = mediaLibrarySession

    override fun onDestroy() {
        // Players are released before the session, and super.onDestroy runs last.
        localPlayer.release()
        // The text-to-speech player saves its position and shuts its engine down on release.
        textToSpeechPlayer.release()

        castPlayer?.also {
            it.setSessionAvailabilityListener(null)
            it.release()
            // The false argument ends the Cast session without asking the receiver to stop
            // casting.
            CastContext.getSharedInstance(this).sessionManager.endCurrentSession(false)
        }
        mediaLibrarySession.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The result of the session handling is ignored. This method always returns START_STICKY,
        // so a restart after a kill delivers a null intent, which is only logged.
        super.onStartCommand(intent, flags, startId)

        val action = intent?.action
        // Null and empty actions both reach the log branch; any other unknown action matches no
        // branch and is dropped without a log.
        if (!action.isNullOrEmpty()) {
            when (action) {
                PLAY_PAUSE_ACTION -> {
                    // The player comes from the media manager, not from this service's session;
                    // null means there is nothing to toggle.
                    val player = mediaManager.currentPlayer()

                    if (player != null) {
                        if (player.isPlaying) {
                            mediaManager.pause()
                        } else {
                            // When paused, playback resumes and the current item is saved to
                            // history; if the player has no current item, nothing is saved. When
                            // playing, the manager pauses it instead.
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

    /**
     * Returns whichever player updateSessionPlayer last set, and the local player until then.
     */
    fun currentPlayer(): Player = mediaLibrarySession.player

    /**
     * Each branch compares by reference and does nothing when that player already backs the
     * session. Stopping the old player first keeps two players from sounding at once. For example,
     * moving from local to TEXT_TO_SPEECH stops the ExoPlayer and then points the session at
     * text-to-speech. Any type other than TEXT_TO_SPEECH or CAST selects the local player.
     */
    fun updateSessionPlayer(mediaPlayerType: MediaPlayerType) {
        when (mediaPlayerType) {
            MediaPlayerType.TEXT_TO_SPEECH -> {
                if (currentPlayer() != textToSpeechPlayer) {
                    currentPlayer().stop()
                    mediaLibrarySession.player = textToSpeechPlayer
                }
            }

            MediaPlayerType.CAST -> {
                if (currentPlayer() != castPlayer) {
                    // With no Cast player, the current player is not stopped and the session keeps
                    // it.
                    castPlayer?.let {
                        currentPlayer().stop()
                        mediaLibrarySession.player = it
                    }
                }
            }

            else -> {
                if (currentPlayer() != localPlayer) {
                    currentPlayer().stop()
                    mediaLibrarySession.player = localPlayer
                }
            }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The media manager is closed whether or not playback continues.
        mediaManager.close()
        // Keeps running while any session is still playing; otherwise every player is paused and
        // the service stops.
        if (!isPlaybackOngoing) {
            pauseAllPlayersAndStopSelf()
        }
    }

    private fun injectMembers() {
        if (!injected) {
            injected = true
            // Dependencies come from the app-wide singleton component, reached through
            // generatedComponent.
            val singletonCImpl: SingletonCImpl =
                ((generatedComponent() as MediaPlayerService_GeneratedInjector) as ViewCImpl).singletonCImpl
            singletonCImpl.provideContentRepositoryProvider.get()
            singletonCImpl.mediaRepositoryProvider.get()
            singletonCImpl.mediaHistoryRepositoryProvider.get()
            settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
            singletonCImpl.provideStudyPlanRepositoryProvider.get()
            singletonCImpl.provideCastManagerProvider.get()
            mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager
            singletonCImpl.contentRendererProvider.get()
            singletonCImpl.analyticsUtil()
            mediaPlayerUtil = singletonCImpl.provideMediaPlayerUtilProvider.get() as MediaPlayerUtil
            textToSpeechPlayer = singletonCImpl.textToSpeechPlayerProvider.get() as TextToSpeechPlayer
            androidAutoMediaItemTree = singletonCImpl.androidAutoMediaItemTreeProvider.get() as AndroidAutoMediaItemTree
            ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
            AppModule_ProvideGsonFactory.providesMainDispatcher()
            singletonCImpl.providesCoroutineScopeProvider.get()
        }
        // The service's own onCreate runs once, after injection.
        super.onCreate()
    }

    /**
     * Double-checked locking: the first caller creates the manager under the lock, and later
     * callers skip the lock; each call returns that manager's component.
     */
    override fun generatedComponent(): Any {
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
        /**
         * Intents carrying this action make onStartCommand toggle play and pause.
         */
        const val PLAY_PAUSE_ACTION = "org.valnoria.mobile.media.media.playback.play_pause"
    }
}
