/*
 * Moves a pager one page for accessibility actions, ignores requests past either end, and always
 * reports the action as handled.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.JobKt

// classId 0 scrolls to the next page, any other value to the previous one
class BannerPagerAccessibilityAction(
    state: DefaultPagerState,
    val `$classId`: Int,
) : Function0<Boolean> {

    val state: PagerState = state

    override operator fun invoke(): Boolean {
        when (`$classId`) {
            0 -> {
                // With 3 pages only pages 0 and 1 can advance; page 2 is left alone.
                if (state.currentPage < state.pageCount - 1) {
                    // runBlocking makes the call return only after the scroll coroutine has
                    // finished.
                    JobKt.`runBlocking$default`(OnAccessibilityNextAction(state as DefaultPagerState, null))
                }
            }
            else -> {
                if (state.currentPage > 0) {
                    JobKt.`runBlocking$default`(OnAccessibilityPreviousAction(state as DefaultPagerState, null))
                }
            }
        }
        return true
    }
}
