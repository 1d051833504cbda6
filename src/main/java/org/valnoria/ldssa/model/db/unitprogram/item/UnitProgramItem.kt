/*
 * Holds one unit program item as a Room table row, keyed by a random UUID string and tied to a
 * unit number and sub-organization id, with a start date, optional end date, type, optional start
 * time and text fields. Sync state lives in two flags, so a new item starts dirty and unsynced.
 */
package org.valnoria.ldssa.model.db.unitprogram.item

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldssa.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramItemId
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubOrgId

/**
 * Defaults are evaluated at construction, so each new instance gets a fresh id and the current
 * time, but copy() keeps the old id and lastModified unless new values are passed. The SQL column
 * defaults set dirty to 1 and syncedToServer to 0 for inserts that leave them out.
 */
@Entity
data class UnitProgramItem(
    @PrimaryKey @ColumnInfo val id: UnitProgramItemId = UnitProgramItemId(UUID.randomUUID().toString()),
    @ColumnInfo val unitNumber: UnitNumber,
    @ColumnInfo val subOrgId: UnitProgramSubOrgId,
    @ColumnInfo val startDate: LocalDate,
    @ColumnInfo val endDate: LocalDate? = null,
    @ColumnInfo val type: UnitProgramItemType,
    @ColumnInfo val startTime: LocalTime?,
    @ColumnInfo val title: String,
    @ColumnInfo val description: String? = null,
    @ColumnInfo val location: String? = null,
    @ColumnInfo val presiding: String? = null,
    @ColumnInfo val conducting: String? = null,
    @ColumnInfo val accompanist: String? = null,
    @ColumnInfo val chorister: String? = null,
    @ColumnInfo val created: OffsetDateTime? = OffsetDateTime.now(),
    @ColumnInfo val lastModified: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo val status: UnitProgramEntityStatus = UnitProgramEntityStatus.ACTIVE,
    @ColumnInfo(defaultValue = "1") val dirty: Boolean = true,
    @ColumnInfo(defaultValue = "0") val syncedToServer: Boolean = false,
)
