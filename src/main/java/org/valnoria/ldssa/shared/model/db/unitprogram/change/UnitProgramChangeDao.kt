package org.valnoria.ldssa.shared.model.db.unitprogram.change

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfoDaoQuery
import org.valnoria.ldssa.shared.model.domain.UnitNumber

/**
 * The queries of the UnitProgramChange table (when each unit's program last changed), which
 * UnitProgramChangeDao_Impl runs against its database.
 */
abstract class UnitProgramChangeDao(private val __db: RoomDatabase) {
    /** When the unit's program last changed, in epoch milliseconds, or null when never recorded. */
    suspend fun findChangeMsByUnitNumber(unitNumber: UnitNumber): Long? =
        performSuspending(__db, true, false, UnitInfoDaoQuery(unitNumber)) as Long?
}
