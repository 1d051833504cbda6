/*
 * Renders one of two composable bodies, chosen by classId. Body 0 shows a single text whose string
 * comes from applying function to the current value of state. Body 1 shows one InputChip for each
 * Tag in the state's list. Both bodies take the composer and changed flags from the invoke
 * arguments, and call skipToGroupEnd when shouldExecute returns false.
 */
package org.valnoria.ldssa.ui.compose.button

import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.ChipKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogKtExternalSyntheticLambda18

class SplitButtonKtExternalSyntheticLambda10 private constructor(
    // Selects which of the two lambda bodies this instance runs
    @JvmField val classId: Int,
    @JvmField val state: State<*>,
    @JvmField val function: Function1<Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The MutableState overload sets classId to 1, the tag chip body; only the argument order
     * tells the two constructors apart.
     */
    constructor(state: MutableState<*>, function: Function1<Any?, Any?>) : this(1, state, function)

    /**
     * Passing the function first sets classId to 0, the text body.
     */
    constructor(function: Function1<Any?, Any?>, state: State<*>) : this(0, state, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (classId) {
            0 -> {
                val scope = o as RowScope
                val composer = o1 as ComposerImpl
                val changed = o2 as Int
                // For example, a changed value of 16 gives (16 and 0x11) equal to 16, so the first
                // argument is false and the composer may skip this body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val value = state.value
                    // The function's result is cast to String, so the function supplied for this
                    // body must return a String.
                    TextKt.Text_Nvy7gAk(
                        function.invoke(value) as String, null, 0L, 0L, null, null, 0L, null, 0L, 5,
                        false, 1, 0, null, null, composer, 0, 24960, 241662
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = o as FlowRowScopeInstance
                val composer = o1 as ComposerImpl
                var changed = o2 as Int
                // When these scope bits are unset, they are filled with 4 if the scope changed and
                // 2 otherwise, before the skip check below reads them.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The state value is cast to List<Tag>, and an empty list emits no chips.
                    for (tag in state.value as List<Tag>) {
                        // The click handler is created only when nothing is remembered yet, then
                        // stored so later recompositions reuse that same instance.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Companion.Empty) {
                            onClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickFunction = onClick as Function0<*>
                        val label = Expect_jvmKt.rememberComposableLambda(
                            1327783225,
                            TagSelectionDialogKtExternalSyntheticLambda18(tag, 0), composer
                        )
                        val vertical = Alignment.CenterVertically
                        // Each chip is unselected and gets a minimum width of 88 through widthIn
                        // over a vertical-center alignment element. A second composable slot is
                        // built from function and the current tag.
                        ChipKt.InputChip(
                            false, onClickFunction, label,
                            SizeKt.`widthIn_VpY3zN4$default`(VerticalAlignElement(vertical), 88, 0.0f, 2),
                            false, null,
                            Expect_jvmKt.rememberComposableLambda(
                                902337278,
                                `ComposerKt$$ExternalSyntheticLambda2`(14, function, tag), composer
                            ), null, null, null,
                            null, composer, 12583350, 8048
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
