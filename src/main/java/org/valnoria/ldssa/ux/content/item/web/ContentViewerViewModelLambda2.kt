/*
 * Runs argument-free actions on ContentViewerViewModel, mostly sending WebViewEvents through
 * webViewEventChannel.sendAsync or dismissing a dialog through uiState. Branches 6 and 9 step
 * markCurrentPosition backward or forward with wraparound, refresh the position text, then scroll
 * the web view to the new match. Branch 0 resets both counters, so stepping starts again from
 * zero.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent

// classId selects which of the merged lambda bodies runs
class ContentViewerViewModelLambda2(
    val model: ContentViewerViewModel,
    val classId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                // Hiding the search layout also removes the marks from the page and zeroes both
                // counters, which keeps the counters in step with the page.
                model.showSearchMatchesLayoutFlow.value = null
                model.webViewEventChannel.sendAsync(WebViewEvent.RemoveAllSearchMatchesMarks)
                model.totalMarkCount = 0
                model.markCurrentPosition = 0
            }
            1 -> {
                model.endSelectMode()
            }
            2 -> {
                model.webViewEventChannel.sendAsync(WebViewEvent.ShowNextFindOnPageMark)
            }
            3 -> {
                model.webViewEventChannel.sendAsync(WebViewEvent.ShowPreviousFindOnPageMark)
            }
            4 -> {
                // The find-on-page layout is shown before old matches are cleared and the search
                // text is set to null.
                model.webViewEventChannel.sendAsync(WebViewEvent.ShowFindOnPageLayout())
                model.webViewEventChannel.sendAsync(WebViewEvent.ClearFindOnPageMatches)
                model.findOnPageTextFlow.value = null
            }
            5 -> {
                model.webViewEventChannel.sendAsync(WebViewEvent.ToggleFullscreen)
            }
            6 -> {
                // Stepping back from the first match wraps to the last one: with totalMarkCount 5,
                // position 0 becomes 4 and position 3 becomes 2; with totalMarkCount 0, position 0
                // becomes -1.
                if (model.markCurrentPosition <= 0) {
                    model.markCurrentPosition = model.totalMarkCount - 1
                } else {
                    model.markCurrentPosition--
                }
                model.updateSearchMatchPositionText()
                // The position text is updated before the scroll event is sent, so the shown index
                // matches the match being scrolled to.
                model.webViewEventChannel.sendAsync(WebViewEvent.ScrollToSearchMatch(model.markCurrentPosition))
            }
            7 -> {
                model.uiState.dismissDialog()
            }
            8 -> {
                model.uiState.dismissDialog()
            }
            9 -> {
                // Stepping forward from the last match wraps to the first one: with totalMarkCount
                // 5, position 4 becomes 0 and position 2 becomes 3; with totalMarkCount 0, the
                // position stays 0.
                if (model.markCurrentPosition >= model.totalMarkCount - 1) {
                    model.markCurrentPosition = 0
                } else {
                    model.markCurrentPosition++
                }
                model.updateSearchMatchPositionText()
                model.webViewEventChannel.sendAsync(WebViewEvent.ScrollToSearchMatch(model.markCurrentPosition))
            }
            10 -> {
                model.uiState.dismissDialog()
            }
            11 -> {
                model.uiState.dismissDialog()
            }
            12 -> {
                model.uiState.dismissDialog()
            }
            13 -> {
                model.uiState.dismissDialog()
            }
            else -> {
                model.uiState.dismissDialog()
            }
        }
    }
}
