/*
 * Bundles a playlist item id, an optional subitem id and an audio voice type into one value with
 * data-class equality and copy.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

data class PlaylistItemSubitemIdAudioType(
    val playlistItemId: PlaylistItemId,
    val subitemId: SubitemId?,
    val audioType: AudioPlaybackVoiceType,
)
