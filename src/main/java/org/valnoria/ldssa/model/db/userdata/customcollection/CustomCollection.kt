/*
 * Describes one user-defined collection row with flags tracking local edits and server sync.
 */
package org.valnoria.ldssa.model.db.userdata.customcollection

import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId

/**
 * Unless overridden, a new instance gets a random UUID-string id, creation time now, ACTIVE
 * status, and counts as dirty but unsynced.
 */
data class CustomCollection(
    val id: CustomCollectionId = CustomCollectionId(UUID.randomUUID().toString()),
    val name: String,
    val position: Int,
    val created: OffsetDateTime = OffsetDateTime.now(),
    val lastModified: OffsetDateTime,
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    val dirty: Boolean = true,
    val dirtyPosition: Boolean = false,
    val syncedToServer: Boolean = false,
)
