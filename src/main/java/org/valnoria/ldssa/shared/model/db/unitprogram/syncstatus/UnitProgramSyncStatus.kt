/*
 * Room entity whose primary key is the pair of id and syncItemType, so one id can hold one row per
 * sync item type.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus

import androidx.room.Entity

import org.valnoria.ldssa.shared.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId

@Entity(primaryKeys = ["id", "syncItemType"])
data class UnitProgramSyncStatus(
    val id: UnitProgramItemId,
    val syncItemType: UnitProgramSyncItemType = UnitProgramSyncItemType.UNIT_PROGRAM_ITEM,
)
