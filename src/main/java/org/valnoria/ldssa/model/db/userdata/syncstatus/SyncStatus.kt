/*
 * Room entity for the sync_status table, keyed by the pair of id and sync_type.
 */
package org.valnoria.ldssa.model.db.userdata.syncstatus

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.ldssa.model.db.types.SyncItemType

@Entity("sync_status", primaryKeys = ["id", "sync_type"])
data class SyncStatus(
    val id: String,
    @ColumnInfo("sync_type")
    val syncItemType: SyncItemType,
)
