/*
 * A RowScope content lambda for the app bar's actions that places two icon buttons. Each button's
 * click handler is created once and kept in the composition's remembered slots. Later
 * recompositions hand IconButton the same handler object. Each button draws its icon through a
 * separate lambda held in ComposableSingletons$AboutTopAppBarKt.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`

object AboutTopAppBarLambda283323183 :
    Function3<RowScope, ComposerImpl, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        AppTopBar: RowScope,
        composer: ComposerImpl,
        it: Int,
    ) {
        // Skips the whole row when the change flags, masked with 0x11, equal 16 and the composer
        // allows skipping.
        if ((it and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Remembered click handler for the first action button
        composer.startReplaceGroup(1849434622)
        var onFirstClick = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot that has nothing remembered yet, so the handler is built
        // only on first composition.
        if (onFirstClick === empty) {
            onFirstClick = `GMTDate$$ExternalSyntheticLambda0`(3)
            composer.updateRememberedValue(onFirstClick)
        }
        // Closes the replace group opened above; each startReplaceGroup must be paired with end,
        // or the composer's group structure goes out of step.
        composer.end(false)
        CardKt.IconButton(
            onFirstClick as Function0<Unit>,
            null,
            false,
            null,
            `ComposableSingletons$AboutTopAppBarKt`.`lambda$1500763438`,
            composer,
            196614,
            30,
        )
        // Remembered click handler for the second action button
        composer.startReplaceGroup(1849434622)
        var onSecondClick = composer.rememberedValue()
        // A separate group gives this button its own remembered slot. Its handler is built with
        // the same argument 3 as the first one.
        if (onSecondClick === empty) {
            onSecondClick = `GMTDate$$ExternalSyntheticLambda0`(3)
            composer.updateRememberedValue(onSecondClick)
        }
        composer.end(false)
        CardKt.IconButton(
            onSecondClick as Function0<Unit>,
            null,
            false,
            null,
            `ComposableSingletons$AboutTopAppBarKt`.`_lambda$_1486927963`,
            composer,
            196614,
            30,
        )
    }
}
