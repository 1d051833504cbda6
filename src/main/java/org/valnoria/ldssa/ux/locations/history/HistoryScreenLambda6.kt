/*
 * Returns a composable lambda that ignores its argument and reads from the same HistoryUiState in
 * either branch, so both slots share one state instance.
 */
package org.valnoria.ldssa.ux.locations.history

import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu

// 0: app bar actions, otherwise: screen content
fun HistoryScreenLambda6(state: HistoryUiState, classId: Int): @Composable (Any?) -> Unit = {
    when (classId) {
        0 -> AppBarMenu(state.appBarMenuItems)
        else -> HistoryScreenContent(state)
    }
}
