/*
 * Plain data holder for one playlist: its title, optional description, position, sharing fields,
 * timestamps and status. Unless a caller passes other values, a new instance is marked dirty, not
 * synced to the server, has lastUsedDirty false, and takes createdByApp from a fixed string.
 */
package org.valnoria.ldssa.shared.model.db.userdata.playlist

import kotlin.time.Instant

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

data class PlaylistEntity(
    val id: PlaylistId,
    val title: String,
    val description: String?,
    val position: Int,
    val shareKey: ShareKey?,
    val shareType: ShareType,
    val createdByApp: String = "GOSPEL_LIBRARY",
    val created: Instant,
    val lastModified: Instant,
    val lastUsed: Instant?,
    val status: AnnotationStatusType,
    val dirty: Boolean = true,
    val lastUsedDirty: Boolean = false,
    val syncedToServer: Boolean = false,
)
