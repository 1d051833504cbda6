/*
 * Records one folder change as a serializable value: the folder id, the change type, when it
 * happened and, optionally, the folder itself.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.FolderId

/**
 * Every property defaults to null, so absent keys decode without error, and timestamp goes through
 * InstantIso8601Serializer rather than the default Instant handling.
 */
@Serializable
data class FolderChangeDto(
    val id: FolderId? = null,
    val changeType: AnnotationChangeType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    val folder: FolderDto? = null,
)
