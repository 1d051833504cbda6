/*
 * Describes one downloaded video as DownloadedVideoDao_Impl reads it back. It holds ids for the
 * row, item, subitem and video asset, a locale, a title, a size as a Long, and a lastAccessed time
 * that may be null.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedvideo

import kotlin.time.Instant
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.DownloadedVideoId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class DownloadedVideo(
    val id: DownloadedVideoId,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val videoId: VideoAssetId,
    val title: String,
    val size: Long,
    val lastAccessed: Instant?,
)
