/*
 * Reads a LazyGridState on demand, with classId choosing whether a scroll in progress or the first
 * visible position is returned.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.grid.LazyGridState
import org.valnoria.ldssa.util.ScrollPosition

internal class ContentDirectoryKtExternalSyntheticLambda7(
    private val gridState: LazyGridState,
    private val classId: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.classId) {
            // Ids 0, 1, 4, 7 and 9 give a Boolean. Every other Int gives a ScrollPosition, so
            // callers must cast the result.
            0, 1, 4, 7, 9 -> this.gridState.isScrollInProgress
            else -> ScrollPosition(
                this.gridState.firstVisibleItemIndex,
                this.gridState.firstVisibleItemScrollOffset,
            )
        }
    }
}
