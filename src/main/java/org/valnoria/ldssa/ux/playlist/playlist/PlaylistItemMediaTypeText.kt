package org.valnoria.ldssa.ux.playlist.playlist

import android.content.Context
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.toStringResId

/**
 * The second line of a playlist item: where the item comes from, followed by the voice of its
 * audio when that is not the default one.
 */
fun AudioPlaybackVoiceType.toUiString(context: Context, item: PlaylistItem): String =
    listOfNotNull(
        item.publication ?: item.author,
        takeIf { it != AudioPlaybackVoiceType.DEFAULT }?.let { context.getString(it.toStringResId()) },
    ).joinToString(" • ")
