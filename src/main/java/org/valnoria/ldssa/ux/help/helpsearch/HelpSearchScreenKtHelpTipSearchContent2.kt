/*
 * Chooses between the empty state and the result list by the state's showNoResults flag, animating
 * the swap. Tip clicks go to the handler from LocalOpenHelpTip.
 */
package org.valnoria.ldssa.ux.help.helpsearch

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun HelpTipSearchContent(
    uiState: HelpSearchUiState,
) {
    // Read here in composable scope so the click lambda below can capture it.
    val openHelpTip = LocalOpenHelpTip.current
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Keyed on the boolean alone, so the animation runs only when the flag flips, not when the
        // list contents change.
        AnimatedContent(
            targetState = uiState.showNoResults,
        ) { showNoResults ->
            if (showNoResults) {
                NoResults()
            } else {
                TipSearchResultList(
                    tipResults = uiState.searchResultTips,
                    onTipClicked = { openHelpTip(it) },
                )
            }
        }
    }
}
