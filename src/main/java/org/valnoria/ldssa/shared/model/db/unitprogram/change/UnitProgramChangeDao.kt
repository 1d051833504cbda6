package org.valnoria.ldssa.shared.model.db.unitprogram.change

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfoDaoQuery
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.UnitNumber

/**
 * The queries of the UnitProgramChange table (when each unit's program last changed), which
 * UnitProgramChangeDao_Impl runs against its database.
 */
abstract class UnitProgramChangeDao(private val __db: RoomDatabase) {
    /** When the unit's program last changed, in epoch milliseconds, or null when never recorded. */
    suspend fun findChangeMsByUnitNumber(unitNumber: UnitNumber): Long? =
        performSuspending(__db, true, false, UnitInfoDaoQuery(unitNumber)) as Long?

    /** Stores when the unit's program last changed, replacing the unit's earlier value. */
    suspend fun insert(unitProgramChange: UnitProgramChange) {
        __db.execute("INSERT OR REPLACE INTO `UnitProgramChange` (`unitNumber`,`changed`) VALUES (?,?)") {
            it.bindText(1, unitProgramChange.unitNumber.value)
            it.bindLong(2, unitProgramChange.changed)
        }
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM UnitProgramChange")
    }
}
