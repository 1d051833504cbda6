/*
 * Forwards a click to one HelpUiState callback chosen by id: 0 for guide, 1 for feedback, 2 for
 * search, and anything else for refresh.
 */
package org.valnoria.ldssa.ux.help

class HelpItemsCardLambda(
    private val uiState: HelpUiState,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> uiState.onUserGuideClicked.invoke()
            1 -> uiState.onSendFeedbackClicked.invoke()
            2 -> uiState.onSearchBarClicked.invoke()
            else -> uiState.refresh.invoke()
        }
    }
}
