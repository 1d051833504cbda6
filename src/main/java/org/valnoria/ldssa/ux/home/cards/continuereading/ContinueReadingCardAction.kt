/*
 * Maps an action number to one of the card's callbacks. Numbers 0 and 3 show history, 1 and 4 pick
 * the item count, and 2 or any other number hides the card.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

fun ContinueReadingCardAction(uiState: ContinueReadingCardUiState, actionType: Int): () -> Unit {
    return when (actionType) {
        0 -> uiState.onShowHistoryClick
        1 -> uiState.onSelectContinueReadingItemCount
        2 -> uiState.onHideClick
        3 -> uiState.onShowHistoryClick
        4 -> uiState.onSelectContinueReadingItemCount
        else -> uiState.onHideClick
    }
}
