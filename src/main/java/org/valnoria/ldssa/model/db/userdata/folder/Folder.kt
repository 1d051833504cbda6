/*
 * Models a folder that can nest under a parent folder, with flags that track unsynced changes.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import java.io.Serializable
import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

/**
 * Each construction without explicit values gets a fresh random UUID id and the current time for
 * both timestamps; new folders start ACTIVE, dirty and unsynced.
 */
data class Folder(
    val id: FolderId = FolderId(UUID.randomUUID().toString()),
    val parentId: FolderId? = null,
    val name: String,
    val description: String? = null,
    val position: Int? = null,
    val created: OffsetDateTime = OffsetDateTime.now(),
    val lastModified: OffsetDateTime = OffsetDateTime.now(),
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    val dirty: Boolean = true,
    val dirtyPosition: Boolean = false,
    val syncedToServer: Boolean = false,
) : Serializable
