package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek

import kotlinx.datetime.LocalDate

/**
 * pastDate defaults to false; the view model never passes it.
 */
data class EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem(
    val startDate: LocalDate,
    val formattedStartDate: String,
    val selectedLessonItems: List<SelectedLessonItem>,
    val pastDate: Boolean = false,
)
