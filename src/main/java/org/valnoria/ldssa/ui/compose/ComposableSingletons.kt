/*
 * Holds composable lambdas as fields of nested singleton objects, one object per source screen.
 * Each lambda is built once, when its object is first loaded, and later read through its
 * @JvmField. The tooltip entry wraps another entry of the same object, so the order in which the
 * fields are declared matters.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("SpellCheckingInspection")
internal object ComposableSingletons {
    /**
     * Composable lambdas of SearchBarTextField.kt
     */
    object SearchBarTextFieldKt {
        /**
         * Each key matches the number in the field name, and a leading underscore marks a negative
         * key; for example, _lambda_873527119 uses -873527119. Every entry passes false as the
         * tracked flag.
         */
        @JvmField
        val _lambda_873527119 = composableLambdaInstance(-873527119, false, DaySelectionDaySelection1.INSTANCE5)

        @JvmField
        val lambda_1864894474 = composableLambdaInstance(1864894474, false, DaySelectionDaySelection1.INSTANCE6)
    }

    /**
     * Composable lambdas of SearchAssistantFabWithTooltip.kt
     */
    object SearchAssistantFabWithTooltipKt {
        @JvmField
        val _lambda_1471657509 = composableLambdaInstance(-1471657509, false, DaySelectionDaySelection1.INSTANCE1)

        @JvmField
        val _lambda_1728867323 = composableLambdaInstance(-1728867323, false, DaySelectionDaySelection1.INSTANCE2)

        @JvmField
        val _lambda_1790844596 = composableLambdaInstance(-1790844596, false, DaySelectionDaySelection1.INSTANCE3)

        @JvmField
        val lambda_1351031194 = composableLambdaInstance(1351031194, false, DaySelectionDaySelection1.INSTANCE4)

        // Tooltip shown by the TooltipBox: a rich tooltip with a caret whose text is _lambda_1728867323
        @OptIn(ExperimentalMaterial3Api::class)
        private val richTooltip: @Composable TooltipScope.() -> Unit = {
            RichTooltip(
                caretSize = TooltipDefaults.caretSize,
                text = { _lambda_1728867323.invoke(currentComposer, 0) }
            )
        }

        /**
         * richTooltip must stay declared above this field: properties are initialised in
         * declaration order, so moving it below would hand composableLambdaInstance an
         * uninitialised value. Calling this lambda shows a rich tooltip with a caret, and its text
         * comes from _lambda_1728867323.
         */
        @JvmField
        val _lambda_2100728288 = composableLambdaInstance(-2100728288, false, richTooltip)
    }
}
