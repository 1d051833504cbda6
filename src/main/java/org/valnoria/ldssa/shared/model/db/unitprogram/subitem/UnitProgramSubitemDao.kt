package org.valnoria.ldssa.shared.model.db.unitprogram.subitem

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType

/**
 * The queries and writes of this DAO, as Room implements them in UnitProgramSubitemDao_Impl.
 */
interface UnitProgramSubitemDao {
    suspend fun insert(row: UnitProgramSubitem): Unit

    suspend fun delete(row: UnitProgramSubitem): Unit

    suspend fun update(row: UnitProgramSubitem): Unit

    /** Every subitem of every unit. */
    suspend fun getAll(): List<UnitProgramSubitem>

    /** The subitems of one item, in position order. */
    suspend fun getUnitProgramSubItems(unitProgramItemId: UnitProgramItemId): List<UnitProgramSubitem>

    suspend fun deleteAll(): Unit

    suspend fun getMaxPosition(unitNumber: UnitNumber?,date: LocalDate?,unitProgramItemType: UnitProgramItemType): Int?

    suspend fun findUnitProgramSubitemById(id: UnitProgramSubitemId): UnitProgramSubitem?

    /** The subitem of that id together with its item, or null when there is none. */
    suspend fun findSubitemWithItemById(id: UnitProgramSubitemId): UnitProgramSubitemWithUnitProgramItem?

    suspend fun getUnitProgramSubitems(itemType: UnitProgramItemType, date: LocalDate, subUnitNumber: UnitNumber?): List<UnitProgramSubitem>

    suspend fun batchInsertUnitProgramSubitems(rows: List<UnitProgramSubitem>): Unit

    suspend fun batchDeleteUnitProgramSubitems(rows: List<UnitProgramSubitem>): Unit

    /** The subitems of the unit's items of one type on one date, in position order. */
    fun getSubitemsByUnitDateAndItemType(unitNumber: UnitNumber, unitProgramItemType: UnitProgramItemType, date: LocalDate): Flow<List<UnitProgramSubitemWithUnitProgramItem>>

    /** The unit's subitems of one type whose title or number contains [filterText]. */
    fun getSubitemsByTypeAndUnit(unitProgramSubitemType: UnitProgramSubitemType, unitNumber: UnitNumber, filterText: String): Flow<List<UnitProgramSubitemWithUnitProgramItem>>

    /** The unit's subitems of one type on one date, in position order. */
    fun getSubitemsByTypeDateAndUnit(unitProgramSubitemType: UnitProgramSubitemType, date: LocalDate, unitNumber: UnitNumber): Flow<List<UnitProgramSubitemWithUnitProgramItem>>

    /** The unit's subitems of one type in items of one type, by date and position. */
    fun getSubitemsByTypeItemTypeAndUnit(unitProgramSubitemType: UnitProgramSubitemType, unitProgramItemType: UnitProgramItemType, unitNumber: UnitNumber): Flow<List<UnitProgramSubitemWithUnitProgramItem>>
}

