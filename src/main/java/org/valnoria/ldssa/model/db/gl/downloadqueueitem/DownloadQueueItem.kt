/*
 * Defines a Room table row for one queued download: the item, subitem, locale and media it
 * targets, where it comes from, and whether it is being processed. Only mediaType, title, locale,
 * itemId, subitemId and sourceUri must be supplied; every other field has a default.
 */
package org.valnoria.ldssa.model.db.gl.downloadqueueitem

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.AndroidDownloadId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.AudioAssetId
import org.valnoria.mobile.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId
import java.util.UUID

/**
 * Separate single-column indices on itemId, subitemId, videoId and audioId let queries filter
 * queue rows by any one of them. The primary key defaults to a fresh random UUID string, so copy()
 * keeps the same id unless a new one is passed.
 */
@Entity(indices = [Index("itemId"), Index("subitemId"), Index("videoId"), Index("audioId")])
data class DownloadQueueItem(
    @PrimaryKey
    val id: DownloadQueueItemId = DownloadQueueItemId(UUID.randomUUID().toString()),

    val androidDownloadId: AndroidDownloadId = AndroidDownloadId(0L),
    val mediaType: ItemMediaType,
    val processingDownloadedItem: Boolean = false,

    val title: String,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val version: String? = null,

    val videoId: VideoAssetId? = null,
    val audioId: AudioAssetId? = null,
    val audioType: AudioPlaybackVoiceType = AudioPlaybackVoiceType.DEFAULT,

    val sourceUri: String,
    val catalogName: String = "",
    val catalogItemSourceType: CatalogItemSourceType = CatalogItemSourceType.DEFAULT,
)
