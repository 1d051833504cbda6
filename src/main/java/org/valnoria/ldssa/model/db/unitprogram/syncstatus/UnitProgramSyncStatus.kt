/*
 * Pairs a unit program item id with its sync item type. It has no @Entity, so Room maps query
 * columns id and sync_item_type onto it.
 */
package org.valnoria.ldssa.model.db.unitprogram.syncstatus

import androidx.room.ColumnInfo
import org.valnoria.ldssa.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramItemId

public data class UnitProgramSyncStatus(
    /** The [UnitProgramItemId] */
    @ColumnInfo(name = "id")
    val id: UnitProgramItemId,

    @ColumnInfo(name = "sync_item_type")
    val syncItemType: UnitProgramSyncItemType
)
