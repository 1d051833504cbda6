/*
 * Holds one media history entry, with its item and subitem ids, media type, locale, voice type,
 * display text, optional image data and creation instant.
 */
package org.valnoria.ldssa.shared.model.db.userdata.mediahistory

import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType

/**
 * Data-class equality compares all ten properties, created included, so two entries that differ
 * only in time are not equal.
 */
data class MediaHistory(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val type: MediaItemType,
    val locale: LocaleIso3,
    val audioVoiceType: AudioPlaybackVoiceType,
    val title: String,
    val subtitle: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val created: Instant,
)
