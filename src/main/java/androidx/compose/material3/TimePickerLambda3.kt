/*
 * Re-invokes one of three time-picker composables with a stored state, modifier, colors and
 * enabled flag. classId 0 calls VerticalTimePicker, 1 calls HorizontalTimePicker, and any other id
 * calls ClockFace.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

class TimePickerLambda3(
    val state: AnalogTimePickerState,
    val modifier: Modifier,
    val colors: TimePickerColors,
    val enabled: Boolean,
    val changedBits: Int,
    val classId: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Takes modifier first and always sets classId 2, so it builds only the ClockFace case.
     */
    constructor(modifier: Modifier, state: AnalogTimePickerState, colors: TimePickerColors, enabled: Boolean, changedBits: Int) :
        this(state, modifier, colors, enabled, changedBits, 2)

    override fun invoke(p0: Any?, p1: Any?) {
        val impl = p0 as ComposerImpl
        when (classId) {
            // changedBits or 1 sets bit 0 before the value goes through updateChangedFlags, so
            // stored bits 6 become 7.
            0 -> TimePickerKt.VerticalTimePicker(AnchoredGroupPath.updateChangedFlags(changedBits or 1), state, colors, impl, modifier, enabled)
            1 -> TimePickerKt.HorizontalTimePicker(AnchoredGroupPath.updateChangedFlags(changedBits or 1), state, colors, impl, modifier, enabled)
            else -> TimePickerKt.ClockFace(AnchoredGroupPath.updateChangedFlags(changedBits or 1), state, colors, impl, modifier, enabled)
        }
    }
}
