/*
 * Bundles many small two-argument callbacks into one Function2, where classId picks the behaviour
 * and captured holds the one object that behaviour works on. Most branches either render a
 * composable through the Compose composer and changed-flag pair, or forward their two arguments to
 * a view model, UI state, alarm helper or paging source. Two branches carry real logic: a
 * coroutine-context fold that rejects flow emissions from a foreign coroutine, and a pointer-drag
 * handler that reorders items in a lazy grid and asks for edge scrolling. Each branch casts
 * captured and the arguments to its own types, so a classId paired with the wrong captured object
 * fails with ClassCastException.
 */
package org.valnoria.ldssa.ui.web

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import coil.util._Collections
import io.ktor.http.ContentTypesKt
import io.reactivex.exceptions.CompositeException
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.collections.MapsKt__MapsKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.`OffsetFields$sign$1`
import kotlinx.datetime.internal.format.SignedFormatStructure
import org.valnoria.ldsaccount.ui.compose.shared.AccountFocusUtilKt
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogItem
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.AccountMessageDialogUiState
import org.valnoria.ldsaccount.ux.okta.SignInNavGraphKt
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldssa.model.datasource.search.OnlineSearchPagingSource
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.`AnnotationRepository$addLink$2`
import org.valnoria.ldssa.ui.compose.dialog.ConflictSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.DaySelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.HighlightSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogInternalUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogKt
import org.valnoria.ldssa.ui.compose.dialog.`LinkDialogKt$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogSearchSuggestionsUiModel
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import org.valnoria.ldssa.ui.compose.dialog.LinkViewItem
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ui.notification.alarm.DailyAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil
import org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver
import org.valnoria.ldssa.util.`AnalyticsUtil$logTipViewed$1`
import org.valnoria.ldssa.util.ext.GlStringExtKt
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoUiState
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsUiState
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoScreenKt
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoViewModel
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantUiState
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryUiState
import org.valnoria.ldssa.ux.annotations.folders.FoldersUiState
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsViewModel
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderUiState
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderViewModel
import org.valnoria.ldssa.ux.signin.SignInActivity

/**
 * Every branch returns Unit except classId 1, which returns an Int count. A classId outside 0 to
 * 28 does not fail; it falls through to the FolderItemsReorderViewModel branch.
 */
class ContentWebViewExternalSyntheticLambda30(
    @JvmField val captured: Any,
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts and discards the middle Int, so both constructors give the same field values.
     */
    constructor(captured: Any, unused: Int, classId: Int) : this(captured, classId)

    /**
     * Compose branches expect first to be a ComposerImpl and second the Int of changed flags. The
     * other branches receive the two plain values their target method takes.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (classId) {
            0 -> {
                val topic = captured as Topic
                val composer = first as ComposerImpl
                val changed = second as Int
                // When the low two bits of changed equal 2 and the composer allows skipping,
                // nothing is emitted and the group is skipped. Any other flag value renders the
                // topic name.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        topic.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142,
                    )
                } else {
                    // Skipping keeps the group's earlier output, so a skipped call does not pick
                    // up a changed topic.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Verifies that an emission happens in the collecting coroutine
            1 -> {
                // Runs as one step of a fold over the emitting context. first is the running
                // count, second is the element being visited, and each element is compared with
                // the entry under the same key in the collector's own context.
                val collector = captured as SafeCollector<*>
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // Job elements need not be identical, because the emission may run inside nested
                // scope coroutines of the collecting job.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var emissionParent = element as Job?
                    while (true) {
                        if (emissionParent == null) {
                            break
                        }
                        // Climbs from the emitting job through ScopeCoroutine parents by reading
                        // each parent handle. It stops at the collecting job, at the first job
                        // that is not a ScopeCoroutine, or at the top. For example, emitting job
                        // A, a ScopeCoroutine whose parent is the collecting job C, resolves to C
                        // and passes.
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            break
                        }
                        val handle = JobSupport.`_parentHandle$volatile$FU`.get(emissionParent) as ChildHandle?
                        emissionParent = handle?.parent
                    }
                    // A different end point means the emission came from another coroutine. This
                    // also throws when the collect context has no Job but the chain ends on a job
                    // that is not a scope coroutine.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // With no collecting job, a Job element that passes the check is not counted.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other mismatched element pins the count to Int.MIN_VALUE, so the few
                    // later increments leave it far below any real element count.
                    count = Int.MIN_VALUE
                } else {
                    // An element identical to the collector's entry adds one. With three matching
                    // elements and no Job, the fold yields 3.
                    count++
                }
                count
            }
            2 -> {
                val structure = captured as SignedFormatStructure<*>
                val negative = second as Boolean
                @Suppress("UNCHECKED_CAST")
                for (sign in structure.fieldSigns as Set<`OffsetFields$sign$1`>) {
                    // Reads each sign field's current negative flag on first and stores negative
                    // XOR that flag. With negative true a set flag is cleared and a clear one is
                    // set; with negative false every flag keeps its value.
                    val wasNegative = sign.isNegative.property.get(first) == true
                    sign.isNegative.trySetWithoutReassigning(first, negative != wasNegative)
                }
                Unit
            }
            3 -> {
                // Recomposes the dialog from the captured state. Only the composer argument is
                // used, and second is ignored.
                AccountFocusUtilKt.AccountMenuOptionsDialog(
                    captured as AccountMenuOptionsDialogUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            4 -> {
                val item = captured as AccountMenuOptionsDialogItem
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The item's text is itself a composable function, invoked with this composer
                    // to get the String before Text is called.
                    TextKt.Text__4IGK_g(
                        item.text.invoke(composer, 0) as String, null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // Same recomposition pattern as the menu dialog, for the message dialog state.
                AccountFocusUtilKt.AccountMessageDialog(
                    captured as AccountMessageDialogUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            6 -> {
                val activity = captured as SignInActivity
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reads the activity's view model delegate while composing and hands the
                    // resolved SignInViewModel to the screen.
                    SignInNavGraphKt.MainSignInScreen(
                        activity.`viewModel$delegate`.value as SignInViewModel,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                // Recomposes the sign-in screen with an already resolved view model instead of
                // going through an activity.
                SignInNavGraphKt.MainSignInScreen(
                    captured as SignInViewModel,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            8 -> {
                val util = captured as DailyAlarmUtil
                // Forwards the chosen time of day and notification type unchanged to the daily
                // alarm setup.
                util.setupAlarm(first as LocalTime, second as NotificationType)
                Unit
            }
            9 -> {
                val util = captured as StudyPlanAlarmUtil
                val id = first as StudyPlanReminderId
                val time = second as LocalDateTime
                // Uses the reminder id's value as the alarm key and names
                // StudyPlansReminderNotificationReceiver twice, once by its class name string and
                // once by class, as the target of each daily alarm.
                util.alarmUtil.createDailyAlarm(
                    id.value,
                    time,
                    "org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver",
                    StudyPlansReminderNotificationReceiver::class.java,
                )
                Unit
            }
            10 -> {
                val source = captured as OnlineSearchPagingSource
                // Passes the Boolean and the String straight to the paging source's
                // spelling-correction callback, in that order.
                source.onSpellingCorrected.invoke(first as Boolean, second as String)
                Unit
            }
            // Keeps the screen on only while resumed
            11 -> {
                val activity = captured as Activity
                // The lifecycle owner is only cast, never used. Only the event decides the
                // outcome.
                first as LifecycleOwner
                val event = second as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Any event other than ON_RESUME clears the flag, so ON_PAUSE, ON_STOP and
                    // ON_DESTROY all let the screen sleep again.
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                Unit
            }
            12 -> {
                // Recomposes the conflict selection dialog from the captured state. The day and
                // highlight dialogs below follow the same pattern.
                LinkDialogKt.ConflictSelectionDialog(
                    captured as ConflictSelectionDialogUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            13 -> {
                LinkDialogKt.DaySelectionDialog(
                    captured as DaySelectionDialogUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            14 -> {
                LinkDialogKt.HighlightSelectionDialog(
                    captured as HighlightSelectionDialogUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            15 -> {
                val state = captured as LinkDialogInternalUiState
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The click handler is remembered in the slot table and rebuilt only when the
                    // state instance changes or nothing has been stored yet (Composer.Empty).
                    // Without this, every recomposition would hand IconButton a new lambda.
                    val changedInstance = composer.changedInstance(state)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        onClick = `LinkDialogKt$$ExternalSyntheticLambda9`(state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(
                        onClick as Function0<*>, null, false, null, null, LinkDialogKt.`lambda$962715061`,
                        composer, 1572864, 62,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val item = captured as LinkViewItem
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The link name's width is held between 24 and 128, so long names do not
                    // stretch the row and short ones keep a minimum width.
                    TextKt.Text_Nvy7gAk(
                        item.name, SizeKt.widthIn_VpY3zN4(Modifier, 24f, 128f),
                        0L, 0L, null, null, 0L, TextAlign(3), 0L, 2, false, 1, 0, null, null, composer, 48,
                        24960, 240636,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val model = captured as LinkDialogViewModel
                val id = first as AnnotationId
                val item = second as LinkDialogSearchSuggestionsUiModel.Goto
                // The work runs in viewModelScope, so it is cancelled when the view model is
                // cleared. It receives the view model, the Goto suggestion and the annotation id.
                JobKt.`launch$default`(
                    model.viewModelScope, null, null,
                    `AnnotationRepository$addLink$2`(model, item, id, null), 3,
                )
                Unit
            }
            // Drag handling for the reorderable grid
            18 -> {
                val state = captured as GridDragDropState
                val change = first as PointerInputChange
                val offset = second as Offset
                // Consuming the change keeps parent or other gesture handlers from also acting on
                // this drag movement.
                change.consume()
                val dragAmount = offset.packedValue
                val gridState = state.state
                val draggedDelta = state.`draggingItemDraggedDelta$delegate`
                // Packed offsets keep x in the high 32 bits and y in the low 32 bits as float
                // bits. The new drag amount is added to the running delta for the whole gesture.
                val newDelta = Offset.plus_MK_Hz9U((draggedDelta.value as Offset).packedValue, dragAmount)
                draggedDelta.value = Offset(newDelta)
                if (state.expandedMenu) {
                    val delta = (draggedDelta.value as Offset).packedValue
                    val deltaX = Float.fromBits((delta shr 32).toInt())
                    val deltaY = Float.fromBits((delta and 0xffffffffL).toInt())
                    // The expanded menu closes once the total drag distance reaches about 31.6
                    // pixels, which is the square root of 1000. For example, a delta of (30, 10)
                    // gives 900 + 100 = 1000 and closes it.
                    if (deltaY * deltaY + deltaX * deltaX >= 1000.0f) {
                        state.`expandedMenu$delegate`.value = false
                    }
                }
                val draggingItem = state.draggingItemLayoutInfo
                // Without a dragging item, only the delta and the menu state change.
                if (draggingItem != null) {
                    val index = draggingItem.index
                    val itemOffset = draggingItem.offset
                    // The item's position is packed as integers, so each half is turned into a
                    // float and repacked. Adding the item's drag offset then gives its current
                    // on-screen start.
                    val itemX = (itemOffset shr 32).toInt().toFloat().toRawBits().toLong()
                    val itemY = (itemOffset and 0xffffffffL).toInt().toFloat().toRawBits().toLong()
                    val startOffset = Offset.plus_MK_Hz9U(
                        (itemY and 0xffffffffL) or (itemX shl 32),
                        state.`getDraggingItemOffset_F1C5BW0$app_release`(),
                    )
                    val itemSize = _Collections.toSize_ozmzZPI(draggingItem.size)
                    val startX = Float.fromBits((startOffset shr 32).toInt())
                    val endX = Float.fromBits((itemSize shr 32).toInt()) + startX
                    val startYBits = (startOffset and 0xffffffffL).toInt()
                    val startY = Float.fromBits(startYBits)
                    val endY = Float.fromBits((itemSize and 0xffffffffL).toInt()) + startY
                    val endOffset = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                    // The middle point is start + (end − start) / 2. For example, start (100, 200)
                    // with size (80, 40) gives end (180, 240) and middle (140, 220).
                    val middleOffset = Offset.plus_MK_Hz9U(
                        startOffset,
                        Offset.div_tuRUvjQ(2.0f, Offset.minus_MK_Hz9U(endOffset, startOffset)),
                    )
                    val layoutInfo = gridState.layoutInfo
                    val scrollPosition = gridState.scrollPosition
                    // Finds the visible item under the middle of the dragged item
                    var targetItem: LazyGridMeasuredItem? = null
                    @Suppress("UNCHECKED_CAST")
                    for (candidate in layoutInfo.visibleItemsInfo as Iterable<LazyGridMeasuredItem>) {
                        val left = (candidate.offset shr 32).toInt()
                        val right = (GridDragDropState.getOffsetEnd_Bjo55l4(candidate) shr 32).toInt()
                        val middleX = Float.fromBits((middleOffset shr 32).toInt()).toInt()
                        if (left <= middleX && middleX <= right) {
                            val top = (candidate.offset and 0xffffffffL).toInt()
                            val bottom = (GridDragDropState.getOffsetEnd_Bjo55l4(candidate) and 0xffffffffL).toInt()
                            val middleY = Float.fromBits((middleOffset and 0xffffffffL).toInt()).toInt()
                            if (top <= middleY && middleY <= bottom && index != candidate.index) {
                                targetItem = candidate
                                break
                            }
                        }
                    }
                    if (targetItem != null) {
                        val targetIndex = targetItem.index
                        // When the target or the dragged item is the first visible item, a
                        // coroutine in the state's scope handles the move with the other index.
                        // This path is used when the grid's scroll anchor moves.
                        val scrollToIndex: Int? = if (targetIndex == scrollPosition.`index$delegate`.intValue) {
                            index
                        } else if (index == scrollPosition.`index$delegate`.intValue) {
                            targetIndex
                        } else {
                            null
                        }
                        if (scrollToIndex != null) {
                            JobKt.`launch$default`(
                                state.scope, null, null,
                                `AnalyticsUtil$logTipViewed$1`(state, scrollToIndex, draggingItem, targetItem, null, 5), 3,
                            )
                        } else {
                            // Otherwise the move is reported to the callback at once, as (from
                            // index, to index).
                            state.onMove.invoke(index, targetIndex)
                        }
                        // Updating the dragging index first means the next pointer event measures
                        // from the item's new slot, so a single crossing does not trigger repeated
                        // moves.
                        state.`draggingItemIndex$delegate`.value = targetIndex
                        return Unit
                    }
                    // Scrolls when the dragged item passes the viewport edge
                    var scrollAmount: Float
                    // Only the vertical direction of the accumulated delta is checked. Dragging
                    // down measures how far the item's bottom passes the viewport end; dragging up
                    // measures how far its top passes the viewport start.
                    if (Float.fromBits(((draggedDelta.value as Offset).packedValue and 0xffffffffL).toInt()) > 0.0f) {
                        scrollAmount = Float.fromBits((endOffset and 0xffffffffL).toInt()) -
                            gridState.layoutInfo.viewportEndOffset
                        if (scrollAmount < 0.0f) {
                            // Clamping keeps a downward drag from scrolling up while the item is
                            // still inside the viewport. For example, a bottom at 1050 with a
                            // viewport end at 1000 gives 50, but a bottom at 900 gives 0.
                            scrollAmount = 0.0f
                        }
                    } else if (Float.fromBits(((draggedDelta.value as Offset).packedValue and 0xffffffffL).toInt()) < 0.0f) {
                        scrollAmount = Float.fromBits(startYBits) - gridState.layoutInfo.viewportStartOffset
                        if (scrollAmount > 0.0f) {
                            scrollAmount = 0.0f
                        }
                    } else {
                        scrollAmount = 0.0f
                    }
                    // A zero amount, including when there is no vertical delta, sends nothing.
                    if (scrollAmount == 0.0f) {
                        return Unit
                    }
                    // trySend does not suspend, so the pointer handler keeps running, and the
                    // channel's consumer performs the actual scroll.
                    state.scrollChannel.trySend_JP2dKIU(scrollAmount)
                    return Unit
                }
                Unit
            }
            19 -> {
                // Renders the annotation developer-info content from the captured state. The next
                // four branches follow the same pattern for their own screens.
                ContentTypesKt.AnnotationDevInfoContent(
                    captured as AnnotationDevInfoUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            20 -> {
                ResultKt.AppDetailsContent(
                    captured as AppDetailsUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            21 -> {
                AppDevInfoScreenKt.AppDevInfoContent(
                    captured as AppDevInfoViewModel,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            22 -> {
                MapsKt__MapsKt.AiSearchAssistantScreenContent(
                    captured as AiSearchAssistantUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            23 -> {
                CompositeException.WrappedPrintStream.AiSearchAssistantHistoryScreenContent(
                    captured as AiSearchAssistantHistoryUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            24 -> {
                val item = captured as AiSearchHistoryListItem
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The first message is stored as HTML and converted to an AnnotatedString on
                    // each composition that is not skipped, so Text shows its styling rather than
                    // raw markup.
                    TextKt.Text_Z58ophY(
                        GlStringExtKt.`htmlToAnnotatedString_BEcO0OE$default`(item.firstMessageHtml, null, null, null, 15),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 0, 0, 524286,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val state = captured as FoldersUiState
                // Forwards the checked flag and folder id, in that order, to the UI state's
                // callback.
                state.onFolderItemCheck.invoke(first as Boolean, second as FolderId)
                Unit
            }
            26 -> {
                val model = captured as FoldersViewModel
                val checked = first as Boolean
                val id = second as FolderId
                val selectedFolderIdsFlow = model.selectedFolderIdsFlow
                // Builds a new list from the current selection instead of changing the old value
                // in place. Adding does not check for an existing id, and removing deletes only
                // the first matching id.
                if (checked) {
                    val list = (selectedFolderIdsFlow.value as Collection<*>).toMutableList()
                    list.add(id)
                    selectedFolderIdsFlow.updateState(null, list)
                } else {
                    val list = (selectedFolderIdsFlow.value as Collection<*>).toMutableList()
                    list.remove(id)
                    selectedFolderIdsFlow.updateState(null, list)
                }
                Unit
            }
            27 -> {
                val model = captured as FolderItemsViewModel
                val annotationId = first as AnnotationId
                val tagId = second as TagId
                // Runs on appScope with ioDispatcher instead of a view-model scope. The work gets
                // the view model, the annotation id and the tag id.
                JobKt.`launch$default`(
                    model.appScope, model.ioDispatcher, null,
                    `AnalyticsUtil$logTipViewed$1`(model, annotationId, tagId, null, 15), 2,
                )
                Unit
            }
            28 -> {
                // Renders the reorder screen content from the captured state.
                UnsignedKt.FolderItemsReorderContent(
                    captured as FolderItemsReorderUiState,
                    first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
                Unit
            }
            else -> {
                // Reached by classId 29 and by any other value not matched above. It launches the
                // same kind of appScope work as the folder items branch, with the reorder view
                // model.
                val model = captured as FolderItemsReorderViewModel
                val annotationId = first as AnnotationId
                val tagId = second as TagId
                JobKt.`launch$default`(
                    model.appScope, model.ioDispatcher, null,
                    `AnalyticsUtil$logTipViewed$1`(model, annotationId, tagId, null, 17), 2,
                )
                Unit
            }
        }
    }
}
