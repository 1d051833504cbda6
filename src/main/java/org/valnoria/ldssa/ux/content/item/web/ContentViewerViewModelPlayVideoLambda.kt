/*
 * Dispatches on classId to one view model action, and is passed to launch as a coroutine block.
 * Values 0 to 3 do one of four things: show a network-required toast, ask the web view for the
 * media player height layout, load all topics on the default dispatcher, or hide the highlight
 * popup while keeping its selection data. Any other value handles a finished render. It reports
 * WebViewRendered, then applies the requested scroll, mark or search match on the first render
 * only, and otherwise restores the top visible paragraph. It then sets up the study plan overlay
 * and finally launches topic loading and itself with classId 1.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.mobile.ui.ext.toastLong

// Runs one of several view model coroutine steps, chosen by classId
internal class ContentViewerViewModelPlayVideoLambda(
    private val classId: Int,
    private val model: ContentViewerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                model.application.toastLong(R.string.network_required)
            }
            1 -> {
                model.webViewEventChannel.sendAsync(ContentViewerViewModel.WebViewEvent.ShowMediaPlayerHeightLayout)
            }
            2 -> {
                model.viewModelScope.launch(
                    context = model.defaultDispatcher,
                    block = { ContentViewerViewModelOnScrollChanged(model).showAllTopics() },
                )
            }
            3 -> {
                model.setHighlightPopupVisible(
                    model.highlightPopupVisibleFlow.value.copy(visible = false),
                )
            }
            else -> {
                // Reads these model fields once, so the branches below all use one snapshot.
                val subitemId = model.subitemId
                val initialSubitemId = model.initialSubitemId
                val scrollToPosition = model.scrollToPosition
                val markParagraphAids = model.markParagraphAids
                model.webViewEventChannel.sendAsync(ContentViewerViewModel.WebViewEvent.WebViewRendered)
                // In simple reader mode the ContentViewerViewModel1 step is not launched.
                if (!GLConfig.simpleReaderMode) {
                    model.viewModelScope.launch(
                        block = ContentViewerViewModel1(1, model),
                    )
                }
                // Atomically flips the flag, so only the first render after it was false takes
                // this branch; later renders restore the top visible paragraph instead.
                if (model.scrolledToRequestedPosition.compareAndSet(false, true)) {
                    val scrollToParagraphAid = model.scrollToParagraphAid
                    // The branches are tried in order and at most one fires. A positive position
                    // wins, so a position of 0 with an aid set falls through to the aid scroll.
                    // The position is only used when the shown subitem is the initial one.
                    if (scrollToPosition > 0) {
                        if (subitemId.value == initialSubitemId?.value) {
                            model.webViewEventChannel.sendAsync(
                                ContentViewerViewModel.WebViewEvent.ScrollToPosition(scrollToPosition),
                            )
                        }
                    } else if (scrollToParagraphAid != null) {
                        model.webViewEventChannel.sendAsync(
                            ContentViewerViewModel.WebViewEvent.ScrollToParagraphByAid(
                                scrollToParagraphAid,
                                markParagraphAids?.toList(),
                            ),
                        )
                        // Clears the aid so that only this scroll consumes it.
                        model.scrollToParagraphAid = null
                    } else if (!markParagraphAids.isNullOrEmpty()) {
                        model.webViewEventChannel.sendAsync(
                            ContentViewerViewModel.WebViewEvent.MarkParagraphByAids(markParagraphAids),
                        )
                    } else if (
                        (!model.searchMatchSqliteOffsets.isNullOrEmpty()) ||
                        (!model.searchMatchOnlineOffsets.isNullOrEmpty())
                    ) {
                        // Search matches are only scrolled to on the initial subitem, and the
                        // current position starts at 0 to agree with ScrollToSearchMatch(0).
                        if (subitemId == initialSubitemId) {
                            model.webViewEventChannel.sendAsync(
                                ContentViewerViewModel.WebViewEvent.ScrollToSearchMatch(0),
                            )
                            model.totalMarkCount = model.contentRenderer.searchMatchCount
                            model.markCurrentPosition = 0
                            model.updateSearchMatchPositionText()
                        }
                    }
                    // Find-on-page runs after whichever scroll branch was chosen, but only on the
                    // first render.
                    val findOnPageText = model.findOnPageText
                    if (findOnPageText != null) {
                        model.webViewEventChannel.sendAsync(
                            ContentViewerViewModel.WebViewEvent.FindTextInWebView(findOnPageText),
                        )
                    }
                } else {
                    // On later renders nothing is marked; a null state sends no scroll.
                    val paragraphAidData: ContentViewerViewModel.ParagraphAidData? =
                        model.topVisibleParagraphAidDataStateFlow.value
                    if (paragraphAidData != null) {
                        val paragraphAid = paragraphAidData.paragraphAid
                        model.webViewEventChannel.sendAsync(
                            ContentViewerViewModel.WebViewEvent.ScrollToParagraphByAid(
                                paragraphAid,
                                null,
                            ),
                        )
                    }
                }
                // Overlay setup applies only when the study plan item's docId is the subitem being
                // shown.
                val studyPlanItemForOverlay = model.studyPlanItemForOverlay
                if (
                    studyPlanItemForOverlay != null &&
                    studyPlanItemForOverlay.docId == subitemId
                ) {
                    // Stores the item's start paragraph aid after the first-render scroll above
                    // has run, so this pass does not scroll to it.
                    model.scrollToParagraphAid = studyPlanItemForOverlay.startParagraphAid
                    // Marking and the callout data request need study paragraph aids; the overlay
                    // position request is sent whenever the item matches.
                    if (model.markStudyParagraphAids.isNotEmpty()) {
                        model.webViewEventChannel.sendAsync(
                            ContentViewerViewModel.WebViewEvent.MarkStudyParagraphs(model.markStudyParagraphAids),
                        )
                        model.webViewEventChannel.sendAsync(
                            ContentViewerViewModel.WebViewEvent.RequestStudyPlanCalloutData,
                        )
                    }
                    model.webViewEventChannel.sendAsync(
                        ContentViewerViewModel.WebViewEvent.DetermineStudyPlanOverlayPosition,
                    )
                }
                model.viewModelScope.launch(
                    context = model.defaultDispatcher,
                    block = { ContentViewerViewModelOnScrollChanged(model).showAllTopics() },
                )
                // A new instance with classId 1 sends ShowMediaPlayerHeightLayout from the default
                // dispatcher after the render handling.
                model.viewModelScope.launch(
                    context = model.defaultDispatcher,
                    block = ContentViewerViewModelPlayVideoLambda(1, model),
                )
            }
        }
    }
}
