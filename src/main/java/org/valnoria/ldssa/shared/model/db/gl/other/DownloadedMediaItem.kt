/*
 * Immutable description of one downloaded media entry, identified by locale, item and subitem,
 * with its media type, title, size and voice type.
 */
package org.valnoria.ldssa.shared.model.db.gl.other

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Either asset id may be null. As a data class, equality and hashing use all nine properties,
 * including both ids.
 */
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
