/*
 * Dispatches one callback through a when on classId to one of many small handlers used by Compose
 * screens: measuring and placing layouts, handling taps, registering lazy list and grid items,
 * setting up web views, updating filter text and launching coroutines for view-model work. Each
 * branch casts the three captured values, and the argument where it uses one, to the types it
 * expects, so the values given at construction must match the classId. Branches that launch
 * coroutines pass the captured objects to a prebuilt suspend block and return without waiting for
 * it. Only classId 0 returns something other than Unit, and any classId above 28 takes the last
 * branch.
 */
package org.valnoria.ldssa.ui.compose.dialog

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.Image
import coil3.toBitmap
import com.google.firebase.auth.internal.zzbx
import com.google.firebase.firestore.core.SQLiteComponentProvider
import io.grpc.okhttp.OkHttpFrameLogger
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.dbtools.room.ext.`TransactorExtKt$applySqlFile$3`
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.jsoup.nodes.Printer
import org.jsoup.safety.Safelist
import org.valnoria.documenteditor.DocumentViewerWebView
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.domain.HistoryId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsHomeCardCallingType
import org.valnoria.ldssa.sync.tips.`HelpTipsSync$updateHelpTips$1`
import org.valnoria.ldssa.ui.compose.PrintData
import org.valnoria.ldssa.ui.web.AssociatedContentPositionsLambda
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.ui.web.ContentWebViewJavascriptCallback
import org.valnoria.ldssa.ui.web.InlineVideoInfoLambda
import org.valnoria.ldssa.ui.web.LinkContentWebView
import org.valnoria.ldssa.ui.web.executeJavascript
import org.valnoria.ldssa.util.`AnalyticsUtil$logContentItemInstalled$1`
import org.valnoria.ldssa.util.`AnalyticsUtil$logNotificationTapped$1`
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.ext.Link
import org.valnoria.ldssa.ux.about.appdetails.GetAppDetailsUiStateUseCase
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.ChatRowData
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryUiState
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsUiState
import org.valnoria.ldssa.ux.annotations.folders.FoldersUiState
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationUiState
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationViewModel
import org.valnoria.ldssa.ux.annotations.tags.TagsUiState
import org.valnoria.ldssa.ux.home.HomeScreenGridItems
import org.valnoria.ldssa.ux.home.HomeScreenLambda12
import org.valnoria.ldssa.ux.home.HomeScreenLambda15
import org.valnoria.ldssa.ux.home.cards.callings.GetCallingsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.GetEldersQuorumLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.GetReliefSocietyLessonTopicCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.GetSacramentMeetingCardUiStateUseCase
import org.valnoria.ldssa.ux.image.PagingItemContentLambda
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageBottomSheetUiData
import org.valnoria.ldssa.ux.main.MainScreenLambda
import org.valnoria.ldssa.ux.main.`MainViewModel$onShareClick$1`
import org.valnoria.ldssa.ux.main.`MainViewModel$startupSetupScreen$1`
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListUiState
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.GetPatriarchalBlessingPdfViewerUiStateUseCase
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.GetPatriarchalBlessingTextViewerUiStateUseCase
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.media.ux.mediaplayer.SleepTimerItemsLambda
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Single-argument function whose body is chosen by [classId]; the captured values are held in
 * [first], [second] and [third].
 */
class LinkDialogLambda12(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {

    // Stores the scope as the first captured value and the given object as the second.
    constructor(obj: Any?, coroutineScope: CoroutineScope, function1: Function1<*, *>, i: Int) : this(coroutineScope, obj, function1, i)

    /**
     * Each call runs exactly one branch, and each branch reads first, second, third and obj as its
     * own types, so an instance must only be invoked where its classId's argument type is
     * supplied; a mismatch throws ClassCastException at the first failing cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Fallback text shared by classIds 5 and 14: each replaces it only when its nullable
        // source is non-null, so a null note content or a null search text reaches the web view as
        // the empty string; it is reset on every call because it is a local.
        var str = ""
        when (classId) {
            // Launches the update in the given scope and returns the web view at once, without
            // waiting for the coroutine, so the caller gets the view while the update may still be
            // pending.
            0 -> {
                val coroutineScope = first as CoroutineScope
                val linkContentWebView = second as LinkContentWebView
                val linkDialogInternalUiState = third as LinkDialogInternalUiState
                coroutineScope.launch(block = `HelpTipsSync$updateHelpTips$1`(26, linkDialogInternalUiState, linkContentWebView, null) as (suspend CoroutineScope.() -> Unit))
                return linkContentWebView
            }
            1 -> {
                val density = first as Density
                val widthState = second as MutableIntState
                val heightState = third as MutableIntState
                val coordinates = obj as LayoutCoordinates
                // Converting the measured pixels to Dp and back with the same density rounds to
                // whole pixels; e.g. a width of 301 px at density 2.0 becomes 150.5.dp and then
                // 301 px again.
                widthState.intValue = with(density) { coordinates.size.width.toDp().roundToPx() }
                heightState.intValue = with(density) { coordinates.size.height.toDp().roundToPx() }
                return Unit
            }
            2 -> {
                val nodeChain = first as NodeChain
                val closeableCoroutineScope = second as CloseableCoroutineScope
                val stateFlow = third as MutableStateFlow<*>
                val appDetailItem = obj as GetAppDetailsUiStateUseCase.AppDetailItem
                // obj is the tapped app detail item; the launched block receives it together with
                // the flow, the node chain and the scope itself, and this returns Unit before the
                // block finishes.
                closeableCoroutineScope.launch(block = `AnalyticsUtil$logNotificationTapped$1`(stateFlow, appDetailItem, nodeChain, closeableCoroutineScope, null, 6) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            3 -> {
                val placeable = first as Placeable
                val endPlaceable = second as Placeable
                val chatRowData = third as ChatRowData
                val layout = obj as Placeable.PlacementScope
                // The first child goes to the top-left and the second is aligned to the row's
                // bottom-right corner; with parentWidth 400, rowHeight 80 and an end child of 50
                // by 20 it lands at (350, 60). placeRelative mirrors x in right-to-left layouts.
                with(layout) {
                    placeable.placeRelative(0, 0)
                    endPlaceable.placeRelative(chatRowData.parentWidth - endPlaceable.width, chatRowData.rowHeight - endPlaceable.height)
                }
                return Unit
            }
            4 -> {
                val lazyPagingItems = first as LazyPagingItems<Any>
                val aiSearchAssistantHistoryUiState = second as AiSearchAssistantHistoryUiState
                val context = third as Context
                val LazyColumn = obj as LazyListIntervalContent
                // Count, key and content-type lambdas all come from the same paging items, so the
                // list registers one entry per index the paging items report, each drawn by a
                // content lambda that captures the items, the history UI state and the context.
                val itemCount = lazyPagingItems.itemCount
                val itemKey = lazyPagingItems.itemKey()
                val itemContentType = lazyPagingItems.itemContentType()
                LazyColumn.items(itemCount, itemKey, itemContentType, ComposableLambdaImpl(PagingItemContentLambda(lazyPagingItems, aiSearchAssistantHistoryUiState, context, 1), true, -1258902775))
                return Unit
            }
            5 -> {
                val themeCssValue = first as String
                val contentDisplayOptionsSettings = second as ContentDisplayOptionsSettings
                val note = third as Note
                val webView = obj as DocumentViewerWebView
                // Theme and font size are applied before the note text is loaded, and the title is
                // shown or hidden only after setTitleAndContent; margins are switched off through
                // the page's DocumentEditor script.
                webView.setBaseThemeCssValue(themeCssValue)
                webView.executeJavascript("javascript:DocumentEditor.disableMargins();", null)
                webView.setBaseFontSizeCssValue(toContentTextSizeType(contentDisplayOptionsSettings.contentTextSizeType).sizeCode)
                val title = note.title
                val content = note.content
                // A null title is passed on as the empty string, while the checks below still test
                // the raw title for null.
                val titleText = if (title == null) "" else title
                if (content != null) {
                    str = content
                }
                webView.setTitleAndContent(titleText, str)
                // Blank titles are hidden as well as null ones; e.g. a title of only spaces hides
                // the title area.
                if (title == null || title.isBlank()) {
                    webView.executeJavascript("javascript:DocumentEditor.hideTitle();", null)
                } else {
                    webView.executeJavascript("javascript:DocumentEditor.showTitle();", null)
                }
                // Android visibility values: 8 hides the view without taking layout space and 0
                // shows it. The view is hidden only when both title and content are null or blank;
                // e.g. a null title with content "abc" stays visible with its title hidden.
                webView.visibility = if ((title == null || title.isBlank()) && (content == null || content.isBlank())) 8 else 0
                return Unit
            }
            6 -> {
                // Same registration as classId 4, but each item's content receives the captured
                // state and the all-annotations UI state instead of the context.
                val lazyPagingItems = first as LazyPagingItems<Any>
                val state = second as State<*>
                val allAnnotationsUiState = third as AllAnnotationsUiState
                val LazyColumn = obj as LazyListIntervalContent
                val itemCount = lazyPagingItems.itemCount
                val itemKey = lazyPagingItems.itemKey()
                val itemContentType = lazyPagingItems.itemContentType()
                LazyColumn.items(itemCount, itemKey, itemContentType, ComposableLambdaImpl(PagingItemContentLambda(lazyPagingItems, state, allAnnotationsUiState, 2), true, -1916287427))
                return Unit
            }
            7 -> {
                // obj is the new filter text. When the text held in mutableState is blank, the
                // float state is reset to 0 before the new text is handed to the folders filter.
                val floatState = first as MutableFloatState
                val foldersUiState = second as FoldersUiState
                val mutableState = third as MutableState<*>
                val value = obj as String
                if ((mutableState.value as String).isBlank()) {
                    floatState.floatValue = 0.0f
                }
                foldersUiState.setFilterText.invoke(value)
                return Unit
            }
            8 -> {
                // obj is not read. Builds a PrintData from the current values of the second and
                // third flows and publishes it as the first flow's new value; both values must be
                // non-null Strings or the casts throw.
                val utcDate = first as MutableStateFlow<Any?>
                val contentWebView = second as MutableStateFlow<*>
                val focusedMediaKey = third as MutableStateFlow<*>
                val uuid = contentWebView.value as String
                val focusedMediaKeyValue = focusedMediaKey.value as String
                val printData = PrintData(uuid, focusedMediaKeyValue, `GMTDate$$ExternalSyntheticLambda0`(7))
                utcDate.value = printData
                return Unit
            }
            9 -> {
                val aidAnnotation = first as AidAnnotation
                val contentDisplayOptionsSettings = second as ContentDisplayOptionsSettings
                val singleAnnotationUiState = third as SingleAnnotationUiState
                // Adds one single item rather than a paged range; its content draws the annotation
                // with the current display options and the single-annotation UI state.
                val LazyColumn = obj as LazyListIntervalContent
                LazyColumn.item(content = ComposableLambdaImpl(MainScreenLambda(aidAnnotation, contentDisplayOptionsSettings, singleAnnotationUiState, 5), true, 525915787))
                return Unit
            }
            10 -> {
                val singleAnnotationViewModel = first as SingleAnnotationViewModel
                val localeIso3 = second as LocaleIso3
                val text = third as String
                // obj is not read. The dialog is dismissed first and the work is then launched in
                // the view model's own scope, so it goes on after the dialog closes and is
                // cancelled together with the view model.
                dismissDialog(singleAnnotationViewModel.dialogUiStateFlow)
                singleAnnotationViewModel.viewModelScope.launch(block = `AnalyticsUtil$logContentItemInstalled$1`(singleAnnotationViewModel, localeIso3, text, null, 23) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            11 -> {
                val floatState = first as MutableFloatState
                val tagsUiState = second as TagsUiState
                val mutableState = third as MutableState<*>
                val value = obj as String
                // Same as classId 7, but the new text goes to the tags filter instead of the
                // folders filter.
                if ((mutableState.value as String).isBlank()) {
                    floatState.floatValue = 0.0f
                }
                tagsUiState.setFilterText.invoke(value)
                return Unit
            }
            12 -> {
                val pointerInputScope = first as PointerInputScope
                val function0 = second as Function0<*>
                val endFunction0 = third as Function0<*>
                val offset = obj as Offset
                // The thirds use integer division of the pointer area's width; e.g. width 900
                // gives bounds 300 and 600, so x 250 runs the first action, x 700 the second and x
                // 450 neither. Both bounds are exclusive: x of exactly 300 or 600 does nothing.
                val width = pointerInputScope.size.width
                // Taps in the left third run the first action, taps in the right third the second.
                if (offset.x < width / 3) {
                    function0.invoke()
                } else if (offset.x > width * 2 / 3) {
                    endFunction0.invoke()
                }
                return Unit
            }
            13 -> {
                val textLayoutResult = first as TextLayoutResult?
                val annotatedString = second as AnnotatedString
                val function1 = third as Function1<Link, *>
                val offset = obj as Offset
                // A null layout result means there is no laid-out text to map the tap onto, so the
                // tap is ignored.
                if (textLayoutResult != null) {
                    // Maps the tap position to a character offset, then asks for annotations
                    // tagged "URL" that cover just that offset; when several overlap, only the
                    // first one is used.
                    val offsetForPosition = textLayoutResult.multiParagraph.getOffsetForPosition(offset)
                    val range = annotatedString.getStringAnnotations(start = offsetForPosition, end = offsetForPosition, tag = "URL").firstOrNull()
                    if (range != null) {
                        // The Link pairs the visible characters under the annotation with the
                        // annotation's stored item; e.g. a span over "here" tagged with a URL
                        // yields a Link of "here" and that URL.
                        function1.invoke(Link(annotatedString.subSequence(range.start, range.end).text, range.item))
                    }
                }
                return Unit
            }
            14 -> {
                // Refreshes a content web view from three states in a fixed order: annotations
                // first, then associated-content margin indicators, then search highlighting, then
                // inline video info.
                val state = first as State<*>
                val state1 = second as State<*>
                val state2 = third as State<*>
                val webView = obj as ContentWebView
                webView.showAllAnnotations(state.value as List<Nothing>)
                val list = state1.value as List<*>
                // Existing indicators are cleared before positions are requested; the positions
                // arrive later through the callback built from the associated-content list and
                // this view.
                webView.executeJavascript("javascript:LDS.annotation.clearAssociatedMarginIndicators()", null)
                val associatedContentLambda = AssociatedContentPositionsLambda(0, list, webView)
                webView.executeJavascript("javascript:LDS.annotation.requestAllParagraphAidPositions()", ContentWebViewJavascriptCallback(associatedContentLambda, webView, 2))
                val searchText = state2.value as String?
                if (searchText != null) {
                    str = searchText
                }
                // A null search text is sent as the empty string, so findAllAsync always gets a
                // non-null query.
                webView.findAllAsync(str)
                val inlineVideoInfoLambda = InlineVideoInfoLambda(webView, 0)
                webView.executeJavascript("javascript:LDS.media.getInlineVideoInfoForVideoElements()", ContentWebViewJavascriptCallback(inlineVideoInfoLambda, webView, 1))
                return Unit
            }
            15 -> {
                val printer = first as Printer
                val stateFlow = second as MutableStateFlow<*>
                val closeableCoroutineScope = third as CloseableCoroutineScope
                val downloadedMediaCollection = obj as DownloadedMediaCollection
                // The block runs on the dispatcher read from printer.settings instead of the
                // scope's default, and receives the downloaded collection, the flow and the scope.
                closeableCoroutineScope.launch(printer.settings as CoroutineDispatcher, block = `MainViewModel$startupSetupScreen$1`(printer, downloadedMediaCollection, stateFlow, closeableCoroutineScope, null, 7) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            16 -> {
                val safelist = first as Safelist
                val closeableCoroutineScope = second as CloseableCoroutineScope
                val homeScreenLambda12 = third as HomeScreenLambda12
                val helpTip = obj as HelpTip
                val buttonText = helpTip.buttonText
                val buttonLink = helpTip.buttonLink
                // Logging and the follow-up only happen when the tip has both a button text and a
                // link; a tip missing either is ignored.
                if (buttonText != null && buttonLink != null) {
                    val analytics = safelist.tagNames as Analytics
                    val title = helpTip.title
                    (analytics as DefaultAnalytics).logAnalytic(AnalyticEvent("Tip Button Tapped", AnalyticsScopeLevel.BUSINESS, mapOf(Pair("Button title", buttonText), Pair("Tip title", title), Pair("URL", buttonLink))))
                    closeableCoroutineScope.launch(block = `MainViewModel$startupSetupScreen$1`(homeScreenLambda12, safelist, buttonLink, null, 8) as (suspend CoroutineScope.() -> Unit))
                }
                return Unit
            }
            17 -> {
                val getCallingsCardUiStateUseCase = first as GetCallingsCardUiStateUseCase
                val localeIso3 = second as LocaleIso3
                val homeScreenLambda15 = third as HomeScreenLambda15
                val unitNumber = obj as UnitNumber
                // Logs the tap, then navigates right away through the HomeScreenLambda15 callback
                // to the route built from the captured locale and the unit number passed as obj;
                // nothing here is launched in a coroutine.
                val analytics = getCallingsCardUiStateUseCase.analytics
                val type = AnalyticsHomeCardCallingType.ELDERS_QUORUM
                (analytics as DefaultAnalytics).logAnalytic(AnalyticEvent("Home Callings Card Tapped", AnalyticsScopeLevel.BUSINESS, mapOf(Pair("Home Card Calling Type", "Hymns Admin"))))
                homeScreenLambda15.invoke(NavAction.Navigate(SacramentMeetingMusicAdminRoute.createRoute(localeIso3, unitNumber)))
                return Unit
            }
            18 -> {
                val getEldersQuorumLessonTopicCardUiStateUseCase = first as GetEldersQuorumLessonTopicCardUiStateUseCase
                val closeableCoroutineScope = second as CloseableCoroutineScope
                val homeScreenLambda15 = third as HomeScreenLambda15
                val uri = obj as String
                // obj is a uri string; the launched block receives the use case, the navigation
                // callback and the uri, and this returns without waiting for it.
                closeableCoroutineScope.launch(block = `MainViewModel$startupSetupScreen$1`(getEldersQuorumLessonTopicCardUiStateUseCase, homeScreenLambda15, uri, null, 11) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            19 -> {
                val getReliefSocietyLessonTopicCardUiStateUseCase = first as GetReliefSocietyLessonTopicCardUiStateUseCase
                val closeableCoroutineScope = second as CloseableCoroutineScope
                val homeScreenLambda15 = third as HomeScreenLambda15
                val uri = obj as String
                // Same shape as classId 18, with the Relief Society lesson topic use case in place
                // of the elders quorum one.
                closeableCoroutineScope.launch(block = `MainViewModel$startupSetupScreen$1`(getReliefSocietyLessonTopicCardUiStateUseCase, homeScreenLambda15, uri, null, 14) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            20 -> {
                val getSacramentMeetingCardUiStateUseCase = first as GetSacramentMeetingCardUiStateUseCase
                val closeableCoroutineScope = second as CloseableCoroutineScope
                val homeScreenLambda15 = third as HomeScreenLambda15
                val uri = obj as String
                (getSacramentMeetingCardUiStateUseCase.analytics as DefaultAnalytics).logAnalytic(AnalyticEvent("Home Sacrament Card Tapped", AnalyticsScopeLevel.BUSINESS, null))
                closeableCoroutineScope.launch(block = `MainViewModel$startupSetupScreen$1`(homeScreenLambda15, getSacramentMeetingCardUiStateUseCase, uri, null, 16) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            21 -> {
                val okHttpFrameLogger = first as OkHttpFrameLogger
                val activity = second as Activity
                val text = third as String
                val image = obj as Image
                // Converts the loaded coil Image to a Bitmap and opens the share dialog on the
                // captured activity with the captured text.
                val bitmap = image.toBitmap()
                (okHttpFrameLogger.level as ShareUtil).showShareDialogForImage(activity, bitmap, text)
                return Unit
            }
            22 -> {
                val items = first as List<*>?
                val shareImageBottomSheetUiData = second as ShareImageBottomSheetUiData
                val contentColor = third as State<*>
                val LazyVerticalGrid = obj as LazyGridIntervalContent
                // A null item list registers nothing and leaves the grid empty; otherwise one cell
                // per item with no keys and the default span, with HomeScreenGridItems supplying
                // each index's content type.
                if (items != null) {
                    LazyVerticalGrid.items(items.size, null, null, HomeScreenGridItems(10, items), ComposableLambdaImpl(SleepTimerItemsLambda(items, shareImageBottomSheetUiData, contentColor, 1), true, -1117249557))
                }
                return Unit
            }
            23 -> {
                val coroutineScope = first as CoroutineScope
                val bookmarkProvider = second as SQLiteComponentProvider
                val homeScreenLambda12 = third as HomeScreenLambda12
                val bookmarkViewItem = obj as BookmarkViewItem
                // obj is the bookmark item; the launched block receives it with the provider and
                // the HomeScreenLambda12 callback, and this returns without waiting.
                coroutineScope.launch(block = `MainViewModel$onShareClick$1`(bookmarkProvider, bookmarkViewItem, homeScreenLambda12, null, 15) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            24 -> {
                val coroutineScope = first as CoroutineScope
                val historyExportProvider = second as zzbx
                val homeScreenLambda12 = third as HomeScreenLambda12
                val historyId = obj as HistoryId
                // Same as classId 23, but the block gets the zzbx provider and a history id
                // instead of a bookmark.
                coroutineScope.launch(block = `MainViewModel$onShareClick$1`(historyExportProvider, historyId, homeScreenLambda12, null, 17) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            25 -> {
                val aiSearchHistoryProvider = first as zzbx
                val screenId = second as ScreenId
                val eulaDialogUiState = third as MutableStateFlow<*>
                val newName = obj as String
                // The repository is read from the zzc field of the captured zzbx; the rename runs
                // in the repository's appScope rather than a caller's scope, and the dialog is
                // dismissed right after launching, without waiting for it.
                val screensRepository = aiSearchHistoryProvider.zzc as ScreensRepository
                screensRepository.appScope.launch(block = `TransactorExtKt$applySqlFile$3`(screensRepository, screenId, newName, null, 21) as (suspend CoroutineScope.() -> Unit))
                dismissDialog(eulaDialogUiState)
                return Unit
            }
            26 -> {
                val pdfUtil = first as PdfUtil
                val localeId = second as LocaleIso3
                val closeableCoroutineScope = third as CloseableCoroutineScope
                val screenId = obj as ScreenId
                // The block runs on the dispatcher read from pdfUtil.networkUtil and receives the
                // screen id from obj together with the captured locale.
                closeableCoroutineScope.launch(pdfUtil.networkUtil as CoroutineDispatcher, block = `MainViewModel$onShareClick$1`(pdfUtil, screenId, localeId, null, 24) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            27 -> {
                val uiStates = first as State<*>
                val patriarchalBlessingListUiState = second as PatriarchalBlessingListUiState
                val context = third as Context
                val LazyColumn = obj as LazyListIntervalContent
                // The list is read from the state once, when the items are registered; each entry
                // gets one row with no key, and HomeScreenGridItems supplies the content type per
                // index.
                val list = uiStates.value as List<*>
                LazyColumn.items(list.size, null, HomeScreenGridItems(13, list), ComposableLambdaImpl(SleepTimerItemsLambda(list, patriarchalBlessingListUiState, context, 2), true, 802480018))
                return Unit
            }
            28 -> {
                val getPatriarchalBlessingPdfViewerUiStateUseCase = first as GetPatriarchalBlessingPdfViewerUiStateUseCase
                val patriarchalBlessingId = second as PatriarchalBlessingId
                val closeableCoroutineScope = third as CloseableCoroutineScope
                val screenId = obj as ScreenId
                // The block runs on the use case's ioDispatcher and receives the screen id from
                // obj together with the captured blessing id.
                closeableCoroutineScope.launch(getPatriarchalBlessingPdfViewerUiStateUseCase.ioDispatcher, block = `MainViewModel$onShareClick$1`(getPatriarchalBlessingPdfViewerUiStateUseCase, screenId, patriarchalBlessingId, null, 26) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
            else -> {
                // Handles classId 29 and any other value not matched above, so an unexpected id is
                // treated as the text viewer case and fails only if its casts do.
                val getPatriarchalBlessingTextViewerUiStateUseCase = first as GetPatriarchalBlessingTextViewerUiStateUseCase
                val patriarchalBlessingId = second as PatriarchalBlessingId
                val closeableCoroutineScope = third as CloseableCoroutineScope
                val screenId = obj as ScreenId
                closeableCoroutineScope.launch(getPatriarchalBlessingTextViewerUiStateUseCase.ioDispatcher, block = `MainViewModel$onShareClick$1`(getPatriarchalBlessingTextViewerUiStateUseCase, screenId, patriarchalBlessingId, null, 28) as (suspend CoroutineScope.() -> Unit))
                return Unit
            }
        }
    }
}
