/*
 * Holds one audio track in a playlist: its position, audio and image asset ids, display text,
 * voice type, locale, source type and optional time added. A secondary constructor builds a new
 * item for a given playlist, defaults author and shareUrl to null and fills the item id from a
 * random value.
 */
package org.valnoria.ldssa.shared.model.domain.playlist

import io.ktor.util.random
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

data class PlaylistItem(
    val id: PlaylistItemId,
    val playlistId: PlaylistId,
    val position: Int,
    val assetId: AudioAssetId,
    val title: String,
    val author: String?,
    val publication: String?,
    val mediaType: AudioPlaybackVoiceType,
    val locale: LocaleIso3,
    val imageAssetId: ImageAssetId?,
    val shareUrl: String?,
    val added: Instant?,
    val sourceType: CatalogItemSourceType,
) {
    /**
     * The parameter named id is the owning PlaylistId, not the item id, and it is passed on as
     * playlistId.
     */
    constructor(
        id: PlaylistId,
        position: Int,
        assetId: AudioAssetId,
        title: String,
        author: String? = null,
        publication: String?,
        mediaType: AudioPlaybackVoiceType,
        locale: LocaleIso3,
        imageAssetId: ImageAssetId?,
        shareUrl: String? = null,
        added: Instant?,
        sourceType: CatalogItemSourceType,
    ) : this(
        id = PlaylistItemId(random().toString()),
        playlistId = id,
        position = position,
        assetId = assetId,
        title = title,
        author = author,
        publication = publication,
        mediaType = mediaType,
        locale = locale,
        imageAssetId = imageAssetId,
        shareUrl = shareUrl,
        added = added,
        sourceType = sourceType,
    )
}
