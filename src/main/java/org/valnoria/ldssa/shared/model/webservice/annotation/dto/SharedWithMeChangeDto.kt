/*
 * Describes one change to a shared-with-me entry as a serializable record with its id, change
 * type, ISO 8601 timestamp and optional entry payload.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.ShareWithMeIdSerializer
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import kotlin.time.Instant

/**
 * The sharedWithMe body is nullable, so a change record can be encoded without the entry's
 * content.
 */
@Serializable
data class SharedWithMeChangeDto(
    @Serializable(with = ShareWithMeIdSerializer::class)
    val id: SharedWithMeId,
    val changeType: AnnotationChangeType,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant,
    val sharedWithMe: SharedWithMeResponseDto?
)
