/*
 * Routes values from several flows to the content fragment's views and view models, with one
 * collector instance per flow and the branch chosen by the integer collectorType given at
 * construction. emit switches on that integer and casts the value to the type that flow is
 * expected to carry, so pairing a type number with the wrong flow fails with a ClassCastException.
 * Most branches push JavaScript into the content web view, update a bound view, or write into a
 * view model flow. The final branch builds a separate web view and loads reshaped HTML into it for
 * printing.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.content.res.Configuration
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import org.jsoup.Jsoup
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.ComeFollowMeItem
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.ui.web.ContentWebViewClient
import org.valnoria.ldssa.ui.web.executeJavascript
import org.valnoria.mobile.navigation.NavAction

//region Collectors
class ContentItemWebFragmentCollector(
    private val fragment: ContentItemWebFragment,
    private val collectorType: Int
) : FlowCollector<Any?> {
    // collectorType selects which of the observed flows this collector handles
    override suspend fun emit(value: Any?) {
        // Numbers 0 through 11 have their own branches; any other number, negatives included,
        // reaches the print branch under else.
        when (collectorType) {
            // A null ContentData is skipped, so the web view keeps whatever it last loaded.
            0 -> (value as ContentData?)?.let { fragment.contentWebView.loadDataWithBaseURL(it) }

            // A null NavAction does nothing; otherwise resetNavigate is handed to navigate as a
            // function reference.
            1 -> { (value as NavAction?)?.navigate(fragment.requireContext(), fragment.findNavController(), fragment.viewModel::resetNavigate) }

            2 -> {
                // The list is cast without checking its elements; a null value throws here because
                // the target type is non-null.
                @Suppress("UNCHECKED_CAST")
                val annotationList = value as List<Annotation>

                // Both clears run before the loop, so the page ends up showing only this
                // emission's annotations and none left from an earlier one.
                fragment.contentWebView.executeJavascript("javascript:LDS.annotation.clearAnnotations()", null)
                fragment.contentWebView.executeJavascript("javascript:LDS.annotation.clearAnnotationMarginIndicators()", null)

                annotationList.forEach { annotation ->
                    when (annotation.status) {
                        // Trashed and deleted annotations are not drawn; return@forEach ends only
                        // the current iteration.
                        AnnotationStatusType.TRASHED,
                        AnnotationStatusType.DELETED -> {
                            return@forEach
                        }
                        else -> {}
                    }

                    val bookmark = annotation.bookmark
                    // A bookmark is drawn only after the getParagraphAidPosition script finishes,
                    // and its result is ignored. A bookmark without a paragraph aid draws nothing,
                    // while non-bookmark annotations are drawn at once.
                    if (bookmark != null) {
                        bookmark.paragraphAid
                            ?.let { paragraphAid ->
                                fragment.contentWebView.executeJavascript("javascript:LDS.main.getParagraphAidPosition($paragraphAid)") { _: String? ->
                                    fragment.contentJsInvoker.showHighlight(fragment.contentWebView, annotation, showContextMenu = false, playSound = false)
                                }
                            }
                    } else {
                        fragment.contentJsInvoker.showHighlight(fragment.contentWebView, annotation, showContextMenu = false, playSound = false)
                    }
                }
            }

            3 -> {
                // The value is null when there are no settings or no background type, and then the
                // container background is left as it was.
                val settings = value as ContentDisplayOptionsSettings?
                val backgroundType = settings?.contentBackgroundType
                @ColorInt
                val backgroundColor = if (settings != null && backgroundType != null) {
                    // Example: with use-system on and the night bit set, the background is black;
                    // with use-system off, it takes backgroundType's own color whatever the system
                    // mode is.
                    if (settings.contentBackgroundUseSystem) {
                        val systemUiMode = fragment.requireContext().resources?.configuration?.uiMode
                        // uiMode is masked down to its night bits; if the resources or
                        // configuration are missing, the comparison is false and white is chosen.
                        val isDarkMode = (systemUiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) == Configuration.UI_MODE_NIGHT_YES
                        (if (isDarkMode) Color.Black else Color.White).toArgb()
                    } else {
                        backgroundType.contentBackgroundColor.toArgb()
                    }
                } else {
                    null
                }
                backgroundColor?.let { fragment.binding.contentWebContainerLayout.setBackgroundColor(it) }
            }

            4 -> {
                // The top visible paragraph aid is stored under the current subitem id, with null
                // data storing a null entry, and the same data is then mirrored into the sidebar's
                // flow.
                val paragraphAidData = value as ContentItemWebViewModel.ParagraphAidData?
                fragment.contentViewModel.topVisibleParagraphIdForBookmarksMap[SubitemId(fragment.viewModel.subitemId)] = paragraphAidData?.paragraphAid?.let { ParagraphAid(it) }
                fragment.sidebarViewModel.topVisibleParagraphAidDataFlow.value = paragraphAidData
            }

            // This branch and the two below it cast to non-null types, so a null value throws.
            5 -> { fragment.viewModel.displayStudyPlan(value as StudyPlanItem) }

            6 -> { fragment.viewModel.displayComeFollowMe(value as ComeFollowMeItem) }

            // The emitted value is ignored; each emission only triggers the layout call.
            7 -> { fragment.viewModel.displayMediaPlayerHeightLayout() }

            // A null string clears the header text.
            8 -> { fragment.binding.headerTextView.text = value as String? }

            9 -> {
                // With data, both handles are shown at the given coordinates; with null, both are
                // hidden at 0,0 and the listener's drag flags are cleared if a listener is set.
                val selectionModeData = value as SelectionModeData?
                if (selectionModeData != null) {
                    fragment.contentWebView.textHandleUtil.updateHandle(fragment.contentWebView.leftHandleImageView, selectionModeData.leftHandleX, selectionModeData.leftHandleY, true)
                    fragment.contentWebView.textHandleUtil.updateHandle(fragment.contentWebView.rightHandleImageView, selectionModeData.rightHandleX, selectionModeData.rightHandleY, true)
                } else {
                    fragment.contentWebView.textHandleUtil.updateHandle(fragment.contentWebView.leftHandleImageView, 0, 0, false)
                    fragment.contentWebView.textHandleUtil.updateHandle(fragment.contentWebView.rightHandleImageView, 0, 0, false)
                    fragment.contentWebView.touchListener?.also {
                        it.isDraggingLeft = false
                        it.isDraggingRight = false
                    }
                }
            }

            // A null value throws here because the cast is to non-null Boolean.
            10 -> { fragment.contentViewModel._pagingEnabledFlow.value = value as Boolean }

            11 -> {
                val list = value as List<*>
                fragment.contentWebView.executeJavascript("javascript:LDS.annotation.clearAssociatedMarginIndicators()", null)
                fragment.contentWebView.executeJavascript("javascript:LDS.annotation.requestAllParagraphAidPositions()", null)
                fragment.contentWebView.executeJavascript("javascript:LDS.annotation.requestAllParagraphAidPositions()") { _: String? ->
                    list
                }
            }

            else -> {
                (value as ContentPrintType?)?.also {
                    // The pending print request is cleared first, before the print web view is
                    // built.
                    fragment.contentViewModel.printNowFlow.value = null
                    // A separate WebView is created from the activity, so printing does not
                    // disturb the visible content view.
                    val webView = WebView(fragment.requireActivity())
                    webView.webViewClient = ContentWebViewClient(fragment, 4)
                    val baseURL = fragment.contentRenderer.baseUrl
                    // With no current content, an empty page is loaded.
                    val content = fragment.viewModel.contentDataFlow.value?.content
                    val outputHtml = if (content != null) {
                        Jsoup.parse(content).let { document ->
                            document.select("body").forEach {
                                it.attr("data-scheme", "default")
                            }
                            // it here is the print type from the also block, since the let above
                            // names its parameter document.
                            when (it) {
                                ContentPrintType.EVERYTHING -> document.html()

                                ContentPrintType.TWO_COLUMNS -> {
                                    // Elements are matched by class name, and every match is
                                    // removed.
                                    val elementsToRemove = listOf("reference", "short-reference", "page-break", "video_container")

                                    elementsToRemove.forEach {
                                        document.getElementsByClass(it).forEach { it.remove() }
                                    }

                                    val headerElementsToRemove = listOf("img")
                                    // Only images inside the first header are removed, and only
                                    // the first body-block gets the two-column style.
                                    val header = document.getElementsByTag("header").first()
                                    header?.let {
                                        headerElementsToRemove.forEach {
                                            header.getElementsByTag(it).remove()
                                        }
                                    }
                                    val bodyBlock = document.getElementsByClass("body-block")
                                    bodyBlock.firstOrNull()?.attr("style", "column-count:2; column-gap:2em; text-align: justify;")

                                    document.html()
                                }

                                // Matches by the same class list as the two-column case, but
                                // applies no column style.
                                ContentPrintType.TEXT_ONLY -> {
                                    val elementsToRemove = listOf("reference", "short-reference", "page-break", "video_container")

                                    elementsToRemove.forEach {
                                        document.getElementsByClass(it).forEach { it.remove() }
                                    }

                                    val headerElementsToRemove = listOf("img", "figcaption")
                                    // These tags are removed from the whole document, not only
                                    // from a header.
                                    headerElementsToRemove.forEach {
                                        document.getElementsByTag(it).remove()
                                    }

                                    document.html()
                                }
                            }
                        }
                    } else {
                        ""
                    }

                    // The renderer's base URL is passed so that relative links in the HTML resolve
                    // against it.
                    webView.loadDataWithBaseURL(baseURL, outputHtml, "text/html", "UTF-8", null)
                }
            }
        }
    }
}
//endregion
