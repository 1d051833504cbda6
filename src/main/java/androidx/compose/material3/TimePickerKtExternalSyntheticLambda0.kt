/*
 * Builds one of three state objects from the same two integers: a TimePickerState with false as
 * its third argument for selector 0, a LazyListState for 1, otherwise a LazyGridState.
 */
package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

// `$r8$classId` selects which merged lambda body runs.
class `TimePickerKt$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Int,
    @JvmField val `f$1`: Int,
    @JvmField val `$r8$classId`: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (`$r8$classId`) {
            0 -> TimePickerState(`f$0`, `f$1`, false)
            1 -> LazyListState(`f$0`, `f$1`)
            else -> LazyGridState(`f$0`, `f$1`)
        }
    }
}
