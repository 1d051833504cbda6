/*
 * Reacts to the web view finishing its render by sending events on the view model's event channel
 * and starting background loads. Margin data loads only outside simple reader mode, and
 * media-player height loads on the default dispatcher. The first scroll or mark request is sent at
 * most once, guarded by a compareAndSet flag. The study-plan overlay is built before the overlay
 * item's subitem is checked.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.config.GLConfig

private fun ContentItemWebViewModel.handleWebViewRenderingFinished() {
    // Copying the property into a local value gives one snapshot for both the check and the event,
    // and lets the compiler smart-cast it to non-null after isNullOrEmpty.
    val markParagraphAids = markParagraphAids
    _eventChannel.sendAsync(ContentItemWebViewModel.Event.WebviewRendered)

    if (!GLConfig.simpleReaderMode) {
        viewModelScope.launch { getAssociatedContentMarginData() }
    }

    if (scrolledToRequestedPosition.compareAndSet(false, true)) {
        // Only the first matching branch runs: a positive scroll offset wins over a paragraph aid,
        // which wins over marks, which win over search matches.
        when {
            scrollToPosition > 0 -> {
                _eventChannel.sendAsync(ContentItemWebViewModel.Event.ScrollToPosition(scrollToPosition))
            }

            scrollToParagraphAid != null -> {
                scrollToParagraphAid?.let { scrollToParagraphAid ->
                    _eventChannel.sendAsync(ContentItemWebViewModel.Event.ScrollToParagraphByAid(scrollToParagraphAid, markParagraphAids?.toList()))
                    this.scrollToParagraphAid = null
                }
            }

            !markParagraphAids.isNullOrEmpty() -> {
                _eventChannel.sendAsync(ContentItemWebViewModel.Event.MarkParagraphByAids(markParagraphAids))
            }

            !searchMatchSqliteOffsets.isNullOrEmpty() || !searchMatchOnlineOffsets.isNullOrEmpty() -> {
                _eventChannel.sendAsync(ContentItemWebViewModel.Event.ScrollToSearchMatch(0))
                totalMarkCount = contentRenderer.searchMatchCount
                markCurrentPosition = 0
                _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowSearchMatchesLayout(true))
                updateSearchMatchPositionText()
            }
        }
        findOnPageText?.let {
            _eventChannel.sendAsync(ContentItemWebViewModel.Event.FindTextInWebView(it))
        }
    }

    createStudyPlanOverlay()

    comeFollowMeItemForOverlay?.let { comeFollowMeItemForOverlay ->
        if (comeFollowMeItemForOverlay.subitemId == subitemId) {
            scrollToParagraphAid = comeFollowMeItemForOverlay.startParagraphAid
            if (markStudyParagraphAids.isNotEmpty()) {
                _eventChannel.sendAsync(ContentItemWebViewModel.Event.MarkStudyParagraphs(markStudyParagraphAids))
                _eventChannel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
            }
        }
    }

    viewModelScope.launch(defaultDispatcher) {
        loadMediaPlayerHeightLayout()
    }
}
