/*
 * Builds lambdas that pass pager events on to the matching handlers of a HelpTipPagerUiState.
 */
package org.valnoria.ldssa.ux.help.helppager

import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId

/**
 * Wraps the id's value in a new HelpTipCollectionId before passing it on.
 */
fun nextCollectionCallback(uiState: HelpTipPagerUiState): (HelpTipCollectionId) -> Unit = { uiState.onNextCollectionClicked(HelpTipCollectionId(it.value)) }
fun helpTipButtonCallback(uiState: HelpTipPagerUiState): (String) -> Unit = { uiState.onHelpTipButtonClicked(it) }
fun updateTipPagerPositionCallback(uiState: HelpTipPagerUiState): (Int) -> Unit = { uiState.onUpdateTipPagerPosition(it) }
