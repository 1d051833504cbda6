/*
 * Lays out the playlist audio sheet's audio type list as a LazyColumn kept clear of the navigation
 * bar. Its rows are built by PlaylistAudioOptionsLazyListContent from the audio types, mode,
 * subitem, player info and selection, together with the four callbacks.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

/**
 * The audio type list of the playlist audio sheet: one row per audio type (see
 * [PlaylistAudioOptionsLazyListContent]). A null modifier stands for the plain Modifier.
 */
@Suppress("LongParameterList")
@Composable
fun PlaylistAudioOptionsBottomSheetContent(
    navCollectionMode: Boolean,
    audioTypes: List<AudioPlaybackVoiceType>,
    selectedAudioPlaylistItems: List<AudioPlaybackVoiceType>,
    modifier: Modifier?,
    subitemId: SubitemId?,
    mediaPlayerInfo: MediaPlayerInfo?,
    onPlayClick: (AudioPlaybackVoiceType) -> Unit,
    onPauseClick: (AudioPlaybackVoiceType) -> Unit,
    onAudioTypeSelected: (AudioPlaybackVoiceType) -> Unit,
    onRemoveAudioType: (AudioPlaybackVoiceType) -> Unit,
) {
    // navigationBarsPadding comes after the caller's modifier so the last row stays above the
    // system navigation bar. The arguments are positional and follow that function's order rather
    // than this one's: pause comes before play, so swapping two of them would swap their actions.
    LazyColumn(
        modifier = (modifier ?: Modifier).navigationBarsPadding(),
        content = PlaylistAudioOptionsLazyListContent(
            audioTypes, navCollectionMode, subitemId, mediaPlayerInfo, onPauseClick, onPlayClick,
            selectedAudioPlaylistItems, onRemoveAudioType, onAudioTypeSelected,
        ),
    )
}
