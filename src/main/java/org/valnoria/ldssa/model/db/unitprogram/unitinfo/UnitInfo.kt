package org.valnoria.ldssa.model.db.unitprogram.unitinfo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.DayOfWeek
import java.time.LocalTime
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber

/**
 * unitNumber and name default to fixed values, so every instance built without them shares one
 * primary key. A second such insert conflicts with the first.
 */
@Entity
public data class UnitInfo(

    @PrimaryKey @ColumnInfo(name = "unit_number")
    val unitNumber: UnitNumber = UnitNumber("24601"),

    @ColumnInfo(name = "name")
    val name: String = "Bountiful Hills",

    @ColumnInfo(name = "is_home_unit")
    val isHomeUnit: Boolean = true,

    @ColumnInfo(name = "sacrament_start_time")
    val sacramentStartTime: LocalTime? = null,

    @ColumnInfo(name = "block_start_time")
    val blockStartTime: LocalTime? = null,

    @ColumnInfo(name = "meeting_day_of_week")
    val meetingDayOfWeek: DayOfWeek? = null,

    @ColumnInfo(name = "is_visiting_unit")
    val isVisitingUnit: Boolean = false,
)
