/*
 * Room entity describing one downloaded video: its owning item, subitem and locale, its video
 * asset id, title, size and an optional last-accessed time.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.domain.inlinevalue.DownloadedVideoId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.VideoAssetId

/**
 * Rows are keyed by a single id column, so several rows may share the same item, subitem and
 * locale; no indices are declared.
 */
@Entity(
    tableName = "downloadedVideo",
)
/**
 * Room needs a registered type converter to store the OffsetDateTime column.
 */
data class DownloadedVideo(
    @PrimaryKey @ColumnInfo(name = "id") val id: DownloadedVideoId,
    @ColumnInfo(name = "locale") val locale: LocaleIso3,
    @ColumnInfo(name = "itemId") val itemId: ItemId,
    @ColumnInfo(name = "subitemId") val subitemId: SubitemId,
    @ColumnInfo(name = "videoId") val videoId: VideoAssetId,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "size") val size: Long,
    @ColumnInfo(name = "lastAccessed") val lastAccessed: OffsetDateTime?,
)
