/*
 * One row of media history: the item and subitem it refers to, its media and voice types, locale,
 * display text, optional image data and creation time.
 */
package org.valnoria.ldssa.model.db.userdata.mediahistory

import java.time.OffsetDateTime
import org.valnoria.ldssa.media.data.MediaItemType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Only the image renditions and asset id may be null. Every other field is filled from a column
 * that is read as required.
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
    val created: OffsetDateTime,
)
