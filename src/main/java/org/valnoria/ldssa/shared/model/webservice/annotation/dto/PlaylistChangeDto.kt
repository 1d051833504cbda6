/*
 * Serializable record of one playlist change, carrying the playlist id, change type, timestamp and
 * an optional playlist body.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistIdSerializer

/**
 * The id is encoded through PlaylistIdSerializer. Playlist is nullable but has no default, so
 * under a default Json setup its key must still be present.
 */
@Serializable
data class PlaylistChangeDto(
    @Serializable(with = PlaylistIdSerializer::class)
    val id: PlaylistId,
    val changeType: AnnotationChangeType,
    val timestamp: Instant,
    val playlist: PlaylistDto?,
)
