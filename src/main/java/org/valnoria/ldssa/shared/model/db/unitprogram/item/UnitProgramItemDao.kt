package org.valnoria.ldssa.shared.model.db.unitprogram.item

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType

/**
 * The queries and writes of this DAO, as Room implements them in UnitProgramItemDao_Impl.
 */
interface UnitProgramItemDao {
    suspend fun insert(item: UnitProgramItem): Unit

    suspend fun findUnitProgramItemId(monday: LocalDate, type: UnitProgramItemType, unitNumber: UnitNumber?, subOrgId: UnitProgramSubOrgId?): UnitProgramItemId?
}

