package org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus

import androidx.room.util.performSuspending

/**
 * Records that the item went out with the current sync, through the DAO's insert adapter; a row
 * with the same id and type is replaced.
 */
suspend fun UnitProgramSyncStatusDao_Impl.insert(unitProgramSyncStatus: UnitProgramSyncStatus): Unit =
    performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfUnitProgramSyncStatus.insert(_connection, unitProgramSyncStatus)
    }
