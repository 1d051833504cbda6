/*
 * Pairs one integer with one object and, when invoked, applies the integer in the way the selector
 * picks. It is written as a time-picker selection, used as the initial page of a pager state,
 * looked up as a text offset, or stored in a snapshot int state. Only the pager and line-lookup
 * branches return a value; the others return Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.GapBuffer

// `$r8$classId` selects which merged lambda body runs.
class `TimePickerKt$$ExternalSyntheticLambda18` : Function0<Any?> {

    @JvmField val `$r8$classId`: Int

    @JvmField val `f$0`: Int

    @JvmField val `f$1`: Any?

    constructor(value: Int, target: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = value
        this.`f$1` = target
    }

    /**
     * Fixes the selector at 2, so this pair is always read back by the line-lookup branch.
     */
    constructor(buffer: GapBuffer, offset: Int) {
        this.`$r8$classId` = 2
        this.`f$1` = buffer
        this.`f$0` = offset
    }

    override fun invoke(): Any? {
        when (`$r8$classId`) {
            0 -> {
                val state = `f$1` as TimePickerState
                val selection = state.getSelection_yecRtBI()
                val value = `f$0`
                // The setter is skipped when the current selection already equals the stored
                // value.
                if (value != selection) {
                    state.setSelection_6_8s6DQ(value)
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val pageCount = `f$1` as Function0<Int>
                // The page offset fraction starts at 0, and the stored function supplies the page
                // count.
                return DefaultPagerState(`f$0`, 0.0f, pageCount)
            }
            // The buffer is expected to hold a TextLayoutResult. The result is the index of the
            // line containing the stored offset.
            2 -> return ((`f$1` as GapBuffer).buffer as TextLayoutResult).multiParagraph.getLineForOffset(`f$0`)
            else -> {
                (`f$1` as ParcelableSnapshotMutableIntState).intValue = `f$0`
                return Unit
            }
        }
    }
}
