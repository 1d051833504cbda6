package org.valnoria.ldssa.ux.studyplans.plans

import org.valnoria.ldssa.R

/**
 * Declaration order sets the tab order: StudyPlansContent shows my plans for index 0 and
 * completed plans for index 1. Each constant carries its tab title resource.
 */
enum class StudyPlansTabType(
    val titleResId: Int
) {
    MY_PLANS(R.string.my_plans),
    COMPLETED(R.string.completed_plans)
}
