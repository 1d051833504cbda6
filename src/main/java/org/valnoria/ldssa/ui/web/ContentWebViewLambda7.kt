/*
 * Handles three kinds of callback for a ContentWebView, chosen by classId. Branch 0 lays a
 * ComposeView over the web view for each inline video, placed at the box of the video's HTML
 * element. Branch 1 launches a view-model block for the current study plan overlay item, and the
 * default branch launches one for a paragraph aid. Both launches run in the view model's scope and
 * do nothing when the web view has no view model.
 */
package org.valnoria.ldssa.ui.web

import android.view.ViewGroup
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.ux.content.item.ContentViewModelPrintPdfBlock

// Shared lambda body; classId selects which behaviour runs
class ContentWebViewLambda7(val contentWebView: ContentWebView, val classId: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val inlineVideos = value as List<InlineVideoDto>
                for (inlineVideoDto in inlineVideos) {
                    val videoId = inlineVideoDto.videoId
                    val htmlElementInfo = inlineVideoDto.htmlElementInfo
                    // Videos without an id are skipped, because the id is also used as the view
                    // tag.
                    if (videoId == null) {
                        continue
                    }
                    val str = videoId.value
                    // Any earlier view with this tag is removed first, so calling this again does
                    // not stack duplicate overlays for the same video.
                    contentWebView.removeViewWithTag(str)
                    val composeView = ComposeView(contentWebView.context)
                    composeView.tag = str
                    // Each box value is rounded and then passed through dpToPx, and a missing
                    // element info or field gives 0; for example, widthPx 120.6 becomes
                    // dpToPx(121).
                    val layoutParams = ViewGroup.LayoutParams(contentWebView.dpToPx(htmlElementInfo?.widthPx?.let { Math.round(it) } ?: 0), contentWebView.dpToPx(htmlElementInfo?.heightPx?.let { Math.round(it) } ?: 0))
                    composeView.x = contentWebView.dpToPx(htmlElementInfo?.leftPx?.let { Math.round(it) } ?: 0).toFloat()
                    composeView.y = contentWebView.dpToPx(htmlElementInfo?.topPx?.let { Math.round(it) } ?: 0).toFloat()
                    composeView.layoutParams = layoutParams
                    val content = `MenuKt$$ExternalSyntheticLambda1`(contentWebView, videoId, inlineVideoDto, 22)
                    composeView.setContent(composableLambdaInstance(-2119580969, true, content) as @Composable () -> Unit)
                    contentWebView.addView(composeView)
                }
            }
            1 -> {
                val contentWebViewModel = contentWebView.contentWebViewModel
                // The argument is ignored here, and nothing runs unless both the view model and
                // its overlay item are present.
                if (contentWebViewModel != null) {
                    val studyPlanItemForOverlay = contentWebViewModel.studyPlanItemForOverlay
                    if (studyPlanItemForOverlay != null) {
                        contentWebViewModel.viewModelScope.launch(block = ContentViewModelPrintPdfBlock(23, contentWebViewModel, studyPlanItemForOverlay, null))
                    }
                }
            }
            else -> {
                val paragraphAid = value as ParagraphAid
                val contentWebViewModel = contentWebView.contentWebViewModel
                if (contentWebViewModel != null) {
                    contentWebViewModel.viewModelScope.launch(block = ContentViewModelPrintPdfBlock(20, paragraphAid, contentWebViewModel, null))
                }
            }
        }
        return Unit
    }
}
