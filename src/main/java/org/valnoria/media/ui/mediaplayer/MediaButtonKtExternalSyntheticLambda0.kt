/*
 * Bundles many unrelated zero-argument click handlers into one class: the constructor stores an
 * integer case and two captured objects, and invoke() casts those objects to the types that case
 * expects and then runs its action. The cases cover cast route dialogs, lesson and music filter
 * callbacks, swapping the video stream while keeping position, drag interruption, player title and
 * seek callbacks, opening terms, privacy or other URLs, and confirming date, date range, time,
 * selection and menu dialogs. No state is shared between cases. A mismatch between the case number
 * and the captured objects fails with an exception only when invoke() runs, so whoever creates an
 * instance must pass exactly the pair that its case casts to.
 */
package org.valnoria.media.ui.mediaplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.app.MediaRouteControllerDialog
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.shared.model.webview.VideoSourceDto
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.video.VideoPlayerActivity
import org.valnoria.ldssa.ux.video.VideoPlayerViewModel
import org.valnoria.media.cast.CastManager
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.CastIconButtonInfo
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.PickerDateRange
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * The opt-in covers the Material3 picker states and the kotlin.time Instant used by the date
 * cases.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
class MediaButtonKtExternalSyntheticLambda0(i: Int, obj: Any?, obj2: Any?) : () -> Unit {
    // Selects which captured action invoke() runs
    val switching_field: Int = i
    /**
     * First captured object; depending on the case it is a UI state, a callback, an activity, a
     * context, a picker state, a menu item or a haptic feedback handle, and in cases 11 and 21 it
     * may be null.
     */
    val receiver: Any? = obj
    /**
     * Second captured object, usually the value or state the receiver acts on; case 6 accepts null
     * here.
     */
    val argument: Any? = obj2

    /**
     * Casts to function types and to generic states check only the raw type at runtime, so a
     * callback with the wrong parameter type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any value not listed below, including negative ones, falls through to the overflow menu
        // case.
        when (this.switching_field) {
            0 -> {
                val castIconButtonInfo = this.receiver as CastIconButtonInfo
                val componentActivity = this.argument as ComponentActivity
                val castManager: CastManager? = castIconButtonInfo.castManager
                // Case 0: with a cast manager that reports a connection, the controller dialog for
                // the current route is shown; with no manager or no connection, a route chooser is
                // shown instead.
                if (castManager != null && castManager.isConnected()) {
                    MediaRouteControllerDialog(componentActivity, 0).show()
                } else {
                    val mediaRouteChooserDialog = MediaRouteChooserDialog(componentActivity, 0)
                    val builder = MediaRouteSelector.Builder()
                    // The selector is given both categories, so the chooser lists routes that
                    // support either live audio or remote playback.
                    builder.addControlCategory("android.media.intent.category.LIVE_AUDIO")
                    builder.addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                    mediaRouteChooserDialog.setRouteSelector(builder.build())
                    mediaRouteChooserDialog.show()
                }
            }
            1 -> {
                val eldersQuorumAndReliefSocietyLessonViewSingleWeekUiState = this.receiver as EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState
                val unitProgramSubitem = this.argument as UnitProgramSubitem
                val url = unitProgramSubitem.url
                // Case 1: a subitem with no url produces no click callback at all.
                if (url != null) {
                    eldersQuorumAndReliefSocietyLessonViewSingleWeekUiState.onSelectedLessonTopicClick.invoke(url)
                }
            }
            2 -> {
                val sacramentMeetingMusicAdminUiState = this.receiver as SacramentMeetingMusicAdminUiState
                val function0 = this.argument as () -> Unit
                // Case 2 resets the filter to an empty string first and only then runs the
                // captured callback.
                sacramentMeetingMusicAdminUiState.setFilterText.invoke("")
                function0.invoke()
            }
            // Case 3 does the same two kinds of step in the opposite order from case 2: the flag
            // is set to true before the filter is cleared.
            3 -> {
                val sacramentMeetingMusicSourceSelectionUiState = this.receiver as SacramentMeetingMusicSourceSelectionUiState
                (this.argument as MutableState<Boolean>).value = true
                sacramentMeetingMusicSourceSelectionUiState.setFilterText.invoke("")
            }
            // Case 4 passes the captured topic item to the captured handler.
            4 -> {
                (this.receiver as (SacramentMusicTopicListItem) -> Unit).invoke(this.argument as SacramentMusicTopicListItem)
            }
            5 -> {
                val videoPlayerActivity = this.receiver as VideoPlayerActivity
                val videoSourceDto = this.argument as VideoSourceDto
                val videoPlayerViewModel: VideoPlayerViewModel = videoPlayerActivity.viewModel
                // Case 5 hides the quality options before anything else, so they close even when
                // the source has no url, no player exists or nothing is loaded.
                val stateFlowImpl = videoPlayerViewModel._showQualityOptionsFlow
                stateFlowImpl.value = false
                val str = videoSourceDto.url
                if (str != null) {
                    val mediaManager: MediaManager = videoPlayerViewModel.mediaManager
                    val player: Player? = mediaManager.currentPlayer()
                    if (player != null) {
                        val currentMediaItem: MediaItem? = player.currentMediaItem
                        if (currentMediaItem != null) {
                            // The current item is rebuilt with only its URI replaced, so its other
                            // properties carry over to the new source.
                            val buildUpon = currentMediaItem.buildUpon()
                            buildUpon.setUri(Uri.parse(str))
                            val build: MediaItem = buildUpon.build()
                            // The position is read before the item is replaced and then restored
                            // with seekTo; for example, at 42000 ms into the old stream, the new
                            // source resumes at 42000 ms, and prepare() then loads it.
                            val contentPosition = player.contentPosition
                            player.replaceMediaItem(player.currentMediaItemIndex, build)
                            player.seekTo(player.currentMediaItemIndex, contentPosition)
                            player.prepare()
                        }
                    }
                }
            }
            6 -> {
                val listDragDropState = this.receiver as ListDragDropState
                // Case 6 ends the drag through onDragInterrupted before running the optional
                // callback, which is skipped when null.
                val function02 = this.argument as (() -> Unit)?
                listDragDropState.onDragInterrupted()
                if (function02 != null) {
                    function02.invoke()
                }
            }
            7 -> {
                val anchoredMediaPlayerUiState = this.receiver as AnchoredMediaPlayerUiState
                val function03 = this.argument as () -> Unit
                // Case 7 runs the state's title click handler first, then the captured callback.
                anchoredMediaPlayerUiState.onTitleClick.invoke()
                function03.invoke()
            }
            // Case 8 reports the slider value to onSeekFinished with its fraction dropped; for
            // example, 12345.9f becomes 12345.
            8 -> {
                (this.receiver as AnchoredMediaPlayerUiState).onSeekFinished.invoke((this.argument as MutableFloatState).floatValue.toLong())
            }
            // Case 9 plays a haptic effect and then sets the captured flag to true.
            9 -> {
                (this.receiver as HapticFeedback).performHapticFeedback(HapticFeedbackType(0))
                (this.argument as MutableState<Boolean>).value = true
            }
            // Cases 10 and 12 open the Terms or Privacy url with an ACTION_VIEW intent;
            // startActivity throws if no activity can handle it.
            10 -> {
                (this.receiver as Context).startActivity(Intent("android.intent.action.VIEW", Uri.parse((this.argument as Terms).url)))
            }
            // Case 11 does nothing without an activity; otherwise the State must hold a String,
            // and it is read at click time rather than when the case was created.
            11 -> {
                val activity = this.receiver as Activity?
                if (activity != null) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse((this.argument as State<*>).value as String)))
                }
            }
            12 -> {
                (this.receiver as Context).startActivity(Intent("android.intent.action.VIEW", Uri.parse((this.argument as Privacy).url)))
            }
            // Case 13 passes the captured enum value to the captured handler.
            13 -> {
                (this.receiver as (Enum<*>) -> Unit).invoke(this.argument as Enum<*>)
            }
            14 -> {
                val datePickerStateImpl = this.receiver as DatePickerState
                val datePickerDialogUiState = this.argument as DatePickerDialogUiState
                // Nothing is confirmed while no date is selected; the selected millis are turned
                // into a date in UTC, so one full day of millis always maps to the day after the
                // epoch date, whatever the device time zone.
                val l = datePickerStateImpl.selectedDateMillis
                if (l != null) {
                    datePickerDialogUiState.onConfirm.invoke(Instant.fromEpochMilliseconds(l).toLocalDateTime(TimeZone.UTC).date)
                }
            }
            15 -> {
                val dateRangePickerStateImpl = this.receiver as DateRangePickerState
                val dateRangePickerDialogUiState = this.argument as DateRangePickerDialogUiState
                val l2 = dateRangePickerStateImpl.selectedStartDateMillis
                val l3 = dateRangePickerStateImpl.selectedEndDateMillis
                // Both ends of the range must be chosen; a half-picked range confirms nothing, and
                // each end is converted in UTC as in case 14.
                if (l2 != null && l3 != null) {
                    val timeZone = TimeZone.UTC
                    dateRangePickerDialogUiState.onConfirm.invoke(PickerDateRange(Instant.fromEpochMilliseconds(l2).toLocalDateTime(timeZone).date, Instant.fromEpochMilliseconds(l3).toLocalDateTime(timeZone).date))
                }
            }
            16 -> {
                (this.receiver as () -> Unit).invoke()
                // The handler runs before dismissDialog is called on the captured flow.
                dismissDialog(this.argument as MutableStateFlow<*>)
            }
            17 -> {
                (this.receiver as (SnapshotStateList<*>) -> Unit).invoke(this.argument as SnapshotStateList<*>)
            }
            18 -> {
                (this.receiver as (Any?) -> Unit).invoke((this.argument as MultiSelectDataItem<*>).item)
            }
            19 -> {
                (this.receiver as (Any?) -> Unit).invoke((this.argument as RadioDialogDataItem<*>).item)
            }
            20 -> {
                val function1 = this.receiver as (LocalTime) -> Unit
                val timePickerState = this.argument as TimePickerState
                // Seconds and nanoseconds are always zero; for example, hour 14 and minute 30 give
                // 14:30:00.
                function1.invoke(LocalTime(timePickerState.hour, timePickerState.minute, 0, 0))
            }
            21 -> {
                // Case 21 skips the call when no handler was captured.
                val function12 = this.receiver as ((DisplayOptionsBackground) -> Unit)?
                if (function12 != null) {
                    function12.invoke(this.argument as DisplayOptionsBackground)
                }
            }
            22 -> {
                val languageSelectionUiState = this.receiver as LanguageSelectionUiState
                val parcelableSnapshotMutableState = this.argument as MutableState<Boolean>
                // Case 22 clears the filter text and then sets the captured flag to true.
                languageSelectionUiState.setFilterText.invoke("")
                parcelableSnapshotMutableState.value = true
            }
            else -> {
                // Every remaining case value treats the receiver as a menu item: its action runs
                // first, then the captured flag is set to false.
                val menuItem = this.receiver as OverflowMenuItem.MenuItem
                menuItem.action.invoke()
                (this.argument as MutableState<Boolean>).value = false
            }
        }
    }
}
