/*
 * Turns media3 player callbacks into state on a target object, where classId decides both how the
 * target is cast and which callbacks do anything. With the MediaManager target, changes in
 * playing, buffering, readiness, shuffle, repeat, timeline and current item are written into its
 * state flows and passed on to its media listeners. Along the way it reports and monitors
 * progress, saves the position, applies a pending shuffled start and logs analytics. With any
 * other id, only the raw playback state integer is written into a MutableIntState. The target is
 * cast inside each handled callback, so a target that does not match classId fails with a
 * ClassCastException when that callback fires.
 */
package org.valnoria.ldssa.media

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.toMutableStateList
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.type.media.MediaPlaybackState
import org.valnoria.media.data.MediaLibraryMediaPlaybackState

// classId 0 serves the MediaManager; any other id tracks the playback state of a help tip video.
class MediaManagerMediaPlayerListener(
    private val target: Any,
    private val classId: Int,
) : Player.Listener {

    /**
     * Progress is not reported when the items contain text-to-speech. When playback starts, the
     * current progress is sent once right away, and then monitorPlaybackProgress is launched on
     * appScope with mainDispatcher to keep reporting it.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (classId) {
            0 -> {
                (this.target as MediaManager).run {
                    if (isPlaying) {
                        if (!itemsContainTextToSpeech) {
                            informProgress(getCurrentProgress())
                            appScope.launch(mainDispatcher) {
                                monitorPlaybackProgress()
                            }
                        }
                    } else {
                        if (!itemsContainTextToSpeech) {
                            informProgress(getCurrentProgress())
                        }
                        // The position is saved on every stop of playback, whether or not the
                        // items contain text-to-speech.
                        saveCurrentPosition()
                    }

                    // A player that is no longer playing is reported as PAUSED only if the flow is
                    // not already STOPPED. This keeps an idle player shown as stopped instead of
                    // paused.
                    if (isPlaying) {
                        mediaPlaybackStateFlow.value = MediaLibraryMediaPlaybackState.PLAYING
                        mediaListeners.forEach { it.onMediaPlaybackStateChanged(MediaPlaybackState.PLAYING) }
                    } else if (!isPlaying && mediaPlaybackStateFlow.value != MediaLibraryMediaPlaybackState.STOPPED) {
                        mediaPlaybackStateFlow.value = MediaLibraryMediaPlaybackState.PAUSED
                        mediaListeners.forEach { it.onMediaPlaybackStateChanged(MediaPlaybackState.PAUSED) }
                    }

                    // isPlayingFlow is set last, after the state flow and the listeners have been
                    // updated.
                    isPlayingFlow.value = isPlaying
                }
            }
        }
    }

    /**
     * For the MediaManager, each Player.STATE_* value is mapped to a MediaPlaybackState. For any
     * other target, the Player.STATE_* integer is stored as it is.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (classId) {
            0 -> {
                (this.target as MediaManager).run {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            mediaPlaybackStateFlow.value = MediaLibraryMediaPlaybackState.PREPARING
                            mediaListeners.forEach { it.onMediaPlaybackStateChanged(MediaPlaybackState.PREPARING) }
                        }

                        // An idle player maps to STOPPED. This is also the state that the pause
                        // branch of onIsPlayingChanged will not overwrite.
                        Player.STATE_IDLE -> {
                            mediaPlaybackStateFlow.value = MediaLibraryMediaPlaybackState.STOPPED
                            mediaListeners.forEach { it.onMediaPlaybackStateChanged(MediaPlaybackState.STOPPED) }
                        }

                        // On READY, progress is reported and setupPlayback runs. The playWhenReady
                        // value is read before setupPlayback, so the user's earlier play intent
                        // can be restored after a shuffled start.
                        Player.STATE_READY -> {
                            informProgress(getCurrentProgress())
                            currentPlayer()?.let { player ->
                                val wasPlaying = player.playWhenReady
                                setupPlayback()
                                // A pending shuffled start pauses the player, turns shuffle on and
                                // seeks to the first window of the shuffled order. For example,
                                // with a shuffle order of [2, 0, 1] it seeks to window 2. Clearing
                                // the flag afterwards means later READY transitions do not
                                // reshuffle. playWhenReady is then set back to the value read
                                // before.
                                if (startShuffledFlow.value) {
                                    if (wasPlaying) {
                                        player.playWhenReady = false
                                    }
                                    player.shuffleModeEnabled = true
                                    val firstIndex = player.currentTimeline.getFirstWindowIndex(startShuffledFlow.value)
                                    player.seekToDefaultPosition(firstIndex)
                                    startShuffledFlow.value = false
                                    player.playWhenReady = wasPlaying
                                }
                            }
                        }

                        // When the end is reached, the played analytic is logged before close()
                        // runs.
                        Player.STATE_ENDED -> {
                            logMediaPlayedAnalytic()
                            close()
                        }
                    }
                }
            }

            else -> {
                (this.target as MutableIntState).intValue = playbackState
            }
        }
    }

    /**
     * The shuffle flag is mirrored into shuffleModeFlow only while a current player exists.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        when (classId) {
            0 -> {
                (this.target as MediaManager).run {
                    if (currentPlayer() != null) {
                        shuffleModeFlow.value = shuffleModeEnabled
                    }
                }
            }
        }
    }

    /**
     * This callback and the next two have empty bodies, so they have no effect for either kind of
     * target.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    /**
     * An empty timeline leaves currentMediaItemsFlow unchanged. Otherwise the flow is rebuilt as a
     * new snapshot state list from the player's items in shuffled order.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        when (classId) {
            0 -> {
                (this.target as MediaManager).run {
                    if (!timeline.isEmpty) {
                        currentPlayer()?.let { player ->
                            currentMediaItemsFlow.value = player.currentMediaItemsShuffled().toMutableStateList()
                        }
                    }
                }
            }
        }
    }

    /**
     * Before the new item is published, analyticsLastMediaItem is set from currentMediaItem(), and
     * the played analytic is logged if the player is currently playing.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        when (classId) {
            0 -> {
                (this.target as MediaManager).run {
                    analyticsLastMediaItem = currentMediaItem()
                    if (isPlaying()) {
                        logMediaPlayedAnalytic()
                    }
                    // A null item or a player with zero items clears the current item, and no
                    // progress is reported in that case.
                    if (mediaItem == null || (currentPlayer()?.mediaItemCount == 0)) {
                        currentMediaItemFlow.value = null
                    } else {
                        informProgress(getCurrentProgress())
                        currentPlayer()?.let { player ->
                            currentMediaItemFlow.value = player.currentMediaItem
                            // The player's position in milliseconds becomes a Duration, so 1500 ms
                            // is stored as 1.5 seconds.
                            analyticsLastPosition = player.currentPosition.toDuration(DurationUnit.MILLISECONDS)
                        }
                    }
                }
            }
        }
    }

    /**
     * Like shuffle, the repeat mode is copied into repeatModeFlow only while a current player
     * exists.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
        when (classId) {
            0 -> {
                (this.target as MediaManager).run {
                    if (currentPlayer() != null) {
                        repeatModeFlow.value = repeatMode
                    }
                }
            }
        }
    }

    /**
     * Every override from here to the end of the class has an empty body, so none of these
     * callbacks changes any state.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }
}
