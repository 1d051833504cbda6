/*
 * Defines the kotlinx.serialization shape of a playlist exchanged with the annotation web service,
 * carrying its nested items, timestamps and status.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistIdSerializer

/**
 * Two properties use different wire keys, position as "sort" and lastModified as "timestamp". A
 * missing "sort" decodes to 0, and id goes through PlaylistIdSerializer rather than a default
 * serializer.
 */
@Serializable
data class PlaylistDto(
    @Serializable(with = PlaylistIdSerializer::class)
    val id: PlaylistId,
    val title: String,
    val description: String?,
    @SerialName("sort")
    val position: Int = 0,
    val playlistItems: ArrayList<PlaylistItemDto>?,
    val createdByApp: String,
    val created: Instant,
    @SerialName("timestamp") val lastModified: Instant,
    val lastUsed: Instant?,
    val status: AnnotationStatusType?,
)
