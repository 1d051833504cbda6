/*
 * Supplies the content of an extended floating action button. It remembers a click handler built
 * from onClick and draws the button with bottom padding of padding dp and the given expanded
 * state.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import okhttp3.`Handshake$$ExternalSyntheticLambda0`

class SearchAssistantFabWithTooltipLambda1(
    private val onClick: () -> Unit,
    private val padding: Float,
    private val expanded: Boolean,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(
        composer: ComposerImpl,
        flags: Int,
    ) {
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val changed = composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            // The handler is rebuilt only when onClick differs from the last composition or
            // nothing has been remembered yet (Composer.Empty). Recompositions with the same
            // onClick therefore reuse one handler instance.
            if (changed || clickHandler == Composer.Empty) {
                clickHandler = `Handshake$$ExternalSyntheticLambda0`(27, onClick)
                composer.updateRememberedValue(clickHandler)
            }
            FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k(
                clickHandler as Function0<*>,
                Modifier.padding(bottom = Dp(padding)),
                expanded,
                null,
                0L,
                0L,
                null,
                composer,
                54,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
