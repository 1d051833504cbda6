package org.valnoria.ldssa.shared.model.db.unitprogram.item

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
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

    /** Writes the item and replaces its subitems with [subitems], in one transaction. */
    suspend fun insert(item: UnitProgramItem, subitems: List<UnitProgramSubitem>): Unit

    /** The items changed locally since the last sync (dirty), which the next sync sends. */
    suspend fun getUnitProgramItems(): List<UnitProgramItem>

    suspend fun deleteAll(): Unit

    suspend fun deleteItemsByStatus(status: UnitProgramEntityStatus): Unit

    /** Marks the items sent under [syncItemType] as synced and clears their sync-status rows. */
    suspend fun deleteItemsBySyncStatusItemType(syncItemType: UnitProgramSyncItemType): Unit
}

