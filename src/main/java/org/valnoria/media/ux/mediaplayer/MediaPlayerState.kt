package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioControlType
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.media.common.MediaLibraryMediaProgress
import org.valnoria.media.data.MediaLibraryMediaPlaybackState
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * The media player's state as the main view model hands it to the anchored player: the flows the
 * player reads, then the callbacks it invokes. Built once per view model; equality compares every
 * property, lambdas by reference.
 */
data class MediaPlayerState(
    val mediaPlayerVisibleFlow: StateFlow<Boolean>,
    val requestMinimizePlayerFlow: MutableEventStateFlow<Boolean>,
    val currentMediaItemFlow: StateFlow<MediaItem?>,
    val currentMediaItemsFlow: StateFlow<SnapshotStateList<MediaItem>>,
    val mediaLibraryOverflowMenuFlow: StateFlow<List<*>?>,
    val selectedMediaFlow: StateFlow<*>,
    val mediaPlaybackStateFlow: StateFlow<MediaLibraryMediaPlaybackState>,
    val mediaProgressFlow: StateFlow<MediaLibraryMediaProgress>,
    val isPlayingFlow: StateFlow<Boolean>,
    val isCastingFlow: StateFlow<Boolean>,
    val audioPlaybackSpeedFlow: StateFlow<MediaLibraryAudioPlaybackSpeedType>,
    val audioPlaybackSpeedCustomFlow: StateFlow<Float>,
    val shuffleModeButtonEnabledFlow: StateFlow<Boolean>,
    val shuffleModeFlow: StateFlow<Boolean>,
    val repeatModeFlow: StateFlow<Int>,
    val toggleMediaLibraryPlayPause: () -> Unit,
    val skipToNext: () -> Unit,
    val skipToPrev: () -> Unit,
    val seekForward: () -> Unit,
    val seekBack: () -> Unit,
    val toggleShuffle: () -> Unit,
    val toggleRepeatMode: () -> Unit,
    val seekTo: (Long) -> Unit,
    val setRepeatMode: (Int) -> Unit,
    val skipToDefaultItem: () -> Unit,
    val setMediaLibraryPlaybackState: (MediaLibraryMediaPlaybackState) -> Unit,
    val setPlaybackSpeed: (MediaLibraryAudioPlaybackSpeedType, Float) -> Unit,
    val skipToMediaItem: (String, Int) -> Unit,
    val updateAudioContinuousPlayPref: (Boolean) -> Unit,
    val updateAudioMusicContinuousPlayPref: (Boolean) -> Unit,
    val onShareClick: (MediaItem?) -> Unit,
    val onAddToPlaylistClick: (MediaItem?) -> Unit,
    val onMinimizePlayer: () -> Unit,
    val onDismissDialog: () -> Unit,
    val stop: () -> Unit,
    val onExpandPlayer: () -> Unit,
    val onCollapsePlayer: () -> Unit,
    val onClosePlayer: () -> Unit,
    val logAudioSpeedChanged: (MediaLibraryAudioPlaybackSpeedType, MediaUtil.SpeedType) -> Unit,
    val onTitleClick: (MediaItem?) -> Unit,
    val moveMediaItem: (Int, Int) -> Unit,
    val removeMediaItem: (Int) -> Unit,
    val logPlayerControlTapped: (AnalyticsAudioControlType) -> Unit,
)
