/*
 * Forwards a no-argument click or refresh to one of four HelpUiState methods chosen by classId: 0
 * opens the user guide, 1 refreshes, 2 handles a search bar click, and any other value sends
 * feedback.
 */
package org.valnoria.ldssa.ux.helptips

class HelpTipsScreenLambda3 : () -> Unit {
    @JvmField
    val classId: Int
    @JvmField
    val helpUiState: HelpUiState

    constructor(helpUiState: HelpUiState, classId: Int) {
        this.classId = classId
        this.helpUiState = helpUiState
    }

    override fun invoke() {
        when (this.classId) {
            0 -> {
                this.helpUiState.onUserGuideClick()
            }
            1 -> {
                this.helpUiState.refresh()
            }
            2 -> {
                this.helpUiState.onSearchBarClick()
            }
            else -> {
                this.helpUiState.onSendFeedbackClick()
            }
        }
    }
}
