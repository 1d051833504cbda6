/*
 * Picks the card layout from the window size.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.WindowSize

@Composable
fun ContinueReadingCardLayout(
    uiState: ContinueReadingCardUiState,
    windowSize: WindowSize
) {
    // Only COMPACT gets the compact card; every other window size falls to the medium card.
    when (windowSize) {
        WindowSize.COMPACT -> CompactCard(uiState = uiState)
        else -> MediumCard(uiState = uiState)
    }
}
