/*
 * Connects a Media3 MediaController to the session of MediaPlayerService and exposes its state to
 * the UI as a set of MutableStateFlows. Queue changes go through playItems or setMediaItemList:
 * they pick a start index, choose the session's player type (text to speech, Cast or local) with a
 * custom command, then load the items into the controller. The controller is built asynchronously,
 * and currentPlayer() returns null until it connects, so most commands are skipped in that window.
 * Playback positions are saved through MediaRepository on an IO job that pause returns, which lets
 * updateAudioPlayback wait for the save before setupPlayback reads the position back and seeks to
 * it.
 */
package org.valnoria.ldssa.media

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import co.touchlab.kermit.Logger
import com.google.android.gms.cast.framework.CastContext
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.okta.authfoundation.AuthFoundationDefaults
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.valnoria.ldssa.media.getAudioType
import org.valnoria.ldssa.media.getItemId
import org.valnoria.ldssa.media.getMediaItemType
import org.valnoria.ldssa.media.getSubitemId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import org.valdaza.mobile.commons.data.VideoAssetId
import androidx.media3.cast.SessionAvailabilityListener
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.common.MediaProgress
import org.valnoria.ldssa.media.library.CustomMediaCommands
import org.valnoria.ldssa.media.listeners.MediaListener
import org.valnoria.ldssa.media.library.MediaPlayerService
import org.valnoria.ldssa.media.texttospeech.TextToSpeechPlayer
import org.valnoria.ldssa.model.repository.MediaHistoryRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.toDomain
import org.valnoria.ldssa.shared.analytics.AudioAnalytics
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaPlayerType
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CastShareUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.logMediaPlayed
import org.valnoria.media.common.MediaLibraryMediaProgress
import org.valnoria.media.data.MediaLibraryMediaPlaybackState
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType

class MediaManager @Inject constructor(
    private val application: Application,
    private val castShareUtil: CastShareUtil,
    private val contentRepository: ContentRepository,
    val mediaHistoryRepository: MediaHistoryRepository,
    internal val mediaRepository: MediaRepository,
    internal val settingsRepository: SettingsRepository,
    internal val studyPlanRepository: StudyPlanRepository,
    private val textToSpeechPlayer: TextToSpeechPlayer,
    private val analyticsUtil: AnalyticsUtil,
    internal val mediaUtil: MediaUtil,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope
) {

    /**
     * Holds the connected controller, or null until controllerFuture completes; every method that
     * goes through currentPlayer() or this flow skips its work while it is null.
     */
    internal val mediaControllerFlow: MutableStateFlow<MediaController?> =
        MutableStateFlow(value = null)

    /**
     * The completion callback runs on whichever thread completes the future, because it uses the
     * direct executor. It attaches mediaPlayerListener before publishing the controller, so any
     * code that reaches the controller through mediaControllerFlow finds the listener already
     * registered.
     */
    internal val controllerFuture: ListenableFuture<MediaController> =
        MediaController.Builder(
            application,
            SessionToken(
                application,
                ComponentName(application, MediaPlayerService::class.java)
            )
        )
            .buildAsync()
            .also { future ->
                future.addListener({
                    // The callback runs only after the future completes, so get() returns without
                    // waiting. If the connection failed, get() throws and the flow is never set.
                    val controller = future.get()
                    controller.addListener(mediaPlayerListener)
                    mediaControllerFlow.value = controller
                }, MoreExecutors.directExecutor())
            }

    val mediaListeners: MutableList<MediaListener> =
        mutableListOf()

    val currentMediaItemFlow = MutableStateFlow<MediaItem?>(null)
    /**
     * Each change made here replaces the snapshot list with a new one rather than editing it in
     * place, so the flow always emits a new value.
     */
    val currentMediaItemsFlow = MutableStateFlow(mutableStateListOf<MediaItem>())
    /**
     * Set to false whenever the last queue given to determineIfItemsContainTextToSpeech held a
     * text-to-speech item, and to true otherwise.
     */
    val shuffleModeButtonEnabledFlow = MutableStateFlow(false)
    val shuffleModeFlow = MutableStateFlow(false)
    val startShuffledFlow = MutableStateFlow(false)
    /**
     * toggleRepeatMode picks the next mode from this flow, not from the player.
     */
    val repeatModeFlow = MutableStateFlow(Player.REPEAT_MODE_OFF)
    val mediaPlaybackStateFlow = MutableStateFlow(value = MediaLibraryMediaPlaybackState.STOPPED)
    val isPlayingFlow = MutableStateFlow(value = false)
    /**
     * Set by castSessionAvailabilityListener and cleared by close. isCasting() and
     * currentMediaItems() read it.
     */
    val isCastingFlow = MutableStateFlow(value = false)

    var activeStudyPlanId: StudyPlanId? = null

    /**
     * Decides which player takes over when a Cast session ends. It also decides whether
     * getAudioStartPositionMs reads the text-to-speech position or the audio position.
     */
    internal var itemsContainTextToSpeech = false

    /**
     * The last full list passed to playItems or setMediaItemList. playVideo searches it, and close
     * empties it only when casting.
     */
    private var fullMediaItemsPlaylist: List<MediaItem> = emptyList()

    /**
     * The queue shown while casting; currentMediaItems() returns it in place of
     * currentMediaItemsFlow.
     */
    val castMediaItemsFlow = MutableStateFlow(mutableStateListOf<MediaItem>())

    /**
     * When true, the next seekTo clears the flag and resumes playback.
     */
    var pausedForSeek: Boolean = false

    val mediaProgressFlow = MutableStateFlow(MediaLibraryMediaProgress(0L, 0L))

    fun getCurrentProgress(): MediaProgress {
        // Media3 reports an unknown duration as a negative value, which becomes 0 here. The
        // position is then clamped into 0..duration, so with an unknown duration and a position of
        // 3000 both values come out as 0.
        val duration = currentPlayer()?.duration?.let { if (it < 0) 0L else it } ?: 0L
        val position = currentPlayer()?.contentPosition?.coerceIn(0, duration) ?: 0L
        return MediaProgress().apply {
            this.position = position
            this.duration = duration
        }
    }

    /**
     * Receives the controller's player events once the controller connects (see controllerFuture).
     */
    val mediaPlayerListener: Player.Listener = MediaManagerMediaPlayerListener(this, 0)

    /**
     * Reports the progress once a second while playing.
     */
    internal suspend fun monitorPlaybackProgress() {
        // The loop ends at the first check after isPlayingFlow turns false, so the last report can
        // lag the stop by up to one second.
        while (isPlaying()) {
            informProgress(getCurrentProgress())
            delay(1000L)
        }
    }

    /**
     * The Cast player reports here when a Cast session starts or ends; the session then switches
     * to the Cast player, and back when the session ends.
     */
    val castSessionAvailabilityListener = object : SessionAvailabilityListener {
        override fun onCastSessionAvailable() {
            isCastingFlow.value = true
            // Isolating the flag first means isCasting() is already true by the time the session
            // switches to the Cast player.
            changeSessionPlayer(MediaPlayerType.CAST)
        }

        override fun onCastSessionUnavailable() {
            isCastingFlow.value = false
            // Returns to the text-to-speech player when the last queue held text to speech, and to
            // the local player otherwise.
            changeSessionPlayer(if (itemsContainTextToSpeech) MediaPlayerType.TEXT_TO_SPEECH else MediaPlayerType.LOCAL)
        }
    }

    fun playItem(
        item: MediaItem,
        currentPosition: Long? = null,
        playWhenReady: Boolean = false
    ) {
        // Hops to mainDispatcher before touching the controller. If the controller is still
        // unconnected when the coroutine runs, the call does nothing.
        appScope.launch(mainDispatcher) {
            val player = currentPlayer() ?: return@launch
            // Switches the session's player type first and sets the item afterwards. A null
            // position starts the item from 0.
            determineIfItemsContainTextToSpeech(listOf(item), 0)
            player.setMediaItem(item, currentPosition ?: 0L)
            player.playWhenReady = playWhenReady
            player.prepare()
        }
    }

    fun playItems(
        items: List<MediaItem>,
        startingSubitemId: SubitemId? = null,
        currentPosition: Long? = null,
        shuffled: Boolean,
        playWhenReady: Boolean = false,
        currentWindowIndex: Int? = null
    ) {
        appScope.launch(mainDispatcher) {
            val player = currentPlayer() ?: return@launch
            // An explicit window index wins. Otherwise the first item whose subitem equals
            // startingSubitemId is used, or 0 when there is none; for example, subitems [s1, s2,
            // s3] with s2 give index 1.
            val startIndex = currentWindowIndex ?: determineItemToPlayBySubitem(items, startingSubitemId)
            determineIfItemsContainTextToSpeech(items, startIndex)
            // Kept so that playVideo can later find a video among these items.
            fullMediaItemsPlaylist = items
            player.setMediaItems(items, startIndex, currentPosition ?: 0L)
            player.shuffleModeEnabled = shuffled
            player.playWhenReady = playWhenReady
            player.prepare()
        }
    }

    internal fun determineIfItemsContainTextToSpeech(items: List<MediaItem>, startIndex: Int) {
        // Any text-to-speech item anywhere in the list selects the text-to-speech player. For
        // example, [audio, tts] switches to text to speech even when the start item is the audio
        // one. An empty list is never indexed and falls through to the Cast or local player.
        if ((items.isNotEmpty() && items[startIndex].getMediaItemType() == MediaItemType.TEXT_TO_SPEECH)
            || items.any { it.getMediaItemType() == MediaItemType.TEXT_TO_SPEECH }
        ) {
            itemsContainTextToSpeech = true
            // Shuffle is disabled for any queue that holds text to speech.
            shuffleModeButtonEnabledFlow.value = false
            changeSessionPlayer(MediaPlayerType.TEXT_TO_SPEECH)
            return
        }

        itemsContainTextToSpeech = false
        shuffleModeButtonEnabledFlow.value = true
        // Without text to speech, an active Cast session keeps the Cast player; otherwise the
        // local player is used.
        if (isCasting()) {
            changeSessionPlayer(MediaPlayerType.CAST)
            return
        }
        changeSessionPlayer(MediaPlayerType.LOCAL)
    }

    /**
     * Sets [items] as the player's queue, with the item at [currentIndex] as the current one, ready
     * to play when the player is told to. An empty list clears the shown queue only: it comes from
     * the session's own callback (Android Auto's items), whose result replaces the player's queue,
     * and a command sent to the session from inside its callback would block it.
     */
    fun setMediaItemList(currentIndex: Int, items: List<MediaItem>) {
        fullMediaItemsPlaylist = items
        currentMediaItemsFlow.value = mutableStateListOf(*items.toTypedArray())
        // An index outside the list makes the current item null instead of throwing.
        currentMediaItemFlow.value = items.getOrNull(currentIndex)
        // The flows are updated even when no controller is connected; the player is loaded only
        // when one is.
        if (items.isNotEmpty()) currentPlayer()?.run {
            determineIfItemsContainTextToSpeech(items, currentIndex)
            setMediaItems(items, currentIndex, 0L)
            prepare()
        }
    }

    /**
     * Makes the video [videoAssetId] (media id = asset id) of the media items set with
     * setMediaItemList the current item and opens the video player, which plays the current item.
     * A video not among them does nothing.
     */
    fun playVideo(videoAssetId: VideoAssetId) {
        // Matches on media id, which holds the asset id value; -1 means the video is not in the
        // list.
        val index = fullMediaItemsPlaylist.indexOfFirst { it.mediaId == videoAssetId.value }
        if (index == -1) return
        // Reloads the whole list with the video as the current item, which also sets the items on
        // the player and prepares it.
        setMediaItemList(index, fullMediaItemsPlaylist)
        // The activity is started from the Application context rather than from an Activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        application.startActivity(InternalIntents.showVideoPlayerIntent(application).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun addMediaItem(index: Int, item: MediaItem) {
        val player = currentPlayer()
        // With no controller or an empty queue, the item is played alone and starts at once.
        // playItem reads the player again inside its own coroutine.
        if (player == null || player.mediaItemCount == 0) {
            playItem(item, playWhenReady = true)
            return
        }

        appScope.launch(mainDispatcher) {
            player.addMediaItem(index, item)
        }
    }

    /**
     * When the queue plays items of this playlist, the playlist's items that are not queued yet
     * are added at the end of the queue, in the playlist's order. Another queue is left alone.
     */
    suspend fun refreshPlaylist(playlistId: PlaylistId) {
        val player = currentPlayer() ?: return
        // Only queue items that carry a playlistItemId extra count. An empty set means the queue
        // did not come from any playlist.
        val queuedPlaylistItemIds = currentMediaItems()
            .mapNotNull { it.mediaMetadata.extras?.getString("playlistItemId") }
            .toSet()
        if (queuedPlaylistItemIds.isEmpty()) return
        val playlistItems = mediaHistoryRepository.userDataDatabase.playlistItemDao()
            .selectAllByPlaylistId(playlistId)
            .map { it.toDomain() }
            .sortedBy { it.position }
        // The queue holds none of this playlist's items, so it belongs to something else and is
        // left as it is.
        if (playlistItems.none { it.id.value in queuedPlaylistItemIds }) return
        // For example, with a to d queued... more precisely, with queued ids {a, b} and playlist
        // positions a, b, c, d, the items c and d are appended in that order.
        playlistItems
            .filter { it.id.value !in queuedPlaylistItemIds }
            .forEach { playlistItem ->
                val mediaItem = if (playlistItem.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
                    mediaUtil.getMediaItemFromTextToSpeechPlaylistItem(playlistItem)
                } else {
                    mediaUtil.getMediaItemFromDbPlaylistItem(playlistItem)
                }
                player.addMediaItem(mediaItem)
            }
    }

    fun changeSessionPlayer(serviceType: MediaPlayerType) {
        // The player type travels to the session as the enum's name under this extra key.
        val extras = Bundle().apply {
            putString("org.valnoria.ldssa.media.ACTION_CHANGE_SERVICE_PLAYER_TYPE_EXTRA", serviceType.name)
        }
        try {
            // Does nothing when no controller is connected. The two exception types are logged
            // rather than thrown to the caller.
            mediaControllerFlow.value?.sendCustomCommand(CustomMediaCommands.CHANGE_SESSION_PLAYER, extras)
        } catch (ex: IllegalStateException) {
            Logger.e("Error changing session player", ex)
        } catch (ex: IllegalArgumentException) {
            Logger.e("Error changing session player", ex)
        }
    }

    fun close() {
        // The position is read here, before stop() and clearMediaItems() further down remove the
        // current item.
        saveCurrentPosition()

        // The Cast teardown clears the casting flag and the Cast queue, pauses the player, then
        // ends the Cast session with stopCasting set to true; a failure there is only logged.
        if (isCasting()) {
            isCastingFlow.value = false
            fullMediaItemsPlaylist = emptyList()
            castMediaItemsFlow.value = mutableStateListOf<MediaItem>()
            val player = currentPlayer()
            player?.pause()
            try {
                CastContext.getSharedInstance(application).sessionManager.endCurrentSession(true)
            } catch (e: Exception) {
                Logger.e("Failed to end cast session", e)
            }
        }

        // The local state flows are reset only when a controller exists.
        currentPlayer()?.apply {
            stop()
            clearMediaItems()
            currentMediaItemFlow.value = null
            currentMediaItemsFlow.value = mutableStateListOf<MediaItem>()
            mediaPlaybackStateFlow.value = MediaLibraryMediaPlaybackState.STOPPED
        }
    }

    fun currentMediaItem(): MediaItem? {
        return currentMediaItemFlow.value
    }

    fun currentMediaItems(): List<MediaItem> {
        return if (isCasting()) {
            castMediaItemsFlow.value
        } else {
            currentMediaItemsFlow.value
        }
    }

    fun currentPlayer(): Player? {
        return mediaControllerFlow.value
    }

    suspend fun getAudioStartPositionMs(item: MediaItem?): Long {
        // A null item, or one whose item and subitem ids cannot be resolved, starts at 0.
        if (item == null) return 0
        val itemSubitemData = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(item) ?: return 0
        val itemId = itemSubitemData.itemId
        val subitemId = itemSubitemData.subitemId

        // A text-to-speech position is used as stored, however small.
        return if (itemsContainTextToSpeech) {
            mediaRepository.getTextToSpeechPlaybackPosition(itemId, subitemId).toLong()
        } else {
            val audioType = item.getAudioType()
            val position = mediaRepository.getAudioPlaybackPosition(itemId, subitemId, audioType)
            // A saved audio position of MEDIA_POSITION_THRESHOLD (5000 ms) or less restarts the
            // item: 3000 gives 0, while 12000 gives 12000.
            if (position > 0 && position > MEDIA_POSITION_THRESHOLD) position.toLong() else 0L
        }
    }

    suspend fun getVideoStartPositionMs(item: MediaItem?): Long {
        if (item == null) return 0
        // The item needs both an item id and a subitem id; its media id is taken as the video
        // asset id.
        val itemId = item.getItemId() ?: return 0
        val subitemId = item.getSubitemId() ?: return 0
        val videoAssetId = VideoAssetId(item.mediaId)
        return mediaRepository.getVideoPlaybackPosition(itemId, subitemId, videoAssetId)
            .toLong()
            .takeIf { it > 0 && it > MEDIA_POSITION_THRESHOLD }
            ?: 0L
    }

    fun informProgress(progress: MediaProgress) {
        mediaProgressFlow.value = MediaLibraryMediaProgress(progress.position, progress.duration)
    }

    fun isCasting(): Boolean {
        return isCastingFlow.value
    }

    fun isPlaying(): Boolean {
        return isPlayingFlow.value
    }

    /**
     * The fallback item for analytics when currentMediaItemFlow is null.
     */
    internal var analyticsLastMediaItem: MediaItem? = null
    /**
     * The player position at the last logged play event; it changes only when an event is logged.
     */
    internal var analyticsLastPosition: Duration = Duration.ZERO

    fun logMediaPlayedAnalytic() {
        val player = currentPlayer() ?: return
        val mediaItem = currentMediaItem() ?: analyticsLastMediaItem ?: return
        val position = player.currentPosition.toDuration(DurationUnit.MILLISECONDS)
        // An event is logged only once the position has moved forward by at least
        // MEDIA_PLAYED_THRESHOLD since the last logged one. A backward seek makes the difference
        // negative, so nothing is logged until playback passes that mark again.
        if ((position - analyticsLastPosition) >= AudioAnalytics.Value.MEDIA_PLAYED_THRESHOLD) {
            analyticsLastPosition = position
            // Sharing through castShareUtil counts as casting for the analytics event.
            val isCasting = isCasting() || castShareUtil.isShared()
            appScope.launch { analyticsUtil.logMediaPlayed(mediaItem, isCasting) }
        }
    }

    fun pause(): Job? {
        // Returns the save job, so a caller can wait for the position to be written. It returns
        // null when there is no controller or nothing to save.
        currentPlayer()?.let {
            it.playWhenReady = false
            return saveCurrentPosition()
        }
        return null
    }

    suspend fun playPublicationAudio(
        audioGroupIds: ArrayList<ContentDirectoryItem>,
        localeIso3: LocaleIso3,
        itemId: ItemId,
        playWhenReady: Boolean,
        startShuffled: Boolean
    ) {
        // first directory item whose subitem has related audio
        val audioGroupItem = audioGroupIds.firstOrNull { item ->
            val subitemId = contentRepository.getSubitemIdByNavId(itemId, NavItemId(item.id))
            subitemId != null && mediaRepository.isRelatedAudioAvailable(itemId, subitemId)
        } ?: return

        val audioSubitemId = contentRepository.getSubitemIdByNavId(itemId, NavItemId(audioGroupItem.id)) ?: return

        val filteredMediaItems = mediaRepository.getAudioPlaylist(localeIso3, itemId, audioSubitemId, false)

        if (filteredMediaItems.isNotEmpty()) {
            playItems(
                items = if (startShuffled) {
                    // For a shuffled start the queue is first ordered by track number, and items
                    // without a track number sort first. Shuffle mode is then switched on by
                    // playItems.
                    filteredMediaItems.sortedWith(compareBy { it.mediaMetadata.trackNumber })
                } else {
                    filteredMediaItems
                },
                startingSubitemId = audioSubitemId,
                currentPosition = 0,
                shuffled = startShuffled,
                playWhenReady = playWhenReady
            )
        }
    }

    /**
     * Plays the audio of a subitem in the current voice settings, queued with the other audio of
     * its item, from the saved position of the subitem. Nothing plays when the item has no audio.
     */
    suspend fun playAudio(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        playWhenReady: Boolean,
    ) {
        val mediaItems = mediaRepository.getAudioPlaylist(locale, itemId, subitemId, false)
        if (mediaItems.isEmpty()) return
        // The start item is chosen with the same lookup playItems will use, so the position read
        // below belongs to the item that actually starts.
        val startItem = mediaItems[determineItemToPlayBySubitem(mediaItems, subitemId)]
        playItems(
            items = mediaItems,
            startingSubitemId = subitemId,
            currentPosition = getAudioStartPositionMs(startItem),
            shuffled = false,
            playWhenReady = playWhenReady,
        )
    }

    fun saveCurrentPosition(): Job? {
        // Analytics are logged first, using the same current position.
        logMediaPlayedAnalytic()

        // Works from currentMediaItemFlow, not from the player's own current item. Other media
        // types, or no current item, return null without saving anything.
        currentMediaItem()?.let { mItem ->
            if (mItem.getMediaItemType() == MediaItemType.AUDIO
                || mItem.getMediaItemType() == MediaItemType.AUDIO_VOICE
            ) {
                // Position and duration are read now, on the calling thread; only the write runs
                // on the IO dispatcher.
                val position = currentPlayer()?.contentPosition
                val duration = currentPlayer()?.duration
                if (position != null && duration != null) {
                    return appScope.launch(AuthFoundationDefaults.ioDispatcher) {
                        saveCurrentAudioPosition(mItem, position.toInt(), duration.toInt())
                    }
                }
            } else if (mItem.getMediaItemType() == MediaItemType.VIDEO) {
                val position = currentPlayer()?.contentPosition
                val duration = currentPlayer()?.duration
                if (position != null && duration != null) {
                    return appScope.launch(AuthFoundationDefaults.ioDispatcher) {
                        // An item without an item id or subitem id ends the job without saving.
                        val itemId = mItem.getItemId() ?: return@launch
                        val subitemId = mItem.getSubitemId() ?: return@launch
                        // A video within 5000 ms of its end is saved as 0. With a duration of
                        // 60000, a position of 56000 gives 61000 >= 60000, so 0 is saved; a
                        // position of 50000 is saved as 50000.
                        val savePosition = if (position + MEDIA_POSITION_THRESHOLD >= duration) 0 else position.toInt()
                        mediaRepository.saveMediaPlaybackPosition(itemId, subitemId, ItemMediaType.VIDEO, mItem.mediaId, savePosition)
                    }
                }
            }
        }
        return null
    }

    internal suspend fun saveCurrentAudioPosition(item: MediaItem, position: Int, duration: Int) {
        // a position close to the end is stored as 0 so playback restarts from the beginning
        val savePosition = if (position + MEDIA_POSITION_THRESHOLD >= duration) 0 else position
        // An item whose ids cannot be resolved is not saved.
        val itemSubitemData = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(item) ?: return

        var audioType: AudioPlaybackVoiceType? = item.getAudioType()
        // A DEFAULT voice type is replaced by the concrete setting: the music voice type for items
        // that are not AUDIO_VOICE, and the voice type for AUDIO_VOICE items. The position is then
        // stored under that type's name.
        if (audioType == AudioPlaybackVoiceType.DEFAULT) {
            audioType = if (item.getMediaItemType() != MediaItemType.AUDIO_VOICE) {
                settingsRepository.getAudioMusicVoiceType()
            } else {
                settingsRepository.getAudioVoiceType()
            }
        }

        mediaRepository.saveMediaPlaybackPosition(
            itemSubitemData.itemId,
            itemSubitemData.subitemId,
            ItemMediaType.AUDIO,
            audioType?.name ?: "",
            savePosition
        )
    }

    fun setupPlayback() {
        // The preferred audio language comes from the current item's langBcp47 extra. When the
        // item has no such extra, the track selection is left unchanged.
        val langBcp47 = currentPlayer()?.currentMediaItem?.mediaMetadata?.extras?.getString("langBcp47")?.let {
            LangBcp47(it)
        }

        if (langBcp47 != null) {
            Logger.i { "setupPlayback: setting preferred audio language ($langBcp47)" }
            val parameters = currentPlayer()?.trackSelectionParameters
                ?.buildUpon()
                ?.setPreferredAudioLanguage(langBcp47.value)
                ?.build()

            if (parameters != null) {
                currentPlayer()?.trackSelectionParameters = parameters
            }
        }

        val type: MediaItemType? = currentPlayer()?.currentMediaItem?.getMediaItemType()
        // Speed, start position and pause-at-end are applied only to audio, voice and
        // text-to-speech items.
        if (type == MediaItemType.AUDIO
            || type == MediaItemType.AUDIO_VOICE
            || type == MediaItemType.TEXT_TO_SPEECH
        ) {
            // The item is captured now, so the coroutine works on this item even if the current
            // item changes before it runs.
            val mItem = currentPlayer()?.currentMediaItem
            appScope.launch(mainDispatcher) {
                MediaManagerSetupAudioPlayback(mItem, this@MediaManager).setupSpeed()
                val startPosition = getAudioStartPositionMs(mItem)
                // Seeks only when a saved position was found; for audio that means one above the
                // 5000 ms threshold.
                if (startPosition > 0) {
                    currentPlayer()?.seekTo(startPosition)
                }
            }

            mediaControllerFlow.value?.sendCustomCommand(
                CustomMediaCommands.SET_PAUSE_AT_END,
                Bundle.EMPTY
            )
        }
    }

    /**
     * Pauses when playing (saving the position); otherwise resumes and records the current item
     * in the played history.
     */
    fun toggleMediaLibraryPlayPause() {
        currentPlayer()?.let { player ->
            if (player.isPlaying) {
                pause()
            } else {
                player.playWhenReady = true
                // Resuming records the item in the played history; pausing does not.
                player.currentMediaItem?.let { mediaHistoryRepository.saveMediaItemPlayedAsync(it) }
            }
        }
    }

    fun skipToNext() {
        currentPlayer()?.seekToNext()
    }

    fun skipToPrev() {
        currentPlayer()?.seekToPrevious()
    }

    fun seekForward() {
        currentPlayer()?.seekForward()
    }

    fun seekBack() {
        currentPlayer()?.seekBack()
    }

    /**
     * The new state is the inverse of shuffleModeFlow, not of the player's own flag.
     */
    fun toggleShuffle() {
        // If the flow lags the player, this sets the value the flow implies rather than flipping
        // the player's own flag.
        currentPlayer()?.shuffleModeEnabled = !shuffleModeFlow.value
    }

    /**
     * Cycles OFF -> ONE -> ALL -> OFF.
     */
    fun toggleRepeatMode() {
        // A value outside these three modes leaves the repeat mode unchanged.
        when (repeatModeFlow.value) {
            Player.REPEAT_MODE_OFF -> setRepeatMode(Player.REPEAT_MODE_ONE)
            Player.REPEAT_MODE_ONE -> setRepeatMode(Player.REPEAT_MODE_ALL)
            Player.REPEAT_MODE_ALL -> setRepeatMode(Player.REPEAT_MODE_OFF)
        }
    }

    fun setRepeatMode(@Player.RepeatMode repeatMode: Int) {
        currentPlayer()?.repeatMode = repeatMode
    }

    /**
     * Ends a seek: playback paused for the seek resumes.
     */
    fun seekTo(positionMs: Long) {
        currentPlayer()?.let { player ->
            player.seekTo(positionMs)
            // Resumes only when the pause was made for the seek; a normal pause stays paused.
            if (pausedForSeek) {
                pausedForSeek = false
                player.playWhenReady = true
            }
        }
    }

    fun skipToDefaultItem() {
        currentPlayer()?.seekToDefaultPosition()
    }

    fun setMediaLibraryPlaybackState(state: MediaLibraryMediaPlaybackState) {
        mediaPlaybackStateFlow.value = state
    }

    /**
     * The custom type plays at [customSpeed]; every other type at its own speed.
     */
    fun setPlaybackSpeed(speedType: MediaLibraryAudioPlaybackSpeedType, customSpeed: Float) {
        // For example, the custom type with customSpeed 1.3 plays at 1.3, and any other type plays
        // at its own speed regardless of customSpeed.
        val speed = if (speedType == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) customSpeed else speedType.speed
        currentPlayer()?.setPlaybackSpeed(speed)
    }

    /**
     * Plays the queue item with [mediaId] from its start; [index] is used when no window carries
     * that id.
     */
    fun skipToMediaItem(mediaId: String, index: Int) {
        currentPlayer()?.let { player ->
            val windowIndex = (0 until player.mediaItemCount).firstOrNull { player.getMediaItemAt(it).mediaId == mediaId } ?: index
            player.seekToDefaultPosition(windowIndex)
        }
    }

    fun stop() {
        close()
    }

    fun moveMediaItem(from: Int, to: Int) {
        currentPlayer()?.moveMediaItem(from, to)
    }

    fun removeMediaItem(index: Int) {
        currentPlayer()?.removeMediaItem(index)
    }

    fun updateAudioPlayback() {
        currentPlayer()?.let {
            if (it.isPlaying) {
                // The save job is kept so the coroutine below can wait for it.
                val saving = pause()
                appScope.launch(mainDispatcher) {
                    // The saved position is read back by setupPlayback, so its save ends first.
                    saving?.join()
                    // Reapplies the language, speed and saved start position, then resumes and
                    // records the item in the played history.
                    setupPlayback()
                    currentPlayer()?.playWhenReady = true

                    currentPlayer()?.currentMediaItem?.let { currentMediaItem ->
                        mediaHistoryRepository.saveMediaItemPlayedAsync(currentMediaItem)
                    }
                }
            } else {
                // When paused, the settings are reapplied without resuming playback.
                setupPlayback()
            }
        }
    }

    /**
     * A queue and the index of one of its items.
     */
    data class MediaItemsListData(val mediaItems: List<MediaItem>, val itemIndex: Int)

    companion object {
        /**
         * 5000 ms. Saved positions at or below this value start from 0, and positions within it of
         * the end are saved as 0.
         */
        val MEDIA_POSITION_THRESHOLD = TimeUnit.SECONDS.toMillis(5)

        fun determineItemToPlayBySubitem(
            items: List<MediaItem>,
            startingSubitemId: SubitemId?
        ): Int {
            // A null subitem id or no matching item gives index 0. For example, subitems [s1, s2,
            // s3] with s9 give 0.
            return startingSubitemId?.let { subitemId ->
                items.indexOfFirst { item ->
                    item.getSubitemId() == subitemId
                }.takeIf { it >= 0 }
            } ?: 0
        }
    }
}
