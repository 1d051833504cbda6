/*
 * Renders one of five composable bodies, chosen by classId, each driven by an int and a callback
 * captured at construction. Cases 0, 1 and the else branch are skippable content lambdas that read
 * the changed flags from p2. Cases 2 and 3 ignore p2 and call their tab composable with only the
 * lowest flag bit set. Case 0 keeps its click handler in the composer's remembered slot and
 * rebuilds it only when the callback or the int changes.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda62`
import androidx.compose.material3.RippleKt
import androidx.compose.material3.RippleNodeFactory
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.Room
import io.ktor.http.ContentTypesKt
import org.valnoria.media.ux.mediaplayer.PlayerFullKt

/**
 * Composable lambda capturing a callback and an int (a selected page or index); [classId] selects the content.
 */
class ChipTextFieldKtLambda4(
    val capturedInt: Int,
    val classId: Int,
    val captured: Function1<Any?, Any?>,
) : Function2<Any?, Any?, Any?> {

    /**
     * The changed argument is accepted but not kept; only capturedInt, captured and classId reach
     * the primary constructor.
     */
    constructor(capturedInt: Int, captured: Function1<Any?, Any?>, changed: Int, classId: Int) :
        this(capturedInt, classId, captured)

    /**
     * This shorthand always selects case 0, the close icon.
     */
    constructor(captured: Function1<Any?, Any?>, capturedInt: Int) : this(capturedInt, 0, captured)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val close: ImageVector = Room.getClose()
                    val factory: RippleNodeFactory = RippleKt.`ripple_H2RKhps$default`(15, 4, 0L, false)
                    val function = captured
                    // Each changed call both compares and records its value, so both must run on
                    // every execution in the same order; the non-short-circuit or on Booleans
                    // keeps the second call from being skipped.
                    val functionChanged = composer.changed(function)
                    val index = capturedInt
                    val anyChanged = functionChanged or composer.changed(index)
                    var onClick = composer.rememberedValue()
                    // Empty marks a slot that holds nothing yet, so the first composition always
                    // builds the handler.
                    if (anyChanged || onClick == Composer.Companion.Empty) {
                        // The handler captures index and function. Rebuilding it only when one of
                        // them changes keeps the same instance across recompositions.
                        onClick = `DatePickerKt$$ExternalSyntheticLambda62`(index, 1, function)
                        composer.updateRememberedValue(onClick)
                    }
                    HtmlTextKt.`ClickableIcon_RFMEUTM`(
                        close, null, null, false, factory, onClick as Function0<*>, 0L, composer,
                        24624, 76,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Flags of 0 are passed here instead of p2.
                    ContentTypesKt.ConferenceTabs(capturedInt, captured, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = p1 as ComposerImpl
                // capturedInt is tab data in this branch, not caller flags, so the flags passed on
                // are just the lowest bit; p2 is never read.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                ContentTypesKt.ConferenceTabs(capturedInt, captured, composer, updateChangedFlags)
            }

            3 -> {
                val composer = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Same pattern as case 2, but with the player's tabs.
                PlayerFullKt.PlayerFullTabs(capturedInt, captured, composer, updateChangedFlags)
            }

            else -> {
                // Catches every classId other than 0 to 3; like case 1 it reads p2 and may skip.
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PlayerFullKt.PlayerFullTabs(capturedInt, captured, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
