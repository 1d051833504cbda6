/*
 * Routes a tapped help tip to the UI state: selector 0 calls the overview-item handler, and any
 * other value calls the help-tip handler.
 */
package org.valnoria.ldssa.ux.helptips

import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip

class HelpTipClickHandler(
    private val uiState: HelpUiState,
    private val classId: Int,
) : (HelpTip) -> Unit {
    override operator fun invoke(tip: HelpTip) {
        when (classId) {
            0 -> uiState.onOverviewItemClick(tip)
            else -> uiState.onHelpTipClick(tip)
        }
    }
}
