package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistItemDto

/**
 * Stored media types and voice types share their names. A stored type with no voice of that name
 * (unknown, midi, video) reads as DEFAULT, and DEFAULT is stored as UNKNOWN.
 */
fun PlaylistMediaType.toAudioPlaybackVoiceType(): AudioPlaybackVoiceType =
    AudioPlaybackVoiceType.entries.firstOrNull { it.name == name } ?: AudioPlaybackVoiceType.DEFAULT

fun AudioPlaybackVoiceType.toPlaylistMediaType(): PlaylistMediaType =
    PlaylistMediaType.entries.firstOrNull { it.name == name } ?: PlaylistMediaType.UNKNOWN

fun PlaylistItemEntity.toDomain(): PlaylistItem = PlaylistItem(
    id = id,
    playlistId = playlistId,
    position = position,
    assetId = assetId,
    title = title,
    author = author,
    publication = publication,
    mediaType = mediaType.toAudioPlaybackVoiceType(),
    locale = locale,
    imageAssetId = imageAssetId,
    shareUrl = shareUrl,
    added = added,
    sourceType = sourceType,
)

fun PlaylistItem.toEntity(): PlaylistItemEntity = PlaylistItemEntity(
    id = id,
    playlistId = playlistId,
    position = position,
    assetId = assetId,
    title = title,
    author = author,
    publication = publication,
    mediaType = mediaType.toPlaylistMediaType(),
    locale = locale,
    imageAssetId = imageAssetId,
    shareUrl = shareUrl,
    added = added,
    sourceType = sourceType,
)

/**
 * The service sends no source type for an item, so it is stored as DEFAULT, as for an item whose
 * catalog has none.
 */
fun PlaylistItemDto.toEntity(): PlaylistItemEntity = PlaylistItemEntity(
    id = id,
    playlistId = playlistId,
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
    sourceType = CatalogItemSourceType.DEFAULT,
)

/**
 * A playlist as the service sent it: already in sync, so neither dirty flag is set. A missing
 * status reads as ACTIVE.
 */
fun PlaylistDto.toEntity(sharedByAccountId: ShareKey?, shareType: ShareType): PlaylistEntity = PlaylistEntity(
    id = id,
    title = title,
    description = description,
    position = position,
    shareKey = sharedByAccountId,
    shareType = shareType,
    createdByApp = createdByApp,
    created = created,
    lastModified = lastModified,
    lastUsed = lastUsed,
    status = status ?: AnnotationStatusType.ACTIVE,
    dirty = false,
    lastUsedDirty = false,
    syncedToServer = true,
)
