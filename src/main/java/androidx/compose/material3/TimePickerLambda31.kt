/*
 * Serves as a one-argument callback with two uses. With classId 0 it writes flag into the selected
 * semantics property; with any other id it changes focus properties depending on flag.
 */
package androidx.compose.material3

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

/** Sets selection semantics ([classId] 0) or disables focus when [flag] is false (other ids). */
class TimePickerLambda31(@JvmField val flag: Boolean, @JvmField val classId: Int) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (classId) {
            0 -> (obj as SemanticsPropertyReceiver).selected = flag
            else -> {
                val properties = obj as FocusProperties
                // When flag is true the focus properties are left untouched, so focus behaviour
                // stays at its defaults.
                if (!flag) {
                    properties.setCanFocus(false)
                    // The onEnter handler is replaced along with the canFocus setting.
                    properties.setOnEnter(TextKtLambda0(21))
                }
            }
        }
    }
}
