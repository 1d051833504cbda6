/*
 * Shows the playlist audio options as a bottom sheet body: a lazily laid out vertical list whose
 * rows come from the playlistAudioOptionsBottomSheetContent builder, run with the list scope as
 * receiver. The builder lambda is cached across recompositions and rebuilt only when one of the
 * data values or callbacks passed in changes. The user's choices of subtitle, audio quality,
 * playback speed and what to play go back to the caller through the callback parameters.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.RichTooltip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.palette.graphics.Palette
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

/**
 * Holds no state beyond the cached content lambda. The modifier is applied to the list but is not
 * a cache key, since the builder never reads it.
 */
@Suppress("LongParameterList")
@Composable
fun PlaylistAudioOptionsBottomSheetContent(
    itemIdInLibrary: Boolean,
    playlistItems: List<PlaylistItem>,
    downloadableAudioTracks: List<PlaylistDownloadableAudioTrackItem>,
    modifier: Modifier = Modifier,
    excludedNarrator: SubitemId?,
    mediaPlayerInfo: MediaPlayerInfo,
    onPlaylistSubtitleChange: (PlaylistSubtitle) -> Unit,
    onPlaylistAudioQualityChange: (PlaylistAudioQuality) -> Unit,
    onPlaybackSpeedChange: (Float) -> Unit,
    onPlayPlaylist: (SubitemId?) -> Unit,
) {
    // The navigation bar inset keeps the last rows from being drawn under the system navigation
    // bar.
    LazyColumn(
        modifier = modifier
            .navigationBarsPadding(),
        content = remember(
            downloadableAudioTracks,
            itemIdInLibrary,
            excludedNarrator,
            mediaPlayerInfo,
            onPlaylistAudioQualityChange,
            onPlaylistSubtitleChange,
            playlistItems,
            onPlayPlaylist,
            onPlaybackSpeedChange,
        ) {
            // Every value the builder reads is a remember key, so leaving one out would keep a
            // stale lambda that still holds the old value. A callback that is a new instance on
            // each recomposition changes its key and rebuilds the list content every time.
            playlistAudioOptionsBottomSheetContent(
                itemIdInLibrary = itemIdInLibrary,
                playlistItems = playlistItems,
                downloadableAudioTracks = downloadableAudioTracks,
                mediaPlayerInfo = mediaPlayerInfo,
                excludedNarrator = excludedNarrator,
                onPlaylistSubtitleChange = onPlaylistSubtitleChange,
                onPlaylistAudioQualityChange = onPlaylistAudioQualityChange,
                onPlaybackSpeedChange = onPlaybackSpeedChange,
                onPlayPlaylist = onPlayPlaylist,
            )
        }
    )
}
