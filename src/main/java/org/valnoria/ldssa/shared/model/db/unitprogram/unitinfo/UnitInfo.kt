/*
 * Room entity for one unit, keyed by unitNumber, with its name, home and visiting flags and
 * optional meeting times and day. The one-argument constructor builds a home, non-visiting row
 * with a fixed name, null times and a null meeting day.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime

import org.valnoria.ldssa.shared.model.domain.UnitNumber

@Entity
data class UnitInfo(
    @PrimaryKey val unitNumber: UnitNumber,
    val name: String,
    val isHomeUnit: Boolean,
    val sacramentStartTime: LocalTime?,
    val blockStartTime: LocalTime?,
    val meetingDayOfWeek: DayOfWeek?,
    val isVisitingUnit: Boolean,
) {
    constructor(unitNumber: UnitNumber) : this(
        unitNumber = unitNumber,
        name = "Bountiful Hills",
        isHomeUnit = true,
        sacramentStartTime = null,
        blockStartTime = null,
        meetingDayOfWeek = null,
        isVisitingUnit = false,
    )
}
