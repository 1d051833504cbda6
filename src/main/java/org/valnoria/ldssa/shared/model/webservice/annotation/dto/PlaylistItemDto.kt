/*
 * Carries one playlist entry as exchanged with the web service, in a form kotlinx.serialization
 * can encode and decode. The entry sits at an integer position within the playlist given by
 * playlistId and points to an audio asset, with optional author, publication, image, share link
 * and added time.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.AudioAssetIdSerializer
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.LocaleIso3Serializer
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistIdSerializer
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemIdSerializer
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType

/**
 * Each identifier and the locale go through their paired serializers, and mediaType goes through
 * PlaylistMediaTypeSerializer, so an unrecognised media type name decodes to UNKNOWN instead of
 * failing the whole item.
 */
@Serializable
data class PlaylistItemDto(
    @Serializable(with = PlaylistItemIdSerializer::class)
    val id: PlaylistItemId,
    @Serializable(with = PlaylistIdSerializer::class)
    val playlistId: PlaylistId,
    val position: Int,
    @Serializable(with = AudioAssetIdSerializer::class)
    val assetId: AudioAssetId,
    val title: String,
    val author: String?,
    val publication: String?,
    @Serializable(with = PlaylistMediaTypeSerializer::class)
    val mediaType: PlaylistMediaType,
    @Serializable(with = LocaleIso3Serializer::class)
    val locale: LocaleIso3,
    @Serializable(with = ImageAssetIdSerializer::class)
    val imageAssetId: ImageAssetId?,
    val shareUrl: String?,
    val added: Instant?,
)
