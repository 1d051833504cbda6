/*
 * Holds one user tag as an immutable, Java-serializable value: its id, its name, its creation and
 * modification instants, its annotation status, and flags for unsaved local changes and server
 * sync.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tag

import io.ktor.util.random
import java.io.Serializable
import kotlin.time.Instant
import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.TagId

/**
 * Calls that set dirty or syncedToServer must use the primary constructor, which has no defaults.
 * The secondary constructor reads the clock once for created and again for lastModified, so those
 * two defaults can differ slightly.
 */
data class Tag(
    val id: TagId,
    val name: String,
    val created: Instant,
    val lastModified: Instant,
    val status: AnnotationStatusType,
    val dirty: Boolean,
    val syncedToServer: Boolean
) : Serializable {
    // New tags start out dirty and not yet synced to the server
    constructor(
        id: TagId = TagId(random().toString()),
        name: String,
        created: Instant = Clock.System.now(),
        lastModified: Instant = Clock.System.now(),
        status: AnnotationStatusType = AnnotationStatusType.ACTIVE
    ) : this(
        id = id,
        name = name,
        created = created,
        lastModified = lastModified,
        status = status,
        dirty = true,
        syncedToServer = false
    )
}
