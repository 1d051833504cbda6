/*
 * Room entity for a user folder that can nest under another folder through parentId. Room builds
 * rows with the primary constructor, because @Ignore hides the secondary one from it. The
 * secondary constructor creates a new local folder with a random UUID id, ACTIVE status, no
 * position and both timestamps set to now. Serializable lets a whole Folder be passed where Java
 * serialization is used.
 */
@file:OptIn(ExperimentalUuidApi::class)

package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.FolderId

/**
 * dirty and dirtyPosition are separate flags, so a position-only change can be tracked apart from
 * other edits. The two default timestamps call Clock.System.now() separately, so lastModified may
 * be a few microseconds later than created.
 */
@Entity(tableName = "Folder")
data class Folder(
    @PrimaryKey
    val id: FolderId,
    val parentId: FolderId?,
    val name: String,
    val description: String?,
    val position: Int?,
    val created: Instant,
    val lastModified: Instant,
    val status: AnnotationStatusType,
    val dirty: Boolean,
    val dirtyPosition: Boolean,
    val syncedToServer: Boolean,
) : Serializable {
    // New folders start dirty and not yet synced to the server
    @Ignore
    constructor(
        id: FolderId = FolderId(Uuid.random().toString()),
        parentId: FolderId? = null,
        name: String,
        description: String? = null,
        created: Instant = Clock.System.now(),
        lastModified: Instant = Clock.System.now(),
        status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    ) : this(
        id = id,
        parentId = parentId,
        name = name,
        description = description,
        created = created,
        lastModified = lastModified,
        status = status,
        dirty = true,
        dirtyPosition = false,
        syncedToServer = false,
        position = null,
    )
}
