/*
 * Pairs a row id with an integer position, and holds nothing else.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplan

data class StudyPlanPosition(
    val id: String,
    val position: Int
)
