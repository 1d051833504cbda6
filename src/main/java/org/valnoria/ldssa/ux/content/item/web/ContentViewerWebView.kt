/*
 * Turns the viewer's loaded data and the view model's requests into actions on the web view, and
 * draws the find bar, the annotation popup and the study plan card over it. Page HTML gets a style
 * block from the display settings before loading. The collectWebViewEvents loop takes each event
 * from the viewer state's channel. Page requests become JavaScript calls on the LDS object, and
 * screen requests go to the content screen's state. The margin indicator choice is published
 * through the viewer's dialog flow, and the chosen item goes back through the same single-tap path
 * as a direct tap on an indicator.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.widget.AbsoluteLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.FormatUnderlined
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.NavigateBefore
import androidx.compose.material.icons.outlined.NavigateNext
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.annotation.AnnotationHighlight
import org.valnoria.ldssa.shared.model.domain.annotation.FilledData
import org.valnoria.ldssa.shared.model.domain.annotation.WebViewAnnotation
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColorFill
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.shared.model.webview.WebTouchDto
import org.valnoria.ldssa.shared.model.webview.WebTouchIdTypeDto
import org.valnoria.ldssa.shared.model.webview.WebTouchSource
import org.valnoria.ldssa.ui.compose.dialog.HighlightSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.popup.AnnotationButtonInfo
import org.valnoria.ldssa.ui.compose.popup.AnnotationPopupUiState
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ui.theme.LocalAppColors
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ui.web.StudyPlanOverlayCard
import org.valnoria.ldssa.ui.web.executeJavascript
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.ux.annotations.aidannotation.getAidAnnotatedStrings
import org.valnoria.ldssa.ux.content.item.ContentUiState
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import unnamed.ContentViewerUiState

// The content viewer's web view: what it loads, what it is told to do, and the bars and popup
// drawn over it

/**
 * Loads the page with the text size and font of the display settings. The page itself is
 * transparent: the viewer draws the background behind it.
 */
fun ContentWebView.loadContentViewerData(data: Any?) {
    // Data that is null or not ContentViewerData returns at once, so nothing is loaded and the web
    // view keeps whatever it showed before.
    val viewerData = data as? ContentViewerData ?: return
    val settings = viewerData.contentDisplaySettings
    val contentData = viewerData.contentData
    // The transparent-background rule is always written; the font and colour rules are added only
    // when display settings exist.
    val style = buildString {
        append("<style>html,body{background:transparent !important;}")
        if (settings != null) {
            // Every font style other than SANS_SERIF is mapped to the serif family.
            val fontFamily = if (settings.contentFontType.toFontStyleType() == FontStyleType.SANS_SERIF) "sans-serif" else "serif"
            // The size type's sizeCode is written as the CSS font-size value exactly as it stands.
            append("body{font-size:").append(settings.contentTextSizeType.toContentTextSizeType().sizeCode)
            append(";font-family:").append(fontFamily).append(";}")
            // Dark backgrounds get light text, and a system background follows the theme.
            val dark = if (settings.contentBackgroundUseSystem) viewerData.isSystemInDarkTheme else settings.contentBackgroundType.isDark()
            // Only the dark case adds a rule; on a light background the page keeps its own text
            // colour.
            if (dark) append("body{color:#ffffff;}")
        }
        append("</style>")
    }
    // The style goes just before the first "</head>" so it sits inside the head. For
    // "<head><title>t</title></head>" the result is
    // "<head><title>t</title><style>…</style></head>". The match is case-sensitive, so a page
    // without that exact tag, or with it in capitals, gets the style prepended to the whole
    // document instead.
    val content = if (contentData.content.contains("</head>")) contentData.content.replaceFirst("</head>", "$style</head>") else style + contentData.content
    // The base URL lets relative links and resources in the content resolve; no history URL is
    // passed.
    loadDataWithBaseURL(contentData.baseUrl, content, "text/html", "utf-8", null)
}

fun ContentWebView.onNextFindOnPage() {
    // true searches forward from the current match; onPreviousFindOnPage passes false to go back.
    findNext(true)
}

fun ContentWebView.onPreviousFindOnPage() {
    findNext(false)
}

/**
 * Clears the matches and closes the bar in the viewer and in the content screen.
 */
fun ContentWebView.onCloseFindOnPage(mainContentUiState: ContentUiState, uiState: ContentViewerUiState) {
    // The matches are cleared on the web view first, then both states close their bars, so neither
    // screen keeps showing an open find bar.
    clearMatches()
    uiState.closeFindOnPage()
    mainContentUiState.closeFindOnPage()
}

/**
 * Draws the annotations and margin indicators of the page, and marks the find-on-page text.
 */
fun updateLocalAnnotations(webView: ContentWebView, annotations: List<*>, marginData: List<Any>, fontSize: String?) {
    // Both clears run before drawing so annotations deleted since the last draw do not stay on the
    // page; only the WebViewAnnotation elements of the list are then drawn, and others are
    // dropped.
    webView.executeJavascript("javascript:LDS.annotation.clearAnnotations()", null)
    webView.executeJavascript("javascript:LDS.annotation.clearAnnotationMarginIndicators()", null)
    webView.showAllAnnotations(annotations.filterIsInstance<WebViewAnnotation>())
    if (marginData.isNotEmpty()) {
        // The associated margin indicators are cleared only when marginData has at least one
        // element.
        webView.executeJavascript("javascript:LDS.annotation.clearAssociatedMarginIndicators()", null)
    }
    if (!fontSize.isNullOrEmpty()) {
        // When fontSize is neither null nor empty, it is passed to findAllAsync as the text to
        // mark on the page.
        webView.findAllAsync(fontSize)
    }
}

/**
 * Carries out the view model's requests: those for the page on the web view, those for the
 * screen through the content screen's state. Runs until the viewer leaves composition.
 */
suspend fun collectWebViewEvents(
    view: ContentWebView,
    uiState: ContentViewerUiState,
    mainContentUiState: ContentUiState,
    mainUiState: MainUiState,
) {
    // Iterating the channel suspends between events and ends only when the channel is closed or
    // the calling coroutine is cancelled.
    val channel = uiState.webViewEventChannel as ReceiveChannel<*>
    for (event in channel) {
        // Each event is handled in full before the next one is received, so JavaScript calls reach
        // the page in the order the view model sent them.
        when (event) {
            is WebViewEvent.FindTextInWebView -> view.findAllAsync(event.findOnPageText)
            WebViewEvent.ClearFindOnPageMatches -> view.clearMatches()
            WebViewEvent.ShowNextFindOnPageMark -> view.findNext(true)
            WebViewEvent.ShowPreviousFindOnPageMark -> view.findNext(false)
            is WebViewEvent.ShowFindOnPageLayout -> if (event.visible) uiState.showFindOnPage() else uiState.closeFindOnPage()
            is WebViewEvent.ScrollToPosition -> view.scrollTo(0, event.position)
            is WebViewEvent.ScrollToSearchMatch -> view.executeJavascript("javascript:LDS.main.scrollToMark(${event.position})", null)
            is WebViewEvent.ScrollToParagraph -> view.executeJavascript("javascript:LDS.main.scrollToParagraph('${event.paragraphId}')", null)
            is WebViewEvent.ScrollToParagraphByAid -> view.executeJavascript(
                "javascript:LDS.main.scrollAndMarkParagraphsByAid('${event.scrollToParagraphAid.value}', '" +
                    event.markParagraphAids.orEmpty().joinToString(",") + "')",
                null,
            )
            is WebViewEvent.MarkParagraphByAids -> event.aids?.forEach {
                // One call is made per aid, with the aid written unquoted; a null list makes no
                // calls.
                view.executeJavascript("javascript:LDS.main.markParagraphByAid($it, false, false)", null)
            }
            is WebViewEvent.MarkStudyParagraphs -> view.markParagraphByAids(event.paragraphAids)
            WebViewEvent.RemoveAllParagraphMarks -> view.executeJavascript("javascript:LDS.main.removeAllParagraphMarks()", null)
            WebViewEvent.RemoveAllSearchMatchesMarks -> view.executeJavascript("javascript:LDS.main.removeAllMarks()", null)
            is WebViewEvent.ActivateHighlight -> event.annotation?.let {
                // A null annotation makes no call; the id is passed inside double quotes.
                view.executeJavascript("javascript:LDS.annotation.setSelectedAnnotationIdOnHighlights(\"${it.id.value}\")", null)
            }
            WebViewEvent.ShowMediaPlayerHeightLayout -> handleMediaPlayerHeightLayout(view, mainUiState)
            is WebViewEvent.OnLinkClick -> mainContentUiState.onLinkClick(event.referenceUri, event.title)
            is WebViewEvent.ShowUri -> mainContentUiState.onShowUri(event.uri)
            is WebViewEvent.OnRefClick -> mainContentUiState.onRefClick(event.refId)
            is WebViewEvent.ShowAnnotationInSidebar -> mainContentUiState.onAnnotationMarginIndicatorClick(event.annotationId)
            is WebViewEvent.OnTopVisiblePositionAidChanged -> mainContentUiState.onTopVisibleParagraphAidChanged(event.paragraphAid.paragraphAid)
            WebViewEvent.ToggleFullscreen -> mainContentUiState.toggleFullscreen()
            is WebViewEvent.OnClickMultipleMarginIndicators -> showMarginIndicatorSelection(event, uiState)
            // The page answers through the bridge: jsStudyPlanOverlayPosition, jsStudyPlanCalloutData.
            WebViewEvent.DetermineStudyPlanOverlayPosition -> view.executeJavascript("javascript:LDS.main.getStudyPlanOverlayPosition()", null)
            WebViewEvent.RequestStudyPlanCalloutData -> view.executeJavascript("javascript:LDS.main.getStudyPlanCalloutData()", null)
            is WebViewEvent.ShowStudyPlanCallout -> view.showStudyPlanCallout(event.top, event.height, event.left)
            is WebViewEvent.ShowStudyPlanOverlay -> showStudyPlanOverlay(view, event)
            else -> Logger.d { "Web view event not handled by the viewer [$event]" }
        }
    }
}

/**
 * Several margin indicators tapped together: the selection dialog lists each annotation with the words it
 * marks on the loaded page, then the associated items; the one chosen goes on as a tap on its indicator alone.
 */
private fun showMarginIndicatorSelection(event: WebViewEvent.OnClickMultipleMarginIndicators, uiState: ContentViewerUiState) {
    // The HTML of the page currently held by the viewer is used; when no ContentViewerData is
    // loaded, it falls back to an empty string.
    val page = (uiState.contentViewerDataFlow.value as? ContentViewerData)?.contentData?.content.orEmpty()
    // Annotations come first in the dialog, in their given order, and the event's associated
    // content is appended after them.
    val items = event.annotationProperties.annotations.map { annotation ->
        // the offsets count words, marked as the sidebar marks them
        val text = annotation.highlights.joinToString(" ") { highlight ->
            val aid = highlight.aid ?: return@joinToString ""
            // The highlight's start and end offsets are wrapped as a single highlight so the
            // sidebar's word-based marking can be reused.
            val words = AnnotationHighlight(AnnotationId(annotation.associatedId), null, null, false, false, highlight.startOffset, highlight.endOffset)
            // The paragraph for the aid is taken from the page HTML and marked with that one
            // highlight; if no result comes back for the aid, the piece is empty.
            val marked = getAidAnnotatedStrings(AnnotatedStringUtil.getHtmlStringsForParagraphAids(listOf(aid), page, false), mapOf(aid to words), TextUnit.Unspecified)[aid] ?: return@joinToString ""
            val range = marked.highlightsMap.values.firstOrNull() as? FilledData
            // If the first range is FilledData, only its characters are kept (end exclusive);
            // otherwise the whole paragraph text is used. Example: "In the beginning" with
            // startChar 3 and endChar 6 gives "the".
            marked.annotatedString.text.let { if (range == null) it else it.substring(range.startChar, range.endChar) }
        }
        HighlightInfoDto(annotation.associatedId, text, annotation.colorName, annotation.style, annotation.displayType)
    } + event.associatedContent
    // Setting the flow's value is what shows the dialog, and dismissDialog hides it.
    @Suppress("UNCHECKED_CAST")
    (uiState.dialogUiStateFlow as MutableStateFlow<Any?>).value = HighlightSelectionDialogUiState(
        title = { stringResource(R.string.select_highlight) },
        highlights = items,
        onItemSelected = { id ->
            uiState.dismissDialog()
            val type = items.first { it.associatedId == id.value }.displayType.toString()
            uiState.onWebViewSingleClick(WebTouchDto(WebTouchSource.MARGIN_INDICATOR, ids = arrayListOf(WebTouchIdTypeDto(type, id.value))))
        },
        dismissButtonText = { stringResource(R.string.cancel) },
        onDismiss = uiState.dismissDialog,
        onDismissRequest = uiState.dismissDialog,
    )
}

/**
 * The study plan item's card on the page, at the place the page reported: the item's title, the plan's name and a
 * checkbox that toggles the item's completion; its close removes it. A card for the same title replaces the one shown.
 */
private fun showStudyPlanOverlay(view: ContentWebView, event: WebViewEvent.ShowStudyPlanOverlay) {
    // Each card is tagged with its primaryText, so removing views with that tag drops an earlier
    // card for the same title before the new one is added.
    view.removeViewWithTag(event.primaryText)
    val overlayView = ComposeView(view.context)
    overlayView.tag = event.primaryText
    // The card is sized to its content and placed at the left edge (x 0), at the vertical position
    // the page reported.
    overlayView.layoutParams = AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, event.location)
    overlayView.setContent {
        AppTheme {
            // The surface colour has alpha 0, so only the card itself covers the page.
            Surface(color = LocalAppColors.current.webViewBackground.color.copy(alpha = 0f)) {
                // The checkbox state is local to this card and starts from the event's value.
                // Ticking it updates the card at once, whether or not the repository call runs.
                var completed by remember { mutableStateOf(event.completed) }
                StudyPlanOverlayCard(event.primaryText, event.secondaryText, completed, { checked ->
                    completed = checked
                    // The toggle runs in the view model's scope, so it is not tied to the card's
                    // lifetime. It runs only if the web view has a view model and that model holds
                    // a study plan item for the overlay.
                    view.contentWebViewModel?.let { model ->
                        model.studyPlanItemForOverlay?.let { model.viewModelScope.launch { model.studyPlanRepository.toggleStudyPlanItemCompleted(it.id) } }
                    }
                }) { view.removeCalloutView(overlayView) }
            }
        }
    }
    // The card is added as a child of the web view.
    view.addView(overlayView)
}

/**
 * The bar of the search matches marked on the page: the position text, previous, next and close.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun SearchOffsetMatchesView(
    text: String,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
) {
    // The divider separates the bar from the content above it.
    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The text takes all the width left over, which pushes the three buttons to the end of
            // the row.
            Text(text = text, modifier = Modifier.weight(1f))
            IconButton(onClick = onPrevious) {
                Icon(Icons.Outlined.NavigateBefore, contentDescription = stringResource(id = R.string.previous))
            }
            IconButton(onClick = onNext) {
                Icon(Icons.Outlined.NavigateNext, contentDescription = stringResource(id = R.string.next))
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Outlined.Close, contentDescription = stringResource(id = R.string.close))
            }
        }
    }
}

/**
 * The popup over a selection: the highlight colours, underline, the recent colours, and the
 * annotation actions, each row wrapping on a narrow screen. It sits above the selection's top edge.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun AnnotationPopup(annotationPopupUiState: AnnotationPopupUiState) {
    // All three flows are collected with the lifecycle, so collection pauses while the screen is
    // not at least started.
    val popupData by annotationPopupUiState.highlightPopupVisibleFlow.collectAsStateWithLifecycle()
    val recentHighlightsExpanded by annotationPopupUiState.recentHighlightsExpandedFlow.collectAsStateWithLifecycle()
    val recentHighlights by annotationPopupUiState.recentHighlightsFlow.collectAsStateWithLifecycle()
    // The action buttons appear in the second row in exactly this order.
    val buttonInfoFlows = listOf(
        annotationPopupUiState.noteButtonInfoFlow,
        annotationPopupUiState.tagButtonInfoFlow,
        annotationPopupUiState.addToFolderButtonInfoFlow,
        annotationPopupUiState.linkButtonInfoFlow,
        annotationPopupUiState.copyButtonInfoFlow,
        annotationPopupUiState.shareButtonInfoFlow,
        annotationPopupUiState.searchButtonInfoFlow,
        annotationPopupUiState.defineButtonInfoFlow,
        annotationPopupUiState.removeButtonInfoFlow,
    )
    val isDarkTheme = isSystemInDarkTheme()
    // With no selection mode data there is no popup. The flows above are still collected, so the
    // composition keeps the same shape between calls.
    val selection = popupData.selectionModeData ?: return
    Popup(
        alignment = Alignment.TopStart,
        offset = IntOffset(selection.leftHandleX, (selection.highlightTopY - 200).coerceAtLeast(0)),
    ) {
        ElevatedCard {
            Column(modifier = Modifier.padding(8.dp)) {
                FlowRow(itemVerticalAlignment = Alignment.CenterVertically) {
                    // The same flag chooses both the swatches shown and what a tap on one does:
                    // with the recents expanded it calls onRecentClick, otherwise
                    // onFillStyleClick.
                    val colors = if (recentHighlightsExpanded) recentHighlights else FILL_COLORS
                    colors.forEach { color ->
                        Box(
                            modifier = Modifier
                                .padding(4.dp)
                                .size(28.dp)
                                .background(color.getColorFill(isDarkTheme), CircleShape)
                                .clickable {
                                    if (recentHighlightsExpanded) annotationPopupUiState.onRecentClick(color) else annotationPopupUiState.onFillStyleClick(color)
                                },
                        )
                    }
                    IconButton(onClick = { annotationPopupUiState.onUnderlineStyleClick(HighlightStyleType.UNDERLINE) }) {
                        Icon(Icons.Outlined.FormatUnderlined, contentDescription = null)
                    }
                    // Tapping passes the opposite of the current expansion, so the row switches
                    // between recent colours and the full palette.
                    IconButton(onClick = { annotationPopupUiState.onRecentsButtonClick(!recentHighlightsExpanded) }) {
                        Icon(Icons.Outlined.History, contentDescription = null)
                    }
                    IconButton(onClick = { annotationPopupUiState.onColorButtonClick() }) {
                        Icon(Icons.Outlined.MoreHoriz, contentDescription = null)
                    }
                }
                HorizontalDivider()
                FlowRow(itemVerticalAlignment = Alignment.CenterVertically) {
                    // Each button's state is collected inside the loop; the fixed list order keeps
                    // these collectors stable across recompositions.
                    buttonInfoFlows.forEach { flow ->
                        val info by flow.collectAsStateWithLifecycle()
                        AnnotationPopupButton(info)
                    }
                }
            }
        }
    }
}

/**
 * Draws one action button from its info: it is disabled when enabled is false, and its icon is
 * tinted with the theme's onSurface colour.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun AnnotationPopupButton(info: AnnotationButtonInfo) {
    IconButton(enabled = info.enabled, onClick = info.action) {
        Icon(info.buttonIcon, contentDescription = info.contentDescription, tint = MaterialTheme.colorScheme.onSurface)
    }
}

/** The colours offered for a fill highlight, in palette order. */
private val FILL_COLORS = HighlightColorType.entries.filter { it != HighlightColorType.CLEAR && it != HighlightColorType.SELECTION }
