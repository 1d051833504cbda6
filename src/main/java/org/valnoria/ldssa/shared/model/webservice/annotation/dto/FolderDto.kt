/*
 * Defines a kotlinx.serialization data class that carries one folder's data. FolderId values are
 * converted by FolderIdSerializer, and the two instants by InstantIso8601Serializer.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.FolderIdSerializer
import kotlin.time.Instant

/**
 * Only folderId is required. Every other property defaults to null, so input that lacks those keys
 * still decodes. Both timestamps are read and written as ISO 8601 text.
 */
@Serializable
data class FolderDto(
    @Serializable(with = FolderIdSerializer::class)
    val folderId: FolderId,
    @Serializable(with = FolderIdSerializer::class)
    val parentFolderId: FolderId? = null,
    val name: String? = null,
    val desc: String? = null,
    val orderedAnnotationIds: List<String>? = null,
    val status: AnnotationStatusType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
)
