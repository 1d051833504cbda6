/*
 * Adapts two click events into function objects that forward to the shared pager UI state: one
 * passes along the chosen next collection id, the other the tapped help tip.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip

class NextCollectionClickHandler(
    private val state: HelpTipPagerUiState,
) : (HelpTipCollectionId) -> Unit {
    override fun invoke(nextCollectionId: HelpTipCollectionId) {
        state.onNextCollectionClick(nextCollectionId)
    }
}

class HelpTipClickHandler(
    private val state: HelpTipPagerUiState,
) : (HelpTip) -> Unit {
    override fun invoke(tip: HelpTip) {
        state.onHelpTipButtonClick(tip)
    }
}
