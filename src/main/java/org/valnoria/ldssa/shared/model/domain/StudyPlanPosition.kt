/*
 * Pairs a StudyPlanId with an integer position that nothing here range-checks.
 */
package org.valnoria.ldssa.shared.model.domain

public data class StudyPlanPosition(
    val studyPlanId: StudyPlanId,
    val position: Int,
)
