/*
 * Holds one week's lessons for display: the week's date, its preformatted label, the chosen
 * lessons and a past-date flag that defaults to false.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem

data class EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem(
    val startDate: LocalDate,
    val formattedStartDate: String,
    val selectedLessonItems: List<SelectedUnitProgramSubitem>,
    val pastDate: Boolean = false,
)
