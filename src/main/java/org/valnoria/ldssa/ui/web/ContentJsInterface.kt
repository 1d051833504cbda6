package org.valnoria.ldssa.ui.web

import android.webkit.JavascriptInterface
import co.touchlab.kermit.Logger
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.shared.model.webview.StudyPlanCalloutDataDto
import org.valnoria.ldssa.shared.model.webview.WebAnnotationDataDto
import org.valnoria.ldssa.shared.model.webview.WebTouchDto
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel

/**
 * The content page's scripts reach the viewer through this object ("glContentInterface"): each
 * call decodes the page's JSON and hands it to the viewer's state. A report the page sends in a
 * form that cannot be decoded is logged and dropped.
 */
class ContentJsInterface(
    val model: ContentViewerViewModel,
    val webView: ContentWebView,
) : BaseJsInterface() {

    @JavascriptInterface
    fun jsWebViewSingleClick(touchJson: String) {
        decode("jsWebViewSingleClick") { webView.strictJson.decodeFromString(WebTouchDto.serializer(), touchJson) }
            ?.let { model.uiState.onWebViewSingleClick(it) }
    }

    @JavascriptInterface
    fun jsWebViewLongClick(touchJson: String) {
        decode("jsWebViewLongClick") { webView.strictJson.decodeFromString(WebTouchDto.serializer(), touchJson) }
            ?.let { model.uiState.onWebViewLongClick(it) }
    }

    @JavascriptInterface
    fun jsWebViewDoubleClick() {
        model.uiState.onWebViewDoubleClick()
    }

    @JavascriptInterface
    fun jsSelectionChange(annotationDataJson: String) {
        decode("jsSelectionChange") { webView.strictJson.decodeFromString(WebAnnotationDataDto.serializer(), annotationDataJson) }
            ?.let { model.uiState.onWebSelectionChangeDataReceived(it) }
    }

    @JavascriptInterface
    fun jsHighlightUpdate(annotationDataJson: String) {
        decode("jsHighlightUpdate") { webView.strictJson.decodeFromString(WebAnnotationDataDto.serializer(), annotationDataJson) }
            ?.let { model.uiState.onWebViewHighlightUpdate(it) }
    }

    @JavascriptInterface
    fun jsVideoElementInfo(videosJson: String) {
        decode("jsVideoElementInfo") { webView.strictJson.decodeFromString(ListSerializer(InlineVideoDto.serializer()), videosJson) }
            ?.let { model.uiState.onVideoElementInfoReceived(it) }
    }

    @JavascriptInterface
    fun jsStudyPlanOverlayPosition(location: Float) {
        model.uiState.onStudyPlanOverlayPositionReported(location)
    }

    @JavascriptInterface
    fun jsStudyPlanCalloutData(calloutDataJson: String) {
        decode("jsStudyPlanCalloutData") { webView.strictJson.decodeFromString(StudyPlanCalloutDataDto.serializer(), calloutDataJson) }
            ?.let { model.uiState.onStudyPlanCalloutDataReported(it) }
    }

    /**
     * The position of the current search mark and the number of marks on the page.
     */
    @JavascriptInterface
    fun jsMarkCountData(currentPosition: Int, markCount: Int) {
        model.uiState.onShowFindOnPageItemCountData(currentPosition, markCount)
    }

    /**
     * The page has rendered: the viewer goes to the place it was opened at.
     */
    @JavascriptInterface
    fun jsWebViewRenderingFinished() {
        model.onWebViewRenderingFinished()
    }

    private fun <T> decode(call: String, block: () -> T): T? =
        try {
            block()
        } catch (e: SerializationException) {
            Logger.e(e) { "Exception in $call" }
            null
        } catch (e: IllegalArgumentException) {
            Logger.e(e) { "Exception in $call" }
            null
        }
}
