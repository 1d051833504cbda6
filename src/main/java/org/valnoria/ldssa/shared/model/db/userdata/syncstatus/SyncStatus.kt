/*
 * Room entity pairing a String id with a SyncItemType that may be null; SyncStatusDao_Impl stores
 * null as SQL NULL.
 */
package org.valnoria.ldssa.shared.model.db.userdata.syncstatus

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.shared.model.db.types.SyncItemType

@Entity
data class SyncStatus(
    @PrimaryKey val id: String,
    val syncItemType: SyncItemType?,
)
