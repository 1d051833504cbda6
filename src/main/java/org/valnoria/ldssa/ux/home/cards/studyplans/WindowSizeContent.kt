package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.WindowSize

/**
 * Shows the layout that belongs to [windowSize]: one per window size class.
 */
@Composable
fun WindowSizeContent(
    windowSize: WindowSize,
    compact: @Composable () -> Unit,
    medium: @Composable () -> Unit,
    expanded: @Composable () -> Unit,
) {
    when (windowSize) {
        WindowSize.COMPACT -> compact()
        WindowSize.MEDIUM -> medium()
        WindowSize.EXPANDED -> expanded()
    }
}
