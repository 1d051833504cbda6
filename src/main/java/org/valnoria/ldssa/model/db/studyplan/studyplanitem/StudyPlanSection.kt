/*
 * The row shape returned by findAllSections. Either date may be null.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanitem

data class StudyPlanSection(
    val startDate: String?,
    val endDate: String?
)
