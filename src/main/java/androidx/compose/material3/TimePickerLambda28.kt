/*
 * Re-invokes one of two layout composables with stored arguments. classId 0 calls
 * TimePickerKt.CircularLayout, and any other id calls SingleChoiceSegmentedButtonRow_uFdPcIQ, each
 * with the stored modifier, dimension and content.
 */
package androidx.compose.material3

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class TimePickerLambda28(
    val modifier: Modifier,
    val dimension: Float,
    val content: ComposableLambdaImpl,
    changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * o must be the ComposerImpl and o1 is not read; each branch passes its own fixed value
     * through AnchoredGroupPath.updateChangedFlags.
     */
    override fun invoke(o: Any?, o1: Any?) {
        val impl = o as ComposerImpl
        when (classId) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(433)
                TimePickerKt.CircularLayout(modifier, dimension, content, impl, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(391)
                SegmentedButtonKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(modifier, dimension, content, impl, updateChangedFlags)
            }
        }
    }
}
