/*
 * Describes one queued download as a row of Room's DownloadQueueItem table. A row carries its own
 * key id, an Android download id that can be null, the media type and the item and subitem it
 * belongs to, optional video and audio asset ids with a voice type, the source URI and catalog
 * fields. It also carries a processing flag that the DAO's updateProcessing sets.
 * DownloadQueueItemDao_Impl writes and reads each of these properties as its own column.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem

import androidx.room.Entity
import androidx.room.PrimaryKey

import io.ktor.util.random

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Room maps each property to a column of the same name; id is the primary key, so the DAO's INSERT
 * OR REPLACE overwrites any row that already has the same id.
 */
@Entity
data class DownloadQueueItem(
    @PrimaryKey
    val id: DownloadQueueItemId,
    val androidDownloadId: AndroidDownloadId?,
    val mediaType: ItemMediaType,
    val processingDownloadedItem: Boolean,
    val title: String,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val version: String?,
    val videoId: VideoAssetId?,
    val audioId: AudioAssetId?,
    val audioType: AudioPlaybackVoiceType,
    val sourceUri: String,
    val catalogName: String,
    val catalogItemSourceType: CatalogItemSourceType,
) {
    /**
     * Builds an entry that has no Android download id yet. The id comes from random().toString().
     * version starts null, processingDownloadedItem starts false, and catalogName and
     * catalogItemSourceType get fixed defaults. videoId, audioId and audioType default to null,
     * null and DEFAULT.
     */
    constructor(
        mediaType: ItemMediaType,
        title: String,
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        videoId: VideoAssetId? = null,
        audioId: AudioAssetId? = null,
        audioType: AudioPlaybackVoiceType = AudioPlaybackVoiceType.DEFAULT,
        sourceUri: String,
    ) : this(
        id = DownloadQueueItemId(random().toString()),
        androidDownloadId = null,
        mediaType = mediaType,
        processingDownloadedItem = false,
        title = title,
        locale = locale,
        itemId = itemId,
        subitemId = subitemId,
        version = null,
        videoId = videoId,
        audioId = audioId,
        audioType = audioType,
        sourceUri = sourceUri,
        catalogName = "",
        catalogItemSourceType = CatalogItemSourceType.DEFAULT,
    )
}
