package org.valnoria.ldssa.ui.web

import android.graphics.PointF
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.webview.content.dto.ImagesDto
import org.valnoria.ldssa.model.webview.content.dto.InlineVideoDto
import org.valnoria.ldssa.model.webview.content.dto.ParagraphAidPositionDto
import org.valnoria.ldssa.model.webview.content.dto.DtoWebAnnotationProperties
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel

/**
 * Every event handler here defaults to a no-op returning Unit, so a subclass overrides only the
 * web view events it handles.
 */
abstract class ContentViewModel : BaseViewModel<Unit>() {
    var selectedAnnotation: Annotation? = null
    /**
     * A val, so the list object never changes; any update has to clear and refill this same list
     * in place.
     */
    val paragraphAidLocations = arrayListOf<ParagraphAidPositionDto>()
    var topMostParagraphAid: String = ""
    var inlineVideos: List<InlineVideoDto> = emptyList()
    var inlineImages = ImagesDto()
    /**
     * Open so a subclass can back it with its own state; this base class always reports false.
     */
    open fun isInSelectMode(): Boolean = false
    /**
     * Both start at zero and the origin; nothing in this class updates them.
     */
    var lastScrollYPosition: Int = 0
    var lastTouchPoint: PointF = PointF(0f, 0f)

    open fun onParagraphTapped(aid: String) = Unit
    open fun onHighlightHandleMove() = Unit
    open fun onScrollChanged(scrollY: Int) = Unit
    open fun studyPlanNavigationClicked() = Unit
    open fun studyPlanCompleteClicked(complete: Boolean) = Unit

    /**
     * Streams scroll events for the paragraph aid values that have been scrolled into view.
     */
    open fun onScrollPositionAidChanged(paragraphAid: String) = Unit


    /**
     * Sets all paragraph aid values passed from the content web view.
     */
    open fun setParagraphAidLocations(paragraphAidLocations: List<ParagraphAidPositionDto>) = Unit

    /**
     * Streams clicks events from the content webview.
     */
    open fun onWebViewSingleClick(dtoWebTouch: WebTouchDto, scrollYOffset: Int) = Unit

    open fun onWebViewLongClick(dtoWebTouch: WebTouchDto) = Unit

    open fun onWebViewDoubleClick() = Unit

    /**
     * Streams the highlight data created when text is selected.
     */
    open fun onWebViewHighlightDataReceived(
        annotationProperties: DtoWebAnnotationProperties,
        selectedText: String,
        selectAnnotation: Boolean,
        contentWebViewTopPadding: Int,
        handleWidth: Int,
    ) = Unit

    open fun onVideoElementInfoReceived(videos: List<VideoElement>) = Unit

    open fun onStudyPlanOverlayPositionReported(location: Int) = Unit

    /**
     * Reports the location to the bottom of the last paragraph.
     */
    open fun onBottomOfLastParagraphReported(location: Int) = Unit

    /**
     * Reports the dimensions of various parts of the study plan callout element.
     */
    open fun onStudyPlanCalloutDataReported(calloutData: IntArray) = Unit

    open fun onWebviewSizeChanged() = Unit

    open fun onWebViewRenderingFinished() = Unit
}
