/*
 * Holds every argument of PlaylistAudioOptionsBottomSheetContent in one object that is itself a
 * composable lambda. The content can then be stored or passed along as a value and drawn later
 * with exactly these arguments.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

class PlaylistAudioOptionsContentWrapper(
    private val navCollectionMode: Boolean,
    private val audioTypes: List<AudioPlaybackVoiceType>,
    private val selectedAudioPlaylistItems: List<AudioPlaybackVoiceType>,
    private val modifier: Modifier,
    private val subitemId: SubitemId?,
    private val mediaPlayerInfo: MediaPlayerInfo?,
    private val onPlayClick: (AudioPlaybackVoiceType) -> Unit,
    private val onPauseClick: (AudioPlaybackVoiceType) -> Unit,
    private val onAudioTypeSelected: (AudioPlaybackVoiceType) -> Unit,
    private val onRemoveAudioType: (AudioPlaybackVoiceType) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order here must match the callee's
        // parameter list, not the order of this constructor.
        PlaylistAudioOptionsBottomSheetContent(
            navCollectionMode, audioTypes, selectedAudioPlaylistItems, modifier,
            subitemId, mediaPlayerInfo, onPlayClick, onPauseClick, onAudioTypeSelected, onRemoveAudioType
        )
    }
}
