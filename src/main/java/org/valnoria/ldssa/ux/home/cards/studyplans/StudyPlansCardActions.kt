package org.valnoria.ldssa.ux.home.cards.studyplans

internal class StudyPlansCardActions(
    val state: StudyPlansCardUiState,
    val classId: Int
) : () -> Unit {
    public override fun invoke() {
        // The ids are grouped: 0, 1, 4 and 5 open the plans, 2 and 6 open notifications, and
        // everything else hides the card.
        when (classId) {
            0, 1, 4, 5 -> state.onManagePlansClick()
            2, 6 -> state.onNotificationSettingsClick()
            else -> state.onHideClick()
        }
    }
}
