/*
 * Holds one playlist entry as an immutable record: the playlist it belongs to, its position, the
 * audio asset to play, display text, media type, locale, an optional image and share link, and its
 * catalog source type.
 */
package org.valnoria.ldssa.shared.model.db.userdata.playlistitem

import kotlin.time.Instant
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType

/**
 * As a data class, equality and copy() cover all thirteen fields, including position and added.
 */
data class PlaylistItemEntity(
    val id: PlaylistItemId,
    val playlistId: PlaylistId,
    val position: Int,
    val assetId: AudioAssetId,
    val title: String,
    val author: String?,
    val publication: String?,
    val mediaType: PlaylistMediaType,
    val locale: LocaleIso3,
    val imageAssetId: ImageAssetId?,
    val shareUrl: String?,
    val added: Instant?,
    val sourceType: CatalogItemSourceType,
)
