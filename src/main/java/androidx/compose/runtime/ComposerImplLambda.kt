/*
 * Packs many unrelated zero-argument callbacks into one Function0 class. Each instance holds up to
 * three captured values and a classId. invoke picks a branch by classId and casts the captured
 * values to the types that branch needs. The branches cover Compose runtime and layout work,
 * Material sheet, tooltip, time picker and pane actions, network-callback and certificate helpers,
 * and app actions for note search, copying, sharing and navigation. Instances share no state: each
 * branch reads or changes only the objects it was given, so callers must pair arguments with the
 * classId whose casts match them, or invoke fails with a ClassCastException.
 */
package androidx.compose.runtime

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneExpansionAnchor
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldDestinationItem
import androidx.compose.material3.adaptive.layout.internal.`DelegableSemanticsNode$applySemantics$1`
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import androidx.compose.material3.getSelectorPos
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.`FocusTargetNode$invalidateFocus$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.room.RoomRawQuery
import androidx.work.Logger
import androidx.work.impl.constraints.TAG
import coil.util.DrawableUtils
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.firestore.core.SQLiteComponentProvider
import org.valnoria.ldssa.shared.model.domain.getNonInverseAnnotationId
import io.grpc.okhttp.internal.StatusLine
import io.ktor.http.copyTextToClipboard
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.jsoup.safety.Safelist
import org.valnoria.documenteditor.DocumentEditorCallbackLambda
import org.valnoria.documenteditor.DocumentEditorWebView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.auth.AccountRemovedUserdataLambda
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.AiSearchAssistantSendMessageLambda
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.search.SearchTextRequest
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.notefts.NoteFtsSearchPreviewQuery
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ui.compose.popup.NoteFtsBindLambda
import org.valnoria.ldssa.util.PlaylistAudioLambda
import org.valnoria.ldssa.ux.aisearchassistant.GetAiSearchAssistantUiStateUseCase
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.GetCatalogBrowserComposeContentUiStateUseCase
import org.valnoria.ldssa.ux.content.item.ContentUiState
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationUiState
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData
import org.valnoria.ldssa.ux.home.HomeSaveScreenStateLambda
import org.valnoria.ldssa.ux.home.HomeUiStateLambda
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.mobile.ui.ext.toastLong
import unnamed.ContentViewerUiState

/**
 * Holds the three captured values and the branch selector. arg0, arg1 and arg2 are untyped, so
 * their meaning depends entirely on classId; some branches accept null for one of them.
 */
class ComposerImplLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val classId: Int
): Function0<Any?> {
    /**
     * Drops its first argument and shifts the rest left: arg1 becomes arg0, arg2 becomes arg1, and
     * the Function1 becomes arg2. The classId passes through unchanged.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Function1<*, *>,
        classId: Int
    ): this(arg1, arg2, arg3, classId)

    /**
     * Always selects branch 0 with the composer, change list and reader as the three values; the
     * reference argument is not stored and plays no part in invoke.
     */
    constructor(composerImpl: ComposerImpl, changeList: ChangeList, reader: SlotReader, reference: MovableContentStateReference?): this(composerImpl, changeList, reader, 0)

    /**
     * Runs the branch chosen by classId and returns its value. Side-effect branches return Unit,
     * some return Boolean, and others return a built object, a list or a query result. Any classId
     * outside 0 to 28, negatives included, falls into the final else branch.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val composerImpl = arg0 as ComposerImpl
                val changeList = arg1 as ChangeList
                val reader = arg2 as SlotReader

                // The writer is read once, so every later save and restore acts on the same writer
                // object.
                val changeListWriter = composerImpl.changeListWriter
                // Keeps the writer's current change list so the outermost finally can put it back
                // even when the inner steps throw.
                val prevChangeList = changeListWriter.changeList
                try {
                    // Points the writer at the caller's change list, so operations recorded inside
                    // this block go to that list.
                    changeListWriter.changeList = changeList

                    // Saves the reader, node count overrides and provider updates together. The
                    // finally below restores all three, whatever happens inside.
                    val savedReader = composerImpl.reader
                    val savedNodeCountOverrides = composerImpl.nodeCountOverrides
                    val savedProviderUpdates = composerImpl.providerUpdates
                    // Clears the overrides and provider updates so the nested block starts without
                    // the outer composition's values.
                    composerImpl.nodeCountOverrides = null
                    composerImpl.providerUpdates = null
                    try {
                        composerImpl.reader = reader
                        // Saves implicitRootStart as well, making three nested layers of saved
                        // state that unwind innermost first.
                        val savedImplicitRootStart = changeListWriter.implicitRootStart
                        try {
                            changeListWriter.implicitRootStart = false
                            // This step always fails; the swapped state is restored before the exception leaves.
                            throw NullPointerException()
                        } finally {
                            // Restores the flag first, because this is the innermost finally and
                            // it runs before the reader and change list are restored.
                            changeListWriter.implicitRootStart = savedImplicitRootStart
                        }
                    } finally {
                        composerImpl.reader = savedReader
                        composerImpl.nodeCountOverrides = savedNodeCountOverrides
                        composerImpl.providerUpdates = savedProviderUpdates
                    }
                } finally {
                    // Runs last, so the writer's change list is the final piece of state returned
                    // to its earlier value.
                    changeListWriter.changeList = prevChangeList
                }
            }
            1 -> {
                // Branch 1 settles pending bring-into-view requests, then updates the animation
                // target from the remaining scroll delta.
                val contentInViewNode = arg0 as ContentInViewNode
                val animationState = arg1 as UpdatableAnimationState
                val bringIntoViewSpec = arg2 as BringIntoViewSpec

                // Resume queued requests whose bounds are gone or already fully visible.
                val bringIntoViewRequests = contentInViewNode.bringIntoViewRequests
                // Loops until the queue is empty or its newest request still needs scrolling,
                // handling requests from the end of the vector.
                while (true) {
                    val requests = bringIntoViewRequests.`this$0` as MutableVector<*>
                    // An empty queue ends the loop at once, so no request is resumed.
                    if (requests.size == 0) {
                        break
                    }
                    // Bounds are computed fresh on each pass, because earlier resumptions or
                    // layout changes may have moved the target.
                    val targetRect = (requests.last() as ContentInViewNode.Request).currentBounds.invoke()
                    // A request stays queued only when its bounds exist and are not fully visible.
                    // Null bounds or fully visible bounds fall through, and that request is
                    // removed and resumed.
                    if (targetRect != null && !contentInViewNode.isMaxVisible(targetRect, contentInViewNode.viewportSize)) {
                        break
                    }
                    // Removes the last entry, the same request whose bounds were just checked, and
                    // resumes its suspended caller with Unit.
                    val pending = bringIntoViewRequests.`this$0` as MutableVector<*>
                    (pending.removeAt(pending.size - 1) as ContentInViewNode.Request).continuation.resume(Unit)
                }

                // Stop tracking the focused child once it is fully visible.
                if (contentInViewNode.trackingFocusedChild) {
                    // Focused-child tracking ends only when its bounds are known and fit in the
                    // viewport. Null bounds leave tracking on.
                    val focusedChildBounds = contentInViewNode.getFocusedChildBounds()
                    if (focusedChildBounds != null &&
                        contentInViewNode.isMaxVisible(focusedChildBounds, contentInViewNode.viewportSize)) {
                        contentInViewNode.trackingFocusedChild = false
                    }
                }

                // Computed after the queue and focus tracking have been updated, so the delta
                // covers only work that still remains.
                val delta = contentInViewNode.calculateScrollDelta(bringIntoViewSpec)
                // Setting the value changes the target the updatable animation moves toward.
                animationState.value = delta
                Unit
            }
            2 -> {
                val intervalContentState = arg0 as DerivedSnapshotState<*>
                val state = arg1 as LazyListState
                val itemScope = arg2 as LazyItemScopeImpl

                // Branch 2 rebuilds the lazy list item provider from the latest interval content
                // held in the derived state.
                val itemProviderLambda = intervalContentState.value as LazyListIntervalContent
                // The nearest range of the current scroll position is passed in with the interval
                // content when the provider is built.
                val currentList = state.scrollPosition.nearestRangeState.value
                // Returns a new provider on each call; state and item scope are shared with the
                // caller and not copied here.
                LazyListItemProviderImpl(
                    state,
                    itemProviderLambda,
                    itemScope,
                    StatusLine(currentList, itemProviderLambda)
                )
            }
            3 -> {
                val contentProviderUpdate = arg0 as MutableState<*>
                val item = arg1 as MutableState<*>
                val pageSizeProvider = arg2 as Function0<*>

                // Branch 3 reads both states and calls the page-count provider at build time, so
                // the content holds values from this moment. The count is narrowed with toInt,
                // which truncates a fractional number, for example 3.9 becomes 3.
                PagerLayoutIntervalContent(
                    contentProviderUpdate.value as Function4<Any?, Any?, Any?, Any?, Unit>,
                    item.value as Function1<Any?, Any>?,
                    (pageSizeProvider.invoke() as Number).toInt()
                )
            }
            4 -> {
                val node = arg0 as BringIntoViewResponderNode
                val coordinator = arg1 as NodeCoordinator
                val boundsProvider = arg2 as `FocusTargetNode$invalidateFocus$1`
                // Branch 4 asks for the requested rectangle in the node's local coordinates; a
                // null result makes the branch return null.
                val localRect = BringIntoViewResponderNode.`bringIntoView$localRect`(node, coordinator, boundsProvider)
                if (localRect != null) {
                    val responder = node.responder
                    // A zero viewport means the parents have not been placed yet, so this throws
                    // IllegalStateException instead of computing an offset.
                    if (responder.viewportSize == IntSize.Zero) {
                        throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Moves the rectangle by the negated relocation offset. If the responder
                    // reports an offset of (0, 120), a rectangle whose top is at 300 comes back
                    // with its top at 180.
                    localRect.translate(-responder.relocationOffset(localRect, responder.viewportSize))
                } else {
                    null
                }
            }
            5 -> {
                val sheetState = arg0 as SheetState
                val scope = arg1 as CoroutineScope
                val sheetState2 = arg2 as SheetState
                // Expansion is launched only if the sheet confirms a change to Expanded.
                // The lambda returns true whatever the outcome.
                if (sheetState.anchoredDraggableState.confirmValueChange(SheetValue.Expanded)) {
                    // The expand call runs in the given scope, so this branch returns before the
                    // sheet finishes animating.
                    scope.launch { sheetState2.expand() }
                }
                true
            }
            6 -> {
                val state = arg0 as AnalogTimePickerState
                val density = arg1 as Density
                val selectorTouchRect = arg2 as MutableState<Rect>
                // Branch 6 tests whether the selector's current position falls inside the recorded
                // touch rectangle.
                val selectorPos = getSelectorPos(state)
                // Converts the selector position from density-independent units to pixels so it
                // matches the rectangle's pixel coordinates.
                val tap = with(density) { Offset(selectorPos.x.toPx(), selectorPos.y.toPx()) }
                // Returns true only when the rectangle contains the converted point.
                selectorTouchRect.value.contains(tap)
            }
            7 -> {
                val scope = arg0 as `DelegableSemanticsNode$applySemantics$1`
                val paneExpansionState = arg1 as PaneExpansionState
                val paneExpansionAnchor = arg2 as PaneExpansionAnchor

                // Branch 7 starts the anchoring in the semantics node's coroutine scope and
                // returns true at once, without waiting for the anchor change to finish.
                scope.`this$0`.coroutineScope.launch {
                    paneExpansionState.anchorTo(paneExpansionAnchor)
                }
                true
            }
            8 -> {
                val initialDestinationHistory = arg0 as List<ThreePaneScaffoldDestinationItem<ListDetailPaneScaffoldRole>>
                val scaffoldDirective = arg1 as PaneScaffoldDirective
                val adaptStrategies = arg2 as ThreePaneScaffoldAdaptStrategies

                // Branch 8 builds a new navigator from the given history, directive and strategies
                // each time it runs.
                DefaultThreePaneScaffoldNavigator(
                    initialDestinationHistory,
                    scaffoldDirective,
                    adaptStrategies
                )
            }
            9 -> {
                val plainTooltipState = arg0 as TooltipStateImpl
                val scope = arg1 as CoroutineScope
                val isPersistentVar = arg2 as MutableState<Boolean>
                // Branch 9 acts only on a visible tooltip; when it is hidden, nothing is launched
                // and the persistent flag stays as it is.
                if (plainTooltipState.isVisible) {
                    scope.launch { plainTooltipState.dismiss() }
                    // The flag is cleared right away, before the launched dismiss has finished.
                    isPersistentVar.value = false
                }
                Unit
            }
            10 -> {
                val anchor = arg0 as Anchor?
                val slots = arg1 as SlotWriter
                val errorContext = arg2 as OperationErrorContext

                // Branch 10 moves the writer to the anchored group when an anchor is given, and
                // stays at the current group when it is null.
                if (anchor != null) {
                    // Advances by the gap between the anchor and the current group. With the
                    // anchor at index 12 and the current group at 5, the writer moves forward 7
                    // groups.
                    slots.advanceBy(slots.anchorIndex(anchor) - slots.currentGroup)
                }
                // Builds the frames from the writer's current group, which is the anchored group
                // after the move above.
                val keyInfos = DrawableUtils.buildTrace(slots, null, slots.currentGroup, null)
                // The last frame's group offset marks where the inserted content sits. An empty
                // frame list gives null.
                val insertFrameGroup = (keyInfos.lastOrNull() as ComposeStackTraceFrame?)?.groupOffset
                // Builds the error context's own frames, passing the insert offset so they can
                // refer to it.
                var sourceInformation = errorContext.buildStackTrace(insertFrameGroup)
                // When an offset exists and the context frames are not empty, the first context
                // frame is replaced by a frame holding only that offset. With three context
                // frames, the result is the new frame followed by the last two.
                if (insertFrameGroup != null && sourceInformation.isNotEmpty()) {
                    sourceInformation = listOf(
                        ComposeStackTraceFrame(null, insertFrameGroup)
                    ) + sourceInformation.drop(1)
                }
                // Returns the slot frames first, followed by the context frames, as a single list.
                keyInfos + sourceInformation
            }
            11 -> {
                val hasCallback = arg0 as Ref.BooleanRef
                val connManager = arg1 as ConnectivityManager
                val listener = arg2 as ConnectivityManager.NetworkCallback

                // Branch 11 unregisters only when the flag records that a callback was registered,
                // so a callback that was never registered is not passed to the manager.
                if (hasCallback.element) {
                    Logger.get().debug(TAG, "NetworkRequestConstraintController unregister callback")
                    // The flag is not reset here, so calling this branch again would try to
                    // unregister the same listener again.
                    connManager.unregisterNetworkCallback(listener)
                }
                Unit
            }
            12 -> {
                val pinner = arg0 as CertificatePinner
                val handshake = arg1 as Handshake
                val address = arg2 as Address
                // Branch 12 requires the pinner to have a chain cleaner; when it has none, the
                // non-null assertion throws a NullPointerException.
                val certificateChainCleaner = pinner.certificateChainCleaner!!
                val peerCertificates = handshake.peerCertificates
                // Cleans the peer certificate chain for the address's host name and returns the
                // cleaned list.
                certificateChainCleaner.clean(address.url.host, peerCertificates)
            }
            13 -> {
                val getSelectedTextLambda = arg0 as Function0<Unit>
                val documentEditorWebView = arg1 as DocumentEditorWebView?
                val copySnackbarLauncher = arg2 as ManagedActivityResultLauncher<String, *>

                // Branch 13 runs the selected-text callback first, before any copy request is
                // sent.
                getSelectedTextLambda.invoke()

                // Without an editor view there is no selection to read, so the launcher is started
                // with an empty string.
                if (documentEditorWebView == null) {
                    copySnackbarLauncher.launch("")
                }
                else {
                    // The selection arrives asynchronously through the callback, so the launcher
                    // starts only once the script returns the text, and this branch returns Unit
                    // before then.
                    documentEditorWebView.executeJavascript(
                        "javascript:DocumentEditor.getSelectedText();",
                        DocumentEditorCallbackLambda { text: String ->
                            copySnackbarLauncher.launch(text)
                        }
                    )
                }
                Unit
            }
            14 -> {
                val accountUtil = arg0 as AccountUtil
                val removeAccountLambda = arg1 as Function0<Unit>
                val removeProviderIdLambda = arg2 as Function0<Unit>
                // Branch 14 launches user-data removal in the app scope and does not wait for it
                // to finish.
                accountUtil.appScope.launch(
                    block = AccountRemovedUserdataLambda(accountUtil, null, 3) as suspend CoroutineScope.() -> Unit
                )
                // Both removal callbacks run right after the launch, in this order, possibly
                // before the launched work has finished.
                removeAccountLambda.invoke()
                removeProviderIdLambda.invoke()
                Unit
            }
            15 -> {
                val searchText = arg0 as SearchTextRequest
                val types = arg1 as List<String>
                val searchRepository = arg2 as SearchRepository
                // Branch 15 picks a note search query from two inputs: whether an exact phrase is
                // wanted, and the sort type.
                val exactPhraseSearch = searchText.exactPhraseSearch
                // Only the first entry of types is compared, against the first entry of each sort
                // type. An empty types list makes first() throw NoSuchElementException.
                when {
                    // Exact phrase with relevance sort: a raw query that matches the exact phrase
                    // and has no ORDER BY clause.
                    exactPhraseSearch && types.first() == SearchSortType.RELEVANCE.sortType.first() -> {
                        val noteFtsDao = searchRepository.userDataDatabase.noteFtsDao()
                        val exactPhrase = searchText.exactMatchForFtsMatch
                        // Each raw query joins the full-text table to notes and left-joins
                        // annotations, so notes without an annotation still match. It selects a
                        // highlighted snippet and match info along with the last-modified time.
                        val query = RoomRawQuery(
                            "\n                  SELECT \n                         Note.annotationId,\n                         Note.title     AS title,\n                         Note.content   AS text,\n                         snippet(NoteFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,\n                         matchinfo(NoteFts, 'y') as searchMatchInfo,\n                         Annotation.lastModified\n                  FROM NoteFts\n                           JOIN Note ON Note.rowid = NoteFts.rowid\n                           LEFT JOIN annotation ON Annotation.id = Note.annotationId\n                  WHERE NoteFts MATCH ?\n    ",
                            NoteFtsBindLambda(exactPhrase, 21)
                        )
                        // The table names given here are the ones the raw query reads.
                        NoteFtsSearchPreviewQuery(query, noteFtsDao, noteFtsDao.__db, arrayOf("NoteFts", "Note", "annotation"), 2)
                    }
                    // Exact phrase with modified sort: the same query, ordered by the annotation's
                    // last-modified time, newest first.
                    exactPhraseSearch && types.first() == SearchSortType.MODIFIED.sortType.first() -> {
                        val noteFtsDao = searchRepository.userDataDatabase.noteFtsDao()
                        val exactPhrase = searchText.exactMatchForFtsMatch
                        val query = RoomRawQuery(
                            "\n                  SELECT \n                         Note.annotationId,\n                         Note.title     AS title,\n                         Note.content   AS text,\n                         snippet(NoteFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,\n                         matchinfo(NoteFts, 'y') as searchMatchInfo,\n                         Annotation.lastModified\n                  FROM NoteFts\n                           JOIN Note ON Note.rowid = NoteFts.rowid\n                           LEFT JOIN annotation ON Annotation.id = Note.annotationId\n                  WHERE NoteFts MATCH ?\n                  ORDER BY Annotation.lastModified DESC\n    ",
                            NoteFtsBindLambda(exactPhrase, 20)
                        )
                        NoteFtsSearchPreviewQuery(query, noteFtsDao, noteFtsDao.__db, arrayOf("NoteFts", "Note", "annotation"), 1)
                    }
                    // Keywords with relevance sort go through the DAO's own relevance query
                    // instead of a raw query.
                    !exactPhraseSearch && types.first() == SearchSortType.RELEVANCE.sortType.first() ->
                        searchRepository.userDataDatabase.noteFtsDao().findSearchPreviewNotesByKeywordsSortedByRelevance(searchText.keywordsForFtsMatch)
                    // Keywords with modified sort: a raw query bound to the keyword match string
                    // and ordered newest first.
                    !exactPhraseSearch && types.first() == SearchSortType.MODIFIED.sortType.first() -> {
                        val noteFtsDao = searchRepository.userDataDatabase.noteFtsDao()
                        val keywords = searchText.keywordsForFtsMatch
                        val query = RoomRawQuery(
                            "\n                  SELECT \n                         Note.annotationId,\n                         Note.title   AS title,\n                         Note.content AS text,\n                         snippet(NoteFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,\n                         matchinfo(NoteFts, 'y') as searchMatchInfo,\n                         Annotation.lastModified\n                  FROM NoteFts\n                           JOIN Note ON Note.rowid = NoteFts.rowid\n                           LEFT JOIN annotation ON Annotation.id = Note.annotationId\n                  WHERE NoteFts MATCH ?\n                  ORDER BY Annotation.lastModified DESC\n    ",
                            NoteFtsBindLambda(keywords, 18)
                        )
                        NoteFtsSearchPreviewQuery(query, noteFtsDao, noteFtsDao.__db, arrayOf("NoteFts", "Note", "annotation"), 3)
                    }
                    else ->
                        searchRepository.userDataDatabase.noteFtsDao().findSearchPreviewNotesByKeywordsSortedByRelevance(searchText.keywordsForFtsMatch)
                }
            }
            16 -> {
                val actionResult = arg0 as Function1<Any?, Unit>
                val action = arg1
                val isPersistentVar = arg2 as MutableState<Boolean>
                // Branch 16 passes the stored action to the result callback, then clears the
                // persistent flag.
                actionResult.invoke(action)
                // The flag is cleared only after the callback returns; if the callback throws, it
                // stays set.
                isPersistentVar.value = false
                Unit
            }
            17 -> {
                val onHighlightColorSelectedResult = arg0 as Function1<HighlightColorAndStyle, Unit>
                val color = arg1 as HighlightColorType
                val storedStyle = arg2 as HighlightColorAndStyle?
                val colorAndStyle = HighlightColorAndStyle(color, storedStyle?.style ?: ContentViewerViewModel.HIGHLIGHT_DEFAULT_STYLE)
                // Branch 17 keeps the stored style when one exists and uses the viewer's default
                // style when it is null, so only the color is replaced.
                onHighlightColorSelectedResult.invoke(colorAndStyle)
                Unit
            }
            18 -> {
                // Branch 18 takes its context by casting the builder's top-left corner field to
                // Application.
                val context: Context = (arg0 as ShapeAppearanceModel.Builder).topLeftCorner as Application
                val clipboard = arg1 as StateFlow<SelectedAnnotationData?>
                val showCopiedMessage = arg2 as () -> Unit
                // Reads the selection once; when there is no selected annotation data or no
                // selected text, the branch does nothing.
                val copiedText = clipboard.value?.selectedText
                if (copiedText != null) {
                    context.copyTextToClipboard(copiedText)
                    showCopiedMessage.invoke()
                    // The toast shows the localized copied label, a colon, a blank line and then
                    // the copied text.
                    context.toastLong(context.getString(R.string.copied_to_clipboard) + ": \n\n" + copiedText)
                }
                Unit
            }
            19 -> {
                val useCase = arg0 as GetAiSearchAssistantUiStateUseCase
                val currentLanguage = arg1 as LocaleIso3
                val conversationId = arg2 as ItemId
                with (useCase) {
                    // Branch 19 stops without sending anything when the maintenance check returns
                    // true.
                    if (!maintenanceModeMessage()) {
                        // When there is no connection, a message dialog is shown and the typed
                        // message is kept for a later attempt.
                        if (!networkUtil.isConnected(true)) {
                            dialogUiStateFlow.showMessageDialog(PlaylistAudioLambda(20))
                        } else {
                            // The message is trimmed before it is sent, so leading and trailing
                            // spaces are not included.
                            val message = messageFlow.value.trim()
                            (analytics as DefaultAnalytics).logAnalytic(
                                AnalyticEvent("Search Assistant Message Sent", AnalyticsScopeLevel.BUSINESS, null)
                            )
                            // Sending runs in the repository's app scope on its IO dispatcher. The
                            // message is captured before the input is cleared, so the cleared
                            // input does not affect what is sent.
                            aiSearchAssistantRepository.appScope.launch(
                                aiSearchAssistantRepository.ioDispatcher,
                                block = AiSearchAssistantSendMessageLambda(
                                    aiSearchAssistantRepository,
                                    currentLanguage,
                                    conversationId,
                                    message,
                                    null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                            // The input is cleared right after the launch, before the send has
                            // finished.
                            messageFlow.value = ""
                        }
                    }
                }
                Unit
            }
            20 -> {
                val addTagAction = arg0 as (annotationId: AnnotationId, tagId: Long) -> Unit
                val annotationId = arg1 as AnnotationId
                val tag = arg2 as Tag
                // Branch 20 passes only the tag's id to the add action, together with the
                // annotation id.
                addTagAction.invoke(annotationId, tag.id)
                Unit
            }
            21 -> {
                val allAnnotationsUiState = arg0 as AllAnnotationsUiState
                val printTitle = arg1 as String
                val printContent = arg2 as String
                // Branch 21 passes the title and content to the state's print callback unchanged.
                allAnnotationsUiState.onPrintClick.invoke(printTitle, printContent)
                Unit
            }
            22 -> {
                val notePageTitleState = arg0 as MutableStateFlow<String>
                val noteContentState = arg1 as MutableStateFlow<String>
                val navigate = arg2 as (NavAction) -> Unit
                val title = notePageTitleState.value
                val content = noteContentState.value

                // Branch 22 converts the note's HTML content to text before sharing.
                val htmlAsPlainText = DrawableUtils.fromHtml(content, 0, null).toString()
                // The title and a blank line come first only when the title is not blank. A title
                // of spaces alone leaves just the converted content.
                val plainText = buildString {
                    if (title.isNotBlank())
                        append("$title\n\n")
                    append(htmlAsPlainText)
                }

                // A plain-text send intent that carries the combined text as its extra text.
                val sendIntent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    this.putExtra(Intent.EXTRA_TEXT, plainText)
                    this.type = "text/plain"
                }

                // The chooser has a null title, so the system uses its default title.
                val shareIntent = Intent.createChooser(sendIntent, null)
                // The chooser is handed to the caller's navigate callback instead of being started
                // directly.
                navigate(NavAction.NavigateIntent(shareIntent, null))
                Unit
            }
            23 -> {
                val goToContentRoute = arg0 as (NavAction) -> Unit
                val itemUri = arg1 as String
                val useCase = arg2 as GetCatalogBrowserComposeContentUiStateUseCase
                // Branch 23 pops to the item's route first and then closes the media manager.
                goToContentRoute.invoke(NavAction.Pop(itemUri, false))
                useCase.mediaManager.close()
                Unit
            }
            24 -> {
                val selectedStudyPlanId = arg0 as StudyPlanId?
                val studyPlanIds = arg1 as List<StudyPlanId>
                val navigate = arg2 as (NavAction) -> Unit
                // Branch 24 uses the selected plan when one exists and otherwise the first plan in
                // the list. If no plan is selected and the list is empty, first() throws.
                val route = StudyPlanItemsRoute.createRoute(selectedStudyPlanId ?: studyPlanIds.first(), null)
                navigate.invoke(NavAction.Navigate(route))
                Unit
            }
            25 -> {
                val componentProvider = arg0 as SQLiteComponentProvider
                val currentLanguage = arg1 as LocaleIso3
                val navigate = arg2 as (NavAction) -> Unit
                // Branch 25 builds the language selection route from the current language and the
                // provider's scheduler field, cast to String.
                val route = LanguageSelectionRoute.createRoute(currentLanguage, componentProvider.garbageCollectionScheduler as String)
                navigate.invoke(NavAction.Navigate(route))
                Unit
            }
            26 -> {
                val displayTypeSelected = arg0 as (SheetMusicDisplayType) -> Unit
                val type = arg1 as SheetMusicDisplayType
                val isOpenState = arg2 as MutableState<Boolean>
                // Branch 26 reports the chosen display type before closing, so the callback runs
                // while the menu is still marked open.
                displayTypeSelected.invoke(type)
                // Closing here means callers do not need to reset the open state themselves.
                isOpenState.value = false
                Unit
            }
            27 -> {
                val shareableAnnotation = arg0 as Annotation?
                val uiState = arg1 as SidebarAnnotationUiState
                val activity = arg2 as Activity
                // Branch 27 does nothing when there is no annotation to share. Otherwise it passes
                // the activity and the annotation's non-inverse id to the share callback.
                shareableAnnotation?.let {
                    uiState.onShareMenuSelected.invoke(
                        activity,
                        shareableAnnotation.id.getNonInverseAnnotationId()
                    )
                }
                Unit
            }
            28 -> {
                val webView = arg0 as WebView
                val uiState = arg1 as ContentUiState
                val contentViewerUiState = arg2 as ContentViewerUiState
                // Branch 28 clears the highlighted matches in the web view, then closes
                // find-on-page in both UI states.
                webView.clearMatches()
                uiState.closeFindOnPage.invoke()
                contentViewerUiState.closeFindOnPage.invoke()
                Unit
            }
            else -> {
                // The else branch handles every other classId. It launches a coroutine that saves
                // the home screen state.
                val sanitizer = arg0 as Safelist
                val scope = arg1 as CloseableCoroutineScope
                val derivedState = arg2 as MutableStateFlow<*>

                // The current-state lambda wraps the state flow, so it can read the flow when the
                // launched work calls it, not at this point.
                val currentState = HomeUiStateLambda(derivedState, 7)
                // The save runs in the closeable scope and is not awaited; closing that scope
                // before the save finishes can cancel it.
                scope.launch(
                    block = HomeSaveScreenStateLambda(5, currentState, sanitizer, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
        }
    }
}
