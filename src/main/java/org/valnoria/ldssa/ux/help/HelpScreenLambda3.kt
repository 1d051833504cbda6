/*
 * Draws one of two help-screen bodies, picked by classId: 0 renders HelpMainScreen from uiState,
 * and any other value renders two clickable ListItem rows. Neither body reads p1, and both first
 * test p3 against p2 so that an unchanged call can be skipped.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

class HelpScreenLambda3(val uiState: HelpUiState, val classId: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // classId is fixed at construction, so each instance always draws the same body.
        when (classId) {
            0 -> {
                // Scaffold content; p1 is the PaddingValues
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    // When the masked p3 equals 16 and the composer reports skipping, the group is
                    // skipped and nothing below runs.
                    p2.skipToGroupEnd()
                    return
                }
                HelpMainScreen(uiState, p2, 8)
            }
            else -> {
                // ElevatedCard content; p1 is the ColumnScope
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                val companion = Modifier
                // Each row gets its own click handler built from uiState and an index: 0 for this
                // first row and 1 for the second.
                val modifier = companion.clickable(onClick = `HelpScreenKt$HelpItemsCard$1$1`(uiState, 0))
                ListItem(`ComposableSingletons$HelpScreenKt`.lambda_5, modifier, null, null,
                    `ComposableSingletons$HelpScreenKt`.lambda_6, null, null, 0.0f, 0.0f, p2, 24582, 492)
                val modifier1 = companion.clickable(onClick = `HelpScreenKt$HelpItemsCard$1$1`(uiState, 1))
                ListItem(`ComposableSingletons$HelpScreenKt`.lambda_7, modifier1, null, null,
                    `ComposableSingletons$HelpScreenKt`.lambda_8, null, null, 0.0f, 0.0f, p2, 24582, 492)
            }
        }
    }
}
