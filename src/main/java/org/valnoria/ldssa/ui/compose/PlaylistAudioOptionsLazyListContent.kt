/*
 * Builds one row per audio type inside a lazy list. Each row has the type's label, a play or pause
 * button when not in nav collection mode, and a checkbox that shows whether the type is among the
 * selected playlist items. No state is held here: clicks go straight to the supplied callbacks,
 * and rows change only when the caller recomposes with new lists or new player info.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.media.getAudioType
import org.valnoria.ldssa.media.getSubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.toStringResId
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

class PlaylistAudioOptionsLazyListContent(
    private val audioTypes: List<AudioPlaybackVoiceType>,
    private val navCollectionMode: Boolean,
    private val subitemId: SubitemId?,
    private val mediaPlayerInfo: MediaPlayerInfo?,
    private val onPauseClick: (AudioPlaybackVoiceType) -> Unit,
    private val onPlayClick: (AudioPlaybackVoiceType) -> Unit,
    private val selectedAudioPlaylistItems: List<AudioPlaybackVoiceType>,
    private val onRemoveAudioType: (AudioPlaybackVoiceType) -> Unit,
    private val onAudioTypeSelected: (AudioPlaybackVoiceType) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Runs in the caller's LazyListScope, so these rows are added to whichever list invokes it,
     * alongside that list's other items.
     */
    override fun invoke(
        scope: LazyListScope
    ) = scope.run {
        // An empty audioTypes list produces no rows. The type's name, as the audio settings show
        // it, is the headline.
        items(audioTypes) { audioType ->
            ListItem(headlineContent = { Text(text = stringResource(audioType.toStringResId())) },
                leadingContent = {
                    if (!navCollectionMode) {
                        // If mediaPlayerInfo is null or has no current item, no row can match the
                        // playing type, so every row gets a play button.
                        val currentAudioMediaItem = mediaPlayerInfo?.currentMediaItem
                        val currentSubitemId = currentAudioMediaItem?.getSubitemId()
                        // The playing item's audio type counts only when that item belongs to this
                        // sheet's subitem. For example, if type X is playing for another subitem,
                        // row X here still shows play.
                        val currentAudioType = if (subitemId == currentSubitemId) {
                            currentAudioMediaItem?.getAudioType()
                        } else null
                        // Pause is only offered for the audio type that is currently playing in the visible player
                        if (subitemId == currentSubitemId && audioType == currentAudioType && mediaPlayerInfo?.mediaPlayerVisible == true && mediaPlayerInfo.isPlaying) {
                            // Pause needs all four conditions: same subitem, same type, a visible
                            // player and active playback. A visible player that is paused still
                            // gets play.
                            FilledTonalIconButton(
                                onClick = { onPauseClick(audioType) },
                                content = { Icon(imageVector = Icons.Filled.Pause, contentDescription = null) }
                            )
                        } else {
                            FilledTonalIconButton(
                                onClick = { onPlayClick(audioType) },
                                content = { Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null) }
                            )
                        }
                    }
                },
                trailingContent = {
                    val checked = selectedAudioPlaylistItems.contains(audioType)
                    Checkbox(
                        checked = checked,
                        onCheckedChange = {
                            if (checked) {
                                // The new value given to onCheckedChange is ignored. The action
                                // follows checked, which is read from selectedAudioPlaylistItems,
                                // so a checked box always requests removal, and the box flips only
                                // after the caller updates that list.
                                onRemoveAudioType(audioType)
                            } else {
                                onAudioTypeSelected(audioType)
                            }
                        }
                    )
                },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
        }
    }
}
