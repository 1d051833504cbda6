/*
 * Holds a time-picker state, modifier, colors and one integer, and when invoked with a composer
 * calls one of three time-picker composables with them. Selector 0 calls the picker itself, 1 the
 * horizontal period toggle, and any other value the vertical toggle. The composer must be a
 * ComposerImpl or the cast throws.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

// `$r8$classId` selects which merged lambda body runs.
class `TimePickerKt$$ExternalSyntheticLambda1` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: TimePickerState
    @JvmField val `f$1`: Modifier
    @JvmField val `f$2`: TimePickerColors
    @JvmField val `f$3`: Int

    /**
     * Always sets selector 0, so the picker branch runs. The state comes first here, while the
     * other constructor takes the modifier first.
     */
    constructor(state: TimePickerState, modifier: Modifier, colors: TimePickerColors, flags: Int, ignoredClassId: Int) {
        this.`$r8$classId` = 0
        this.`f$0` = state
        this.`f$1` = modifier
        this.`f$2` = colors
        this.`f$3` = flags
    }

    constructor(modifier: Modifier, state: TimePickerState, colors: TimePickerColors, flags: Int, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$1` = modifier
        this.`f$0` = state
        this.`f$2` = colors
        this.`f$3` = flags
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // The picker branch passes a constant 1 as changed flags and hands the stored
                // integer to the picker as a separate argument.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                TimePickerKt.TimePicker_mT9BvqQ(`f$0`, `f$1`, `f$2`, `f$3`, composerImpl, updateChangedFlags)
            }
            1 -> {
                val composerImpl = composer as ComposerImpl
                // The toggle branches fold the stored integer into the changed flags with its
                // lowest bit set, so 6 becomes 7.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
                TimePickerKt.HorizontalPeriodToggle(`f$1`, `f$0`, `f$2`, composerImpl, updateChangedFlags)
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(`f$3` or 1)
                TimePickerKt.VerticalPeriodToggle(`f$1`, `f$0`, `f$2`, composerImpl, updateChangedFlags)
            }
        }
        return Unit
    }
}
