package org.valnoria.seescore

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns a classId into a one-shot pager navigation action. It either delegates to onPreviousClick
 * or onNextClick, or launches animateScrollToPage one page back or forward in scope.
 */
class SeeScorePageLambda19(val scope: CoroutineScope, val state: PagerState, val classId: Int) : Function0<Any?> {

    /**
     * Takes the same fields with scope and state swapped in the argument list.
     */
    constructor(state: PagerState, scope: CoroutineScope, classId: Int) : this(scope, state, classId)

    override operator fun invoke(): Any {
        // Branches 1 to 4 check canScrollBackward or canScrollForward first. They return false
        // without launching when the pager is at that end, and true otherwise. Branches 5 and 6
        // launch unconditionally and return Unit; 0 and else return true.
        when (classId) {
            0 -> {
                onPreviousClick(scope, state)
                return true
            }
            1 -> {
                if (state.canScrollBackward) {
                    // The result is returned before the animation runs. currentPage is read when
                    // the coroutine starts, so from page 3 the target is 2.
                    scope.launch {
                        state.animateScrollToPage(state.currentPage - 1)
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (state.canScrollForward) {
                    scope.launch {
                        state.animateScrollToPage(state.currentPage + 1)
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (state.canScrollBackward) {
                    scope.launch {
                        state.animateScrollToPage(state.currentPage - 1)
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (state.canScrollForward) {
                    scope.launch {
                        state.animateScrollToPage(state.currentPage + 1)
                    }
                    return true
                }
                return false
            }
            5 -> {
                scope.launch {
                    state.animateScrollToPage(state.currentPage - 1)
                }
                return Unit
            }
            6 -> {
                scope.launch {
                    state.animateScrollToPage(state.currentPage + 1)
                }
                return Unit
            }
            else -> {
                onNextClick(scope, state)
                return true
            }
        }
    }
}
