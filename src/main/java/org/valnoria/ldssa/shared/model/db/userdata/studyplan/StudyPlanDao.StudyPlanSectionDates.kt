/*
 * Holds the start and end dates of one study plan section.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import kotlinx.datetime.LocalDate

data class StudyPlanSectionDates(
    val sectionStartDate: LocalDate,
    val sectionEndDate: LocalDate,
)
