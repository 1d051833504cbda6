package org.valnoria.ldssa.ux.home.cards.studytools

/**
 * Hide action of the study tools card; both variants forward to [StudyToolsCardUiState.onHideClick].
 */
class StudyToolsCardKtExternalSyntheticLambda2(
    val state: StudyToolsCardUiState,
    val classId: Int,
) : Function0<Unit> {

    /**
     * classId does not affect the outcome, since either branch calls onHideClick exactly once.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                state.onHideClick.invoke()
            }
            else -> {
                state.onHideClick.invoke()
            }
        }
    }
}
