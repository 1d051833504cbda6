/*
 * Room entity for an item shared with the user, typed by SharedWithMeType and found by its share
 * key, with timestamps, a status and sync bookkeeping.
 */
package org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import org.valnoria.ldssa.shared.model.domain.type.annotation.SharedWithMeType

/**
 * The index on shareKey speeds lookups by key; it is not unique, so several rows may hold the same
 * key.
 */
@Entity(
    indices = [
        Index("shareKey"),
    ],
)
data class SharedWithMeEntity(
    @PrimaryKey
    val id: SharedWithMeId,

    val sharedType: SharedWithMeType,

    val shareKey: ShareKey,
    val shareAccepted: Instant?,
    val ownerModified: Instant?,
    val playlistId: PlaylistId?,

    val lastModified: Instant,
    val lastUsed: Instant?,
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,

    @Ignore val dirty: Boolean = false,
    @Ignore var lastUsedDirty: Boolean = false,
    val syncedToServer: Boolean = true,
)
