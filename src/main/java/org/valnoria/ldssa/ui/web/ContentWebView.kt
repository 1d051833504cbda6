/*
 * Hosts content pages in a transparent WebView that gets its helpers by Hilt field injection. It
 * forwards scroll offsets and width changes to the attached ContentViewerViewModel, and drives the
 * page's LDS script API for paragraph marks, bookmarks, highlights and margin indicators.
 * Injection happens in the constructors, so in the layout editor the lateinit helpers stay unset
 * and must not be touched. Each scroll change is reported at once and also restarts a 250 ms
 * delayed task, so that task runs only after scrolling pauses. The study plan callout child is
 * placed with absolute pixel coordinates and is hidden again when its Compose view is removed.
 */
package org.valnoria.ldssa.ui.web

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.AbsoluteLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewCImpl` as ViewCImpl
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotation
import org.valnoria.ldssa.shared.model.domain.isInverseLinkAnnotation
import org.valnoria.ldssa.shared.model.webview.WebViewHighlightDto
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.mobile.ui.util.LdsUiUtil

class ContentWebView : WebView, GeneratedComponentManager<Any> {
    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            inject()
        }
        setBackgroundColor(Color.TRANSPARENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            inject()
        }
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Bound to the Looper of the thread that builds the view. onScrollChanged clears all of its
     * pending messages before posting, so at most one delayed scroll task waits at a time.
     */
    private val scrollDelayHandler = Handler()
    /**
     * Shared encoder for the JSON sent to the page; it leaves out null properties and properties
     * still at their default values.
     */
    val strictJson = Json {
        explicitNulls = false
        encodeDefaults = false
        isLenient = true
    }

    /**
     * Looked up among this view's children on first use, and the result is kept for the view's
     * lifetime, including a null result.
     */
    private val studyPlansCallout: View? by lazy { findViewById<View>(R.id.studyPlanCallout) }

    /**
     * Set by inject() from the singleton component; reading any of these four before injection
     * throws UninitializedPropertyAccessException.
     */
    lateinit var highlightUtil: HighlightUtil
    lateinit var uiUtil: LdsUiUtil
    lateinit var contentJsInvoker: ContentJsInvoker
    lateinit var citationUtil: CitationUtil

    /**
     * Receives the scroll and resize events; while it is null those events are dropped.
     */
    var contentWebViewModel: ContentViewerViewModel? = null

    var contentViewerViewModel: ContentViewerViewModel? = null

    var injected = false
    var componentManager: ViewComponentManager? = null

    /**
     * Scales by display density and rounds, e.g. 16 dp at density 2.75 gives 44 px.
     */
    fun dpToPx(dpValue: Int) = (dpValue * context.resources.displayMetrics.density).roundToInt()

    /**
     * Makes one markParagraphByAid script call per aid, in list order; a null or empty list makes
     * none.
     */
    fun markParagraphByAids(paragraphAIds: List<ParagraphAid>?, pulse: Boolean = false) {
        paragraphAIds?.forEach {
            executeJavascript("javascript:LDS.main.markParagraphByAid(${it.value}, false, $pulse)", null)
        }
    }

    /**
     * Creates the ViewComponentManager on the first request and reuses it afterwards.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    // Hilt field injection from the singleton component
    fun inject() {
        // The flag makes repeated calls do nothing, so the helpers are resolved once per view.
        if (!injected) {
            injected = true
            val singletonCImpl = (generatedComponent() as ContentWebView_GeneratedInjector as ViewCImpl).singletonCImpl
            highlightUtil = singletonCImpl.highlightUtilProvider.get() as HighlightUtil
            uiUtil = singletonCImpl.ldsUiUtilProvider.get() as LdsUiUtil
            contentJsInvoker = singletonCImpl.contentJsInvokerProvider.get() as ContentJsInvoker
            citationUtil = singletonCImpl.provideCitationUtilProvider.get() as CitationUtil
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
        }
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        // The offset goes to the view model on its IO dispatcher, so onWebViewScrolled runs off
        // the UI thread.
        contentWebViewModel?.let { viewModel ->
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.onWebViewScrolled(top)
            }
        }
        scrollDelayHandler.run {
            removeCallbacksAndMessages(null)
            // Because the delay restarts on every change, the task runs 250 ms after the last
            // scroll event; for example, a fling that produces 40 changes leads to one run.
            postDelayed(ContentWebViewScrollDelayRunnable(this@ContentWebView), requestLayoutDelay)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Skipped on the first layout, where oldWidth is 0, and when only the height changes.
        if (width != oldWidth && oldWidth != 0) {
            // the view width has changed, so the study plan callout needs new data and a new position
            contentWebViewModel?.apply {
                webViewEventChannel.sendAsync(ContentViewerViewModel.WebViewEvent.RequestStudyPlanCalloutData)
                webViewEventChannel.sendAsync(ContentViewerViewModel.WebViewEvent.DetermineStudyPlanOverlayPosition)
            }
        }
    }

    /**
     * Shows the study plan callout at [left], [height] pixels tall from [top] of the page.
     */
    fun showStudyPlanCallout(top: Int, height: Int, left: Int) {
        studyPlansCallout?.apply {
            // The WebView lays out its children as an AbsoluteLayout, so left and top are pixel
            // positions inside this view, and the width wraps the callout's content.
            layoutParams = AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, height, left, top)
            isVisible = true
        }
    }

    fun removeCalloutView(composeView: ComposeView) {
        // Matching is by string tag, so the Compose view must have been added with a tag whose
        // string form equals this one.
        removeViewWithTag(composeView.tag.toString())
        studyPlansCallout?.isVisible = false
    }

    fun removeViewWithTag(tag: String) {
        removeView(findViewWithTag(tag))
    }

    fun showAllAnnotations(webViewAnnotations: List<WebViewAnnotation>) {
        val highlightAnnotations = ArrayList<WebViewAnnotation>()

        // Splits the input. Each bookmark is drawn at once with its own script call, and
        // non-bookmarks with at least one highlight range are gathered for the two batch calls
        // below. Bookmarks without a paragraph aid and highlights with no ranges are skipped.
        webViewAnnotations.onEach { annotation ->
            if (annotation.isBookmark) {
                // bookmark: position it beside its paragraph
                annotation.paragraphAid?.let { paragraphAid ->
                    executeJavascript("javascript:LDS.annotation.showBookmarkIndicator('${annotation.annotationId.value}', '${paragraphAid.value}')", null)
                }
            } else {
                // highlight
                annotation.highlight?.highlights?.takeIf { it.isNotEmpty() }?.let {
                    highlightAnnotations.add(annotation)
                }
            }
        }

        // Inverse-link annotations are left out of the highlight load, but they still reach the
        // margin indicator call below.
        val webViewHighlights = highlightAnnotations
            .filter { !it.annotationId.isInverseLinkAnnotation }
            .mapNotNull {
                val highlight = it.highlight ?: return@mapNotNull null
                // The span runs from the first range's start to the last range's end, e.g. ranges
                // (3,7) and (0,12) give offsets "3" and "12".
                WebViewHighlightDto(
                    highlightId = it.annotationId.value,
                    startParagraphId = highlight.startParagraphId.value,
                    endParagraphId = highlight.endParagraphId.value,
                    startParagraphWordOffset = "${highlight.highlights.first().startOffset}",
                    endParagraphWordOffset = "${highlight.highlights.last().endOffset}",
                    color = highlightUtil.getColorString(highlight.color, highlight.style, forContent = true),
                    style = highlight.style.stringValue,
                )
            }
            .toList()

        try {
            // Each DTO is encoded on its own and then joined, so two highlights become
            // '[{...},{...}]' and none become '[]'.
            val highlightsJson = webViewHighlights
                .map { strictJson.encodeToString(WebViewHighlightDto.serializer(), it) }
                .joinToString(separator = ",") { it }

            executeJavascript("javascript:LDS.highlights.loadHighlights('[$highlightsJson]')", null)
        } catch (e: Exception) {
            // The failure is only logged, so the margin indicators are still attempted.
            Logger.e(e) { "Failure with loadHighlights" }
        }

        try {
            // Backslashes are doubled before quotes are escaped, so the escapes added for quotes
            // are not doubled again; this keeps the JSON intact inside the single-quoted script
            // string. Annotations whose display type is OTHER get no indicator.
            executeJavascript(
                "javascript:LDS.highlights.showAnnotationMarginIndicators('${
                    strictJson.encodeToString(
                        ListSerializer(WebViewAnnotation.serializer()),
                        highlightAnnotations.filter { !it.isBookmark && it.displayType != MarginIndicatorDisplayType.OTHER }
                    ).replace("\\", "\\\\").replace("'", "\\'")
                }')",
                null
            )
        } catch (e: Exception) {
            Logger.e(e) { "Failure with showAnnotationMarginIndicators" }
        }
    }

    override fun toString(): String {
        // Local and anonymous subclasses have no canonical name and print as an empty string.
        val canonicalName = this::class.java.canonicalName ?: return ""
        val hash = Integer.toHexString(System.identityHashCode(this))
        // Puts the identity hash in hex first and swaps the fully qualified class name for the
        // short one, so log lines stay brief and still tell instances apart.
        return "$hash ${super.toString().replace(canonicalName, "ContentWebView")}"
    }

    companion object {
        // Delay before the scroll task runs; restarted on every scroll change
        private const val requestLayoutDelay = 250L
    }
}
