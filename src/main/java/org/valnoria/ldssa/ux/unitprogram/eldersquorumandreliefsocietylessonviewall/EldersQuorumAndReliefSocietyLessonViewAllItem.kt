/*
 * One day's entry in the lesson list: its date, the header text shown for it, the lessons chosen
 * for it and a flag that dims past days.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem

data class EldersQuorumAndReliefSocietyLessonViewAllItem(
    val startDate: LocalDate,
    var formattedStartDate: String = "",
    val selectedLessonItems: MutableList<SelectedUnitProgramSubitem> = mutableListOf(),
    var pastDate: Boolean = false,
)
