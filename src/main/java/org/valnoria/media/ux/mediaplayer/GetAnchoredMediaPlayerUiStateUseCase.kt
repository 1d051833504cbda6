/*
 * Turns a MediaPlayerState into the anchored player's UI state. invoke derives one StateFlow per
 * control from the current item's player style and from the playback, speed, sleep timer, shuffle,
 * repeat and cast flows, starts each one eagerly in the caller's scope, and wires the UI's
 * callbacks back to MediaPlayerState. The play, skip and ten-second buttons come from one builder
 * that logs an analytics tap and then runs the state's action. The speed and sleep buttons open
 * bottom sheets by writing to bottomSheetDataFlow, which is shared by the whole instance, and a
 * choice in a sheet clears it again. Sleep timer choices go through onSleepTimeTypeSelected, which
 * updates both the timer and the repository.
 */
package org.valnoria.media.ux.mediaplayer

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.PlaylistAdd
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.CastConnected
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Redo
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOn
import androidx.compose.material.icons.filled.RepeatOneOn
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Text
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioControlType
import org.valnoria.ldssa.ux.main.MediaLibraryOverflowMenuItem
import org.valnoria.media.cast.CastManager
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.common.TimeFormatUtil
import org.valnoria.media.data.MediaLibraryMediaPlaybackState
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository
import org.valnoria.media.sleeptimer.MediaLibrarySleepTimer
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * The style the player uses for an item, stored by name in its extras. An unknown name counts as
 * AUDIO; an item without the extra has no style (null).
 */
internal val MediaItem.playerStyleType: MediaLibraryPlayerStyleType?
    get() = mediaMetadata.extras?.getString("mediaLibraryPlayerStyleType")?.let { name ->
        MediaLibraryPlayerStyleType.entries.firstOrNull { it.name == name } ?: MediaLibraryPlayerStyleType.AUDIO
    }

/**
 * Builds the anchored player's UI state from the main view model's [MediaPlayerState]: the
 * player's own drag anchor and height, and the button models derived from the current item, its
 * player style and the playback, speed, sleep timer, shuffle, repeat and cast states.
 */
class GetAnchoredMediaPlayerUiStateUseCase @Inject constructor(
    val application: Application,
    val mediaLibraryPlayerRepository: MediaLibraryPlayerRepository,
    val castManager: CastManager,
    val mediaLibrarySleepTimer: MediaLibrarySleepTimer,
) {
    /**
     * One sheet slot per use case instance, not per invoke call. The speed and sleep buttons fill
     * it, a choice in a sheet or resetBottomSheetData sets it back to null, and null means no
     * sheet is shown.
     */
    val bottomSheetDataFlow = MutableStateFlow<MediaLibraryBottomSheetUiData?>(null)
    /**
     * Handed to every returned UI state unchanged, so all of them share this one dialog slot.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Each call builds a new set of flows with SharingStarted.Eagerly in scope, and they keep
     * collecting until scope is cancelled. Calling it twice with the same scope therefore leaves
     * two live sets, although both share the instance-wide sheet and dialog flows.
     */
    operator fun invoke(
        scope: CoroutineScope,
        mediaPlayerState: MediaPlayerState,
    ): AnchoredMediaPlayerUiState {
        val state = mediaPlayerState
        // Kept only here. The player starts at MINI, and setPlayerDragAnchorState is the only
        // writer.
        val playerDragAnchorStateFlow = MutableStateFlow(MediaLibraryDragAnchor.MINI)
        // Stays at 0.dp until the UI reports the mini player's measured height through
        // setPlayerMiniHeight.
        val playerHeightFlow = MutableStateFlow(0.dp)
        val currentMediaItemFlow = state.currentMediaItemFlow

        // Shared shape for the buttons that depend only on the item. The value is null while there
        // is no current item or when the builder returns null for the item's style, and it starts
        // as null before the first map.
        fun <T> itemButton(build: (MediaItem) -> T?): StateFlow<T?> =
            currentMediaItemFlow.map { item -> item?.let(build) }.stateIn(scope, SharingStarted.Eagerly, null)

        // The playback state is combined only as a trigger and its value is ignored, so the button
        // is rebuilt on every playback state change. The initial value is built from
        // isPlayingFlow's current value, so this flow is never null.
        val playPauseButtonInfoFlow = combine(state.isPlayingFlow, state.mediaPlaybackStateFlow) { isPlaying, _ ->
            playPauseButton(state, isPlaying)
        }.stateIn(scope, SharingStarted.Eagerly, playPauseButton(state, state.isPlayingFlow.value))

        // The cast icon follows the connection state, and the button is null while no item is
        // loaded.
        val castButtonInfoFlow = combine(state.isCastingFlow, currentMediaItemFlow) { connected, item ->
            item?.let { castButton(connected, it) }
        }.stateIn(scope, SharingStarted.Eagerly, null)

        // Rebuilt whenever the preset, the custom speed or the item changes, so a custom label
        // such as 1.5 follows edits to the custom value.
        val speedPlaybackButtonInfoFlow = combine(
            state.audioPlaybackSpeedFlow,
            state.audioPlaybackSpeedCustomFlow,
            currentMediaItemFlow,
        ) { speedType, customSpeed, item ->
            item?.let { playbackSpeedButton(state, speedType, customSpeed, it) }
        }.stateIn(scope, SharingStarted.Eagerly, null)

        // Bridges the sleep timer's listener list into a flow. Each update gives seconds left,
        // which become milliseconds for formatting, so 90 becomes 90000 ms. A null update stays
        // null, and the sleep button reads that as no running countdown.
        val sleepTimerLabelFlow = callbackFlow {
            // trySend does not suspend, so the timer can call this from any thread. An update is
            // lost only if the channel cannot take it.
            val listener: (Int?) -> Unit = { secondsLeft ->
                trySend(secondsLeft?.let { TimeFormatUtil.formatMs(it * 1000L, false) })
            }
            // Registered when collection starts, which is at once here because of the eager
            // stateIn below.
            mediaLibrarySleepTimer.mediaLibrarySleepTimeListeners.add(listener)
            // The listener is removed when collection stops, which happens when scope is
            // cancelled. Otherwise the timer would keep a reference to this flow's channel.
            awaitClose { mediaLibrarySleepTimer.mediaLibrarySleepTimeListeners.remove(listener) }
        }
        // Both the remaining-time label and the stored timer type feed the sleep button. The
        // playback state and progress are needed only for the end-of-track check below.
        val sleepButtonInfoFlow = combine(
            sleepTimerLabelFlow.stateIn(scope, SharingStarted.Eagerly, null),
            mediaLibraryPlayerRepository.mediaLibrarySleepTimerTypeFlow,
            state.mediaPlaybackStateFlow,
            state.mediaProgressFlow,
        ) { label, sleepTimerType, playbackState, progress ->
            // An end-of-track timer is cleared once playback has paused at the very end
            if (sleepTimerType == MediaLibrarySleepTimerType.END_OF_TRACK &&
                playbackState == MediaLibraryMediaPlaybackState.PAUSED &&
                progress.position == progress.duration
            ) {
                // Writes the same pair that onSleepTimeTypeSelected stores for OFF. For example,
                // paused with position 300000 and duration 300000 under END_OF_TRACK resets the
                // timer to OFF with 0 ms.
                mediaLibraryPlayerRepository.setSleepTimerType(MediaLibrarySleepTimerType.OFF)
                mediaLibraryPlayerRepository.setSleepTimerMs(0L)
            }
            // The button is rebuilt on each of the four inputs, including every progress tick.
            sleepButton(scope, state, label, sleepTimerType)
        }.stateIn(scope, SharingStarted.Eagerly, null)

        // currentMediaItemsFlow is combined only as a trigger. shuffleButton reads its size
        // through .value, so without it here the enabled state would not update when the queue
        // grows or shrinks.
        val shuffleButtonInfoFlow = combine(
            state.shuffleModeFlow,
            state.shuffleModeButtonEnabledFlow,
            state.repeatModeFlow,
            currentMediaItemFlow,
            state.currentMediaItemsFlow,
        ) { shuffleOn, shuffleEnabled, repeatMode, item, _ ->
            item?.let { shuffleButton(state, shuffleOn, shuffleEnabled, repeatMode, it) }
        }.stateIn(scope, SharingStarted.Eagerly, null)

        // The icon and the description both follow the repeat mode, and the button is null while
        // no item is loaded.
        val repeatButtonInfoFlow = combine(state.repeatModeFlow, currentMediaItemFlow) { repeatMode, item ->
            item?.let { repeatButton(state, repeatMode, it) }
        }.stateIn(scope, SharingStarted.Eagerly, null)

        // Callbacks go back to MediaPlayerState. A seek is applied only when dragging finishes,
        // and close calls onClosePlayer before stop. Taps and deletes in the playing-next list
        // look up the item's index by mediaId and do nothing when the id is not in the current
        // list.
        return AnchoredMediaPlayerUiState(
            mediaPlayerVisibleFlow = state.mediaPlayerVisibleFlow,
            playerDragAnchorStateFlow = playerDragAnchorStateFlow.asStateFlow(),
            playerHeightFlow = playerHeightFlow.asStateFlow(),
            requestMinimizePlayerFlow = state.requestMinimizePlayerFlow,
            dialogUiStateFlow = dialogUiStateFlow,
            currentMediaItemFlow = currentMediaItemFlow,
            currentMediaItemsFlow = state.currentMediaItemsFlow,
            statusInfoFlow = state.mediaPlaybackStateFlow,
            mediaLibraryMediaProgressFlow = state.mediaProgressFlow,
            isPlayingFlow = state.isPlayingFlow,
            castManager = castManager,
            playerMenuItemsFlow = state.mediaLibraryOverflowMenuFlow.map { items -> items?.mapNotNull { playerMenuItem(state, it) } }
                .stateIn(scope, SharingStarted.Eagerly, null),
            playPauseButtonInfoFlow = playPauseButtonInfoFlow,
            miniLeftButtonInfoFlow = itemButton { miniLeftButton(state, it) },
            miniRightButtonInfoFlow = itemButton { miniRightButton(state, it) },
            fullLeftOuterButtonInfoFlow = itemButton { fullLeftOuterButton(state, it) },
            fullLeftInnerButtonInfoFlow = itemButton { fullLeftInnerButton(state, it) },
            fullRightInnerButtonInfoFlow = itemButton { fullRightInnerButton(state, it) },
            fullRightOuterButtonInfoFlow = itemButton { fullRightOuterButton(state, it) },
            castButtonInfoFlow = castButtonInfoFlow,
            speedPlaybackButtonInfoFlow = speedPlaybackButtonInfoFlow,
            sleepButtonInfoFlow = sleepButtonInfoFlow,
            shuffleButtonInfoFlow = shuffleButtonInfoFlow,
            repeatButtonInfoFlow = repeatButtonInfoFlow,
            bottomSheetDataFlow = bottomSheetDataFlow,
            setPlayerDragAnchorState = { anchor ->
                if (playerDragAnchorStateFlow.value != anchor) {
                    // The state is told about expand or collapse only on a real change, so
                    // reporting the same anchor again only reassigns the value.
                    when (anchor) {
                        MediaLibraryDragAnchor.EXPANDED -> state.onExpandPlayer()
                        MediaLibraryDragAnchor.MINI -> state.onCollapsePlayer()
                    }
                }
                playerDragAnchorStateFlow.value = anchor
            },
            setPlayerMiniHeight = { height: Dp -> playerHeightFlow.value = height },
            onCloseClick = {
                state.onClosePlayer()
                state.stop()
            },
            onSeekStarted = {},
            onSeekFinished = { positionMs -> state.seekTo(positionMs) },
            onTitleClick = { state.onTitleClick(currentMediaItemFlow.value) },
            onPlayingNextListItemClick = { mediaId ->
                val index = state.currentMediaItemsFlow.value.indexOfFirst { it.mediaId == mediaId }
                if (index >= 0) state.skipToMediaItem(mediaId, index)
            },
            onPlayingNextListItemDeleteClick = { mediaId ->
                val index = state.currentMediaItemsFlow.value.indexOfFirst { it.mediaId == mediaId }
                if (index >= 0) state.removeMediaItem(index)
            },
            onDragEnd = { from, to -> state.moveMediaItem(from, to) },
            resetBottomSheetData = { bottomSheetDataFlow.value = null },
            formatProgress = { ms -> TimeFormatUtil.formatMs(ms, false) },
        )
    }

    /**
     * Applies the chosen sleep timer: off clears the stored timer, end of track is stored as is,
     * and a minute option starts the alarm, storing the type and end time once it is registered.
     */
    suspend fun onSleepTimeTypeSelected(type: MediaLibrarySleepTimerType) {
        // Every branch writes a type and an end time to the repository, except a minute option
        // whose registration never reports an end time.
        when {
            // OFF and NONE are treated alike and always stored as OFF. Clearing sleepTimeMs stops
            // any countdown the timer holds.
            type == MediaLibrarySleepTimerType.OFF || type == MediaLibrarySleepTimerType.NONE -> {
                mediaLibrarySleepTimer.sleepTimeMs = null
                mediaLibraryPlayerRepository.setSleepTimerType(MediaLibrarySleepTimerType.OFF)
                mediaLibraryPlayerRepository.setSleepTimerMs(0L)
            }
            // Stored with a 0 ms end time. invoke's sleep flow later resets it to OFF once
            // playback has paused at the end of the item.
            type == MediaLibrarySleepTimerType.END_OF_TRACK -> {
                mediaLibrarySleepTimer.sleepTimeMs = null
                mediaLibraryPlayerRepository.setSleepTimerType(type)
                mediaLibraryPlayerRepository.setSleepTimerMs(0L)
            }
            else -> {
                // Set only from sleepAfter's callback. The type and end time are stored only if
                // that callback has run by the time sleepAfter returns; if it has not, nothing is
                // stored.
                var registeredUntil: Long? = null
                // A type without minutes is passed as 0.
                mediaLibrarySleepTimer.sleepAfter(type.minutes ?: 0) { until -> registeredUntil = until }
                registeredUntil?.let { until ->
                    mediaLibraryPlayerRepository.setSleepTimerType(type)
                    mediaLibraryPlayerRepository.setSleepTimerMs(until)
                }
            }
        }
    }

    /**
     * Resolved when each button is built, so the description text is fixed for that button model.
     */
    private fun string(resId: Int) = application.getString(resId)

    /**
     * Wraps the action so the analytics tap, when controlType is set, is logged before the state's
     * action runs. A null controlType skips logging.
     */
    private fun button(
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        descriptionResId: Int,
        state: MediaPlayerState,
        controlType: AnalyticsAudioControlType?,
        action: () -> Unit,
    ) = MediaButtonUiModel.MediaIconButtonInfo(
        buttonIcon = icon,
        action = {
            controlType?.let { state.logPlayerControlTapped(it) }
            action()
        },
        contentDescription = string(descriptionResId),
    )

    /**
     * Passes the state's seekBack function itself, so the button reaches the state's current seek
     * handler.
     */
    private fun replayTen(state: MediaPlayerState) =
        button(Icons.Filled.Replay10, R.string.skip_back_10, state, AnalyticsAudioControlType.TEN_SECOND_RW, state.seekBack)

    /**
     * The forward counterpart, built on state.seekForward.
     */
    private fun forwardTen(state: MediaPlayerState) =
        button(Icons.Filled.Forward10, R.string.skip_forward_10, state, AnalyticsAudioControlType.TEN_SECOND_FF, state.seekForward)

    /**
     * The ten-second buttons' clicks, for callers that act without the button.
     */
    fun onReplayTenClick(state: MediaPlayerState) = replayTen(state).action()

    /**
     * Builds a fresh button only to run its action, so these calls also log the analytics tap,
     * just like a button press.
     */
    fun onForwardTenClick(state: MediaPlayerState) = forwardTen(state).action()

    /**
     * Shares skipToPrev with previousParagraph; only the icon, the description and the analytics
     * type differ.
     */
    private fun previousTrack(state: MediaPlayerState) =
        button(Icons.Filled.SkipPrevious, R.string.previous_track, state, AnalyticsAudioControlType.SKIP_RW, state.skipToPrev)

    /**
     * Shares skipToNext with nextParagraph, in the same way.
     */
    private fun nextTrack(state: MediaPlayerState) =
        button(Icons.Filled.SkipNext, R.string.next_track, state, AnalyticsAudioControlType.SKIP_FF, state.skipToNext)

    /**
     * For text to speech, the same skip action goes back a paragraph.
     */
    private fun previousParagraph(state: MediaPlayerState) =
        button(Icons.Filled.Replay, R.string.previous_paragraph, state, AnalyticsAudioControlType.PARAGRAPH_RW, state.skipToPrev)

    /**
     * For text to speech, the same skip action goes forward a paragraph.
     */
    private fun nextParagraph(state: MediaPlayerState) =
        button(Icons.Filled.Redo, R.string.next_paragraph, state, AnalyticsAudioControlType.PARAGRAPH_FF, state.skipToNext)

    /**
     * Both branches run the same toggle action; isPlaying only picks the icon, the label and the
     * analytics type that is logged.
     */
    private fun playPauseButton(state: MediaPlayerState, isPlaying: Boolean) =
        if (isPlaying) {
            button(Icons.Filled.Pause, R.string.pause, state, AnalyticsAudioControlType.PAUSE, state.toggleMediaLibraryPlayPause)
        } else {
            button(Icons.Filled.PlayArrow, R.string.play, state, AnalyticsAudioControlType.PLAY, state.toggleMediaLibraryPlayPause)
        }

    /** Podcasts replay ten seconds, text to speech goes a paragraph back, video has no button. */
    private fun miniLeftButton(state: MediaPlayerState, item: MediaItem) = when (item.playerStyleType) {
        // A podcast's mini player shows replay ten and forward ten around play.
        MediaLibraryPlayerStyleType.PODCAST -> replayTen(state)
        // A text to speech item's mini player shows paragraph back and forward.
        MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> previousParagraph(state)
        // A video's mini player has no side buttons, so only play and pause remain.
        MediaLibraryPlayerStyleType.VIDEO -> null
        else -> previousTrack(state)
    }

    /**
     * An item without the style extra has a null style and falls to the else branch, so it gets
     * track buttons, like AUDIO.
     */
    private fun miniRightButton(state: MediaPlayerState, item: MediaItem) = when (item.playerStyleType) {
        MediaLibraryPlayerStyleType.PODCAST -> forwardTen(state)
        MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> nextParagraph(state)
        MediaLibraryPlayerStyleType.VIDEO -> null
        else -> nextTrack(state)
    }

    /**
     * The full player's row is outer, inner, play, inner, outer. For AUDIO that is previous track,
     * replay ten, play, forward ten, next track.
     */
    private fun fullLeftOuterButton(state: MediaPlayerState, item: MediaItem) = when (item.playerStyleType) {
        // Text to speech has no outer buttons, which leaves paragraph back, play, paragraph
        // forward.
        MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> null
        else -> previousTrack(state)
    }

    /**
     * Video has no inner buttons, so its full row is previous track, play, next track.
     */
    private fun fullLeftInnerButton(state: MediaPlayerState, item: MediaItem) = when (item.playerStyleType) {
        MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> previousParagraph(state)
        MediaLibraryPlayerStyleType.VIDEO -> null
        else -> replayTen(state)
    }

    /**
     * Mirrors fullLeftInnerButton on the forward side.
     */
    private fun fullRightInnerButton(state: MediaPlayerState, item: MediaItem) = when (item.playerStyleType) {
        MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> nextParagraph(state)
        MediaLibraryPlayerStyleType.VIDEO -> null
        else -> forwardTen(state)
    }

    /**
     * Mirrors fullLeftOuterButton on the forward side.
     */
    private fun fullRightOuterButton(state: MediaPlayerState, item: MediaItem) = when (item.playerStyleType) {
        MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> null
        else -> nextTrack(state)
    }

    /**
     * The full player's More options entry for a menu item MainViewModel lists: Continuous play, checked
     * when on, turns the preference the other way, as Settings > Audio does; Add to playlist minimizes the
     * player and opens the playlists in add mode for the playing item.
     */
    private fun playerMenuItem(state: MediaPlayerState, item: Any?): OverflowMenuItem? = when (item) {
        // The playing item is read when the entry is tapped, not when the menu is built. The
        // player is minimized before the playlist screen opens.
        MediaLibraryOverflowMenuItem.ADD_TO_PLAYLIST -> OverflowMenuItem.MenuItem(R.string.add_to_playlist, Icons.AutoMirrored.Outlined.PlaylistAdd, null) {
            state.onMinimizePlayer()
            state.onAddToPlaylistClick(state.currentMediaItemFlow.value)
        }
        // The enable entry shows no check and sets the preference to true.
        MediaLibraryOverflowMenuItem.ENABLE_AUDIO_CONTINUOUS_PLAY ->
            OverflowMenuItem.MenuItem(R.string.continuous_play, Icons.Default.PlayArrow, null) { state.updateAudioContinuousPlayPref(true) }
        // The disable entry carries the check icon and sets the preference to false. Both entries
        // use the same label.
        MediaLibraryOverflowMenuItem.DISABLE_AUDIO_CONTINUOUS_PLAY ->
            OverflowMenuItem.MenuItem(R.string.continuous_play, Icons.Default.PlayArrow, Icons.Default.Check) { state.updateAudioContinuousPlayPref(false) }
        // This pair writes the separate music continuous-play preference, with the same label and
        // icons as the pair above.
        MediaLibraryOverflowMenuItem.ENABLE_AUDIO_MUSIC_CONTINUOUS_PLAY ->
            OverflowMenuItem.MenuItem(R.string.continuous_play, Icons.Default.PlayArrow, null) { state.updateAudioMusicContinuousPlayPref(true) }
        MediaLibraryOverflowMenuItem.DISABLE_AUDIO_MUSIC_CONTINUOUS_PLAY ->
            OverflowMenuItem.MenuItem(R.string.continuous_play, Icons.Default.PlayArrow, Icons.Default.Check) { state.updateAudioMusicContinuousPlayPref(false) }
        // Shares whatever item is current when the entry is tapped.
        MediaLibraryOverflowMenuItem.SHARE_MEDIA_FILE ->
            OverflowMenuItem.MenuItem(R.string.share, Icons.Default.Share, null) { state.onShareClick(state.currentMediaItemFlow.value) }
        else -> null
    }

    /** Casting is offered for everything except text to speech. */
    private fun castButton(connected: Boolean, item: MediaItem) = MediaButtonUiModel.CastIconButtonInfo(
        buttonIcon = if (connected) Icons.Filled.CastConnected else Icons.Filled.Cast,
        contentDescription = string(R.string.cast_button),
        enabled = item.playerStyleType != MediaLibraryPlayerStyleType.TEXT_TO_SPEECH,
        castManager = castManager,
    )

    /**
     * Radio items get no speed button. The label is the preset's name, or the custom speed value;
     * a tap opens the speed sheet, where a choice is applied and the sheet closes.
     */
    private fun playbackSpeedButton(
        state: MediaPlayerState,
        speedType: MediaLibraryAudioPlaybackSpeedType,
        customSpeed: Float,
        item: MediaItem,
    ): MediaButtonUiModel? {
        // The button is dropped for radio items, and the speed row then has nothing to show.
        if (item.playerStyleType == MediaLibraryPlayerStyleType.RADIO) return null
        // The custom value is put into the format string through toString, so 1.25f is shown as
        // 1.25.
        val label = if (speedType == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) {
            application.getString(R.string.speed_multiplication_factor, customSpeed.toString())
        } else {
            // A preset is labelled by its own string resource.
            string(speedType.stringResId)
        }
        return MediaButtonUiModel.MediaTextButtonInfo(
            text = { Text(label) },
            action = {
                bottomSheetDataFlow.value = mediaLibraryBottomSheetUiData(R.string.playback_speed) {
                    // A chosen preset is applied together with the custom speed currently stored,
                    // so that custom value is kept.
                    PlaybackSpeedSheetContent(state.audioPlaybackSpeedFlow, state.audioPlaybackSpeedCustomFlow) { selected ->
                        state.setPlaybackSpeed(selected, state.audioPlaybackSpeedCustomFlow.value)
                        // The sheet closes at once, without waiting for the speed to take effect.
                        bottomSheetDataFlow.value = null
                    }
                }
            },
            contentDescription = string(R.string.playback_speed),
        )
    }

    /**
     * The label shows the time left while a minute timer runs. A tap opens the sleep timer sheet;
     * a choice is applied in [scope] and the sheet closes.
     */
    private fun sleepButton(
        scope: CoroutineScope,
        state: MediaPlayerState,
        label: String?,
        sleepTimerType: MediaLibrarySleepTimerType,
    ): MediaButtonUiModel {
        // The same action serves both button kinds below, so the sheet opens whether or not a
        // label is shown.
        val action: () -> Unit = {
            bottomSheetDataFlow.value = mediaLibraryBottomSheetUiData(R.string.sleep_timer) {
                SleepTimerSheetContent(mediaLibraryPlayerRepository.mediaLibrarySleepTimerTypeFlow) { selected ->
                    scope.launch { onSleepTimeTypeSelected(selected) }
                    bottomSheetDataFlow.value = null
                }
            }
        }
        // A plain icon appears only when no countdown is running and end of track is not set. For
        // example, OFF with a null label gives an unchecked icon.
        return if (label == null && sleepTimerType != MediaLibrarySleepTimerType.END_OF_TRACK) {
            MediaButtonUiModel.MediaIconButtonInfo(
                buttonIcon = Icons.Filled.Bedtime,
                action = action,
                contentDescription = string(R.string.sleep_timer),
            )
        } else {
            // Any running countdown or end-of-track timer shows as checked. End of track shows no
            // text, while a minute timer shows the time left, such as 1:30 for 90 seconds.
            MediaButtonUiModel.MediaIconTextButtonInfo(
                buttonIcon = Icons.Filled.Bedtime,
                text = if (sleepTimerType == MediaLibrarySleepTimerType.END_OF_TRACK) null else label,
                action = action,
                contentDescription = string(R.string.sleep_timer),
                checked = true,
            )
        }
    }

    /** Video gets no shuffle button; shuffle is enabled for a repeating list of several items. */
    private fun shuffleButton(
        state: MediaPlayerState,
        shuffleOn: Boolean,
        shuffleEnabled: Boolean,
        repeatMode: Int,
        item: MediaItem,
    ): MediaButtonUiModel? {
        // Videos get no shuffle button, so the control disappears instead of being disabled.
        if (item.playerStyleType == MediaLibraryPlayerStyleType.VIDEO) return null
        // Enabled only when the state allows it, repeat-one is not active and the queue holds more
        // than one item. A single item, or repeat-one with any queue, leaves the button disabled.
        return MediaButtonUiModel.MediaIconToggleButtonInfo(
            buttonIcon = if (shuffleOn) Icons.Filled.ShuffleOn else Icons.Filled.Shuffle,
            action = state.toggleShuffle,
            contentDescription = string(if (shuffleOn) R.string.shuffle_off else R.string.shuffle_on),
            enabled = shuffleEnabled && repeatMode != Player.REPEAT_MODE_ONE &&
                state.currentMediaItemsFlow.value.size > 1,
            checked = shuffleOn,
        )
    }

    /** Radio items get no repeat button. Each mode is described by the mode a tap leads to. */
    private fun repeatButton(state: MediaPlayerState, repeatMode: Int, item: MediaItem): MediaButtonUiModel? {
        // Radio items get no repeat button, just as they get no speed button.
        if (item.playerStyleType == MediaLibraryPlayerStyleType.RADIO) return null
        return MediaButtonUiModel.MediaIconToggleButtonInfo(
            buttonIcon = when (repeatMode) {
                // The icon shows the current mode: repeat-one and repeat-all each have an on icon,
                // and any other mode uses the plain one.
                Player.REPEAT_MODE_ONE -> Icons.Filled.RepeatOneOn
                Player.REPEAT_MODE_ALL -> Icons.Filled.RepeatOn
                else -> Icons.Filled.Repeat
            },
            action = state.toggleRepeatMode,
            contentDescription = string(
                when (repeatMode) {
                    // Under REPEAT_MODE_OFF the description reads repeat one, and it reads repeat
                    // all under repeat-one. The button counts as checked in any mode other than
                    // off.
                    Player.REPEAT_MODE_ONE -> R.string.repeat_all
                    Player.REPEAT_MODE_ALL -> R.string.repeat_off
                    else -> R.string.repeat_one
                }
            ),
            checked = repeatMode != Player.REPEAT_MODE_OFF,
        )
    }
}
