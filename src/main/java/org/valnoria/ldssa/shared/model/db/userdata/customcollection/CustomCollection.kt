/*
 * Holds one user-defined collection record with defaults for a new one: an id built from
 * random().toString(), creation at the current clock time, ACTIVE status and dirty true.
 */
package org.valnoria.ldssa.shared.model.db.userdata.customcollection

import io.ktor.util.random
import kotlin.time.Instant
import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId

/**
 * Callers must supply name, position and lastModified; lastModified has no default and is not
 * derived from created.
 */
data class CustomCollection(
    val id: CustomCollectionId = CustomCollectionId(random().toString()),
    val name: String,
    val position: Int,
    val created: Instant = Clock.System.now(),
    val lastModified: Instant,
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    val dirty: Boolean = true,
    val dirtyPosition: Boolean = false,
    val syncedToServer: Boolean = false,
)
