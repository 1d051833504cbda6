/*
 * Dispatches to one of three time picker clock display composables according to variant, passing
 * the stored state and colors. Before each call, bit 1 is forced into the stored changed flags,
 * which then go through updateChangedFlags.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl

class TimePickerDisplayLambda(
    @JvmField val state: TimePickerState,
    @JvmField val colors: TimePickerColors,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // Variant 0 selects the vertical layout, variant 1 draws only the numbers, and any other
        // value selects the horizontal layout.
        when (variant) {
            0 -> {
                val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
                TimePickerKt.VerticalClockDisplay(state, colors, composer, updatedChanged)
            }
            1 -> {
                val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
                TimePickerKt.ClockDisplayNumbers(state, colors, composer, updatedChanged)
            }
            else -> {
                val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
                TimePickerKt.HorizontalClockDisplay(state, colors, composer, updatedChanged)
            }
        }
        return Unit
    }
}
