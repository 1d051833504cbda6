/*
 * Composable body for the search field's icon buttons: classId 0 draws the back button and any
 * other value draws the clear button. Each path remembers a SearchBarTextFieldLambda3 click
 * handler that carries the same classId. The handler is keyed on the state instance, so it is
 * rebuilt only when state is replaced, and it is handed to IconButton together with an icon lambda
 * from HtmlTextKt. When the change flags allow, the group is skipped and its earlier output is
 * kept.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ux.search.SearchBarUiState

class SearchBarTextFieldLambda1(
    val state: SearchBarUiState,
    val classId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1 as ComposerImpl
        when (classId) {
            // back button
            0 -> {
                // The first argument is false only when p2's two low bits equal 2. For example, p2
                // = 2 gives 2 != 2, which is false, so the call may be skipped; p2 = 3 carries the
                // force bit and the body runs.
                if (composer.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    val uiState = state
                    val changedInstance = composer.changedInstance(uiState)
                    var onBackClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that has not been written yet, so the handler is
                    // also created on first composition, not only when state changes.
                    if (changedInstance || onBackClick === Composer.Empty) {
                        onBackClick = SearchBarTextFieldLambda3(uiState, 0)
                        composer.updateRememberedValue(onBackClick)
                    }
                    // The back button gets 12 dp of end padding, while the clear button below is
                    // passed no modifier.
                    CardKt.IconButton(
                        onBackClick as Function0<Unit>,
                        Modifier.padding(end = 12.dp),
                        false,
                        null,
                        null,
                        HtmlTextKt.`_lambda$_1258864151`,
                        composer,
                        1572912,
                        60
                    )
                    // Returning here keeps skipToGroupEnd for the skipped case only; calling it
                    // after the body has run would skip the group twice.
                    return
                }
                composer.skipToGroupEnd()
            }

            // clear button
            else -> {
                if (composer.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    val uiState = state
                    val changedInstance = composer.changedInstance(uiState)
                    var onClearClick = composer.rememberedValue()
                    if (changedInstance || onClearClick === Composer.Empty) {
                        onClearClick = SearchBarTextFieldLambda3(uiState, 1)
                        composer.updateRememberedValue(onClearClick)
                    }
                    CardKt.IconButton(
                        onClearClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        HtmlTextKt.`lambda$1615936882`,
                        composer,
                        1572864,
                        62
                    )
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
