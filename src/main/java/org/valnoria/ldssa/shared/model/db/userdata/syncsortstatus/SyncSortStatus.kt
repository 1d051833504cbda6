/*
 * Room entity pairing a String id with a non-null SyncItemType.
 */
package org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.shared.model.db.types.SyncItemType

@Entity
data class SyncSortStatus(
    @PrimaryKey val id: String,
    val syncItemType: SyncItemType,
)
