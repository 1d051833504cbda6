/*
 * Room entity holding one unit's name, meeting day and start times, keyed by unitNumber.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitinfo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.DayOfWeek
import java.time.LocalTime
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber

/**
 * Every field has a default, so UnitInfo() builds a home, non-visiting unit with a fixed number
 * and name and no schedule. Two rows built this way share a primary key.
 */
@Entity
public data class UnitInfo(

    @PrimaryKey @ColumnInfo(name = "unitNumber")
    val unitNumber: UnitNumber = UnitNumber("24601"),

    @ColumnInfo(name = "name")
    val name: String = "Bountiful Hills",

    @ColumnInfo(name = "isHomeUnit")
    val isHomeUnit: Boolean = true,

    @ColumnInfo(name = "sacramentStartTime")
    val sacramentStartTime: LocalTime? = null,

    @ColumnInfo(name = "blockStartTime")
    val blockStartTime: LocalTime? = null,

    @ColumnInfo(name = "meetingDayOfWeek")
    val meetingDayOfWeek: DayOfWeek? = null,

    @ColumnInfo(name = "isVisitingUnit")
    val isVisitingUnit: Boolean = false,
)
