package org.valnoria.ldssa.ux.home.cards.studyplans

import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansTabType

internal class StudyPlansCardActions(
    val state: StudyPlansCardUiState,
    val classId: Int
) : () -> Unit {
    public override fun invoke() {
        // The ids are grouped: 0, 1, 4 and 5 open My Plans, 2 and 6 open notifications, and
        // everything else hides the card.
        when (classId) {
            0, 1, 4, 5 -> state.onManagePlansClick(StudyPlansTabType.MY_PLANS)
            2, 6 -> state.onNotificationsClick()
            else -> state.onHideClick()
        }
    }
}
