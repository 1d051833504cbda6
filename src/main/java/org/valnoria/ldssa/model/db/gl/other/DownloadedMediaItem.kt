/*
 * Immutable record of one downloaded media entry, identified by locale, item and subitem, with its
 * media type, title, a Long size, the audio voice type and nullable audio and video asset ids.
 */
package org.valnoria.ldssa.model.db.gl.other

import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.AudioAssetId
import org.valnoria.mobile.data.VideoAssetId

data class DownloadedMediaItem(
    val locale: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val mediaType: ItemMediaType,
    val title: String,
    val size: Long,
    val audioType: AudioPlaybackVoiceType,
    val audioId: AudioAssetId?,
    val videoId: VideoAssetId?,
)
