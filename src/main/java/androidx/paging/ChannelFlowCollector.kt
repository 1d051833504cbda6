/*
 * Adapts one FlowCollector to many different receivers: the object passed as channel is cast to
 * whatever type the classId calls for, and each emitted value is cast to match and then applied to
 * it. The classId is fixed when the collector is built, and the secondary constructor picks 0,
 * which forwards values to a SendChannel. The generic emit is the only entry point that reads
 * classId, and it hands ids 5, 6 and 13 to the typed emit overloads, which can also be called
 * directly. A classId that does not match the runtime types of channel or value fails with a
 * ClassCastException at the first cast.
 */
package androidx.paging

import android.content.Context
import android.os.Build
import android.view.View
import androidx.cardview.widget.CardView1
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.paging.compose.LazyPagingItems
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.work.WorkInfo
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.google.firebase.sessions.SharedSessionRepositoryImpl.NotificationType
import io.grpc.okhttp.internal.StatusLine
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.internal.NULL
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.media.common.MediaProgress
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioPlayerStateType
import org.valnoria.ldssa.ui.notification.SnackbarUtil
import org.valnoria.ldssa.ui.notification.SnackbarUtil.SnackBarEvent
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel
import org.valnoria.ldssa.ux.catalog.CatalogViewModel
import org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.common.TimeFormatUtil
import org.valnoria.media.sleeptimer.MediaLibrarySleepTimer
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import unnamed.ContentViewerUiState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.concurrent.CancellationException

/**
 * Shared [FlowCollector]; [classId] selects which collector behavior applies to [channel].
 */
class ChannelFlowCollector(val channel: Any, val classId: Int) : FlowCollector<Any?> {

    /**
     * Uses classId 0, so every emitted value goes straight to send on the given channel.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 0)

    /**
     * The channel must be a Context, which resolves the event's message and action label;
     * showSnackbar suspends until the snackbar closes, so this emit returns only after the user
     * acts on it or it times out after the short duration.
     */
    suspend fun emit(event: SnackBarEvent) {
        val context = channel as Context
        SnackbarUtil.snackbarHostState.showSnackbar(
            message = event.message(context),
            actionLabel = event.actionLabel(context),
            withDismissAction = event.withDismissAction,
            duration = SnackbarDuration.Short
        ).also {
            // Only one callback runs per event: onAction when the action button was pressed, and
            // onDismiss otherwise.
            when (it) {
                SnackbarResult.ActionPerformed -> {
                    event.onAction()
                }

                SnackbarResult.Dismissed -> {
                    event.onDismiss()
                    SnackbarUtil.eventChannel
                }
            }
        }
    }

    /**
     * The channel must be a PdfUtil whose fileSystem is a shared flow and whose application is a
     * StatusLine; the value is emitted to the flow first, so record runs only after that emit has
     * returned, including any time it spends suspended.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun emit(value: IndexedValue<*>) {
        val common = channel as PdfUtil
        (common.fileSystem as SharedFlowImpl<Any?>).emit(value)
        (common.application as StatusLine).record(value)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emit(event: PageEvent<*>) {
        // The channel here is a SimpleProducerScopeImpl, and the event goes to its inner channel,
        // so send may suspend while that channel's buffer is full.
        val simpleChan = channel as SimpleProducerScopeImpl<Any?>
        // Only ClosedSendChannelException is caught; cancellation and any other failure still
        // propagate to the caller of emit.
        try {
            simpleChan.channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // Downstream is already closed; the event is dropped.
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Ids 0 to 24 have their own branches; every other id, negative ones included, falls
        // through to the sleep-timer branch at the end.
        when (classId) {
            0 -> (channel as SendChannel<Any?>).send(value)

            1 -> {
                val context = channel as CardView1
                // The emitted value is ignored; it only triggers stylus handwriting on the card's
                // background view, and on API levels below 34 nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34StartStylusHandwriting.startStylusHandwriting(
                        context.imm,
                        context.mCardBackground as View
                    )
                }
            }

            2 -> {
                // Keeps a running count of active interactions. Press and Focus add one, while
                // Release, Unfocus and Cancel subtract one, so Press, Focus, Release leaves 1.
                // Interaction types not listed leave the count unchanged.
                val interactionCount = channel as ParcelableSnapshotMutableIntState
                when (value as Interaction) {
                    is PressInteraction.Press -> {
                        interactionCount.intValue = interactionCount.intValue + 1
                    }

                    is FocusInteraction.Focus -> {
                        interactionCount.intValue = interactionCount.intValue + 1
                    }

                    is PressInteraction.Release -> {
                        interactionCount.intValue = interactionCount.intValue - 1
                    }

                    is FocusInteraction.Unfocus -> {
                        interactionCount.intValue = interactionCount.intValue - 1
                    }

                    is PressInteraction.Cancel -> {
                        interactionCount.intValue = interactionCount.intValue - 1
                    }
                }
            }

            3 -> {
                val motionScaleDuration = channel as MotionDurationScaleImpl
                // Any Number is accepted and narrowed to Float, so an Int 2 becomes the scale
                // factor 2.0f.
                motionScaleDuration.scaleFactor = (value as Number).toFloat()
            }

            4 -> {
                val observer = channel as DataStoreImpl<*>
                // A cache already in the Final state is not re-read; in every other state each
                // emission triggers readDataAndUpdateCache.
                if (observer.inMemoryCache.currentState !is Final) {
                    observer.readDataAndUpdateCache(true)
                }
            }

            // Values for ids 5, 6 and 13 must have the exact type the matching overload expects,
            // or the cast throws.
            5 -> emit(value as IndexedValue<*>)

            6 -> emit(value as PageEvent<*>)

            7 -> {
                val stream = channel as BufferedChannel<Unit>
                // trySend never suspends, and its result is ignored, so a signal is dropped when
                // the channel is full or closed.
                stream.trySend(value as Unit)
            }

            8 -> {
                val loadStates = channel as LazyPagingItems<*>
                // Every emission replaces the whole load state; nothing is merged with the
                // previous value.
                loadStates.loadState = value as CombinedLoadStates
            }

            9 -> {
                val impl = channel as CommonLimitOffsetImpl<*>
                val pagingSource = impl.pagingSource
                // The invalid check comes first, so an invalid source ends collection by throwing
                // CancellationException, which the coroutine machinery treats as a normal
                // cancellation. Only a valid source reaches the refreshComplete check and is
                // invalidated once refreshComplete is true.
                if (pagingSource.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (impl.refreshComplete.get()) {
                    pagingSource.invalidate()
                }
            }

            10 -> {
                val newData = value as SessionData
                val mutableSessionRepository = channel as SharedSessionRepositoryImpl
                // The new data is stored before subscribers are notified, so anything that reads
                // localSessionData during notification sees the new session.
                mutableSessionRepository.localSessionData = newData
                mutableSessionRepository.notifySubscribers(newData.sessionDetails.sessionId, NotificationType.GENERAL)
            }

            11 -> {
                val updateChannel = channel as ProducerScope<Any?>
                // null values are sent as the NULL marker
                updateChannel.send(value ?: NULL)
            }

            12 -> {
                val mediaManager = channel as MediaManager
                // Each progress value is passed on as soon as it is emitted, with no filtering of
                // duplicates.
                mediaManager.informProgress(value as MediaProgress)
            }

            13 -> emit(value as SnackBarEvent)

            14 -> {
                val workInfoList = value as List<WorkInfo>
                // refreshing ends once every work item has succeeded
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as FoldersViewModel).refreshingFlow.value = false
                }
            }

            15 -> {
                val workInfoList = value as List<WorkInfo>
                // An empty list also clears refreshing, because a count of 0 equals a size of 0; a
                // list of three items with two succeeded leaves it set.
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as TagsViewModel).refreshingFlow.value = false
                }
            }

            16 -> {
                val workInfoList = value as List<WorkInfo>
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as CatalogViewModel).refreshingFlow.value = false
                }
            }

            17 -> {
                val workInfoList = value as List<WorkInfo>
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as ContentDirectoryViewModel).refreshingFlow.value = false
                }
            }

            18 -> {
                val workInfoList = value as List<WorkInfo>
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as ContentDirectoryItemsViewModel).refreshingFlow.value = false
                }
            }

            19 -> {
                val viewerUiState = channel as ContentViewerUiState
                // The value must be a SubitemId, and each emission replaces the selected subitem.
                viewerUiState.setSelectedSubitemId(value as SubitemId)
            }

            20 -> {
                val workInfoList = value as List<WorkInfo>
                // Here the channel is a callback, and false is passed to it once every work item
                // has succeeded, using the same count rule as the view-model branches.
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as (Boolean) -> Unit)(false)
                }
            }

            21 -> {
                val workInfoList = value as List<WorkInfo>
                // Same check as the branch above: the callback gets false when every item
                // succeeded, and an empty list counts as all succeeded.
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as (Boolean) -> Unit)(false)
                }
            }

            22 -> {
                val viewModel = channel as MainViewModel
                // The anchor's ordinal picks the analytics state: 0 maps to the mini player and 1
                // to the expanded player; any other ordinal throws NoWhenBranchMatchedException.
                val analyticsState = when ((value as MediaLibraryDragAnchor).ordinal) {
                    0 -> AnalyticsAudioPlayerStateType.MINI_PLAYER
                    1 -> AnalyticsAudioPlayerStateType.EXPANDED_PLAYER
                    else -> throw NoWhenBranchMatchedException()
                }

                // One analytics event is logged per emitted anchor, even when the anchor repeats.
                viewModel.logPlayerStateChangedAnalytic(analyticsState)
            }

            23 -> {
                val workInfoList = value as List<WorkInfo>
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as MyCompletedPlansChildViewModel).refreshingFlow.value = false
                }
            }

            24 -> {
                val workInfoList = value as List<WorkInfo>
                if (workInfoList.count { it.state.isFinished && it.state == WorkInfo.State.SUCCEEDED } == workInfoList.size) {
                    (channel as MyStudyPlansChildViewModel).refreshingFlow.value = false
                }
            }

            else -> {
                // A null value clears every listener's sleep time. Otherwise the seconds are
                // turned into milliseconds and formatted, so 90 becomes 90000 ms before formatMs
                // runs.
                val seconds = value as Int?
                val collector = channel as MediaLibrarySleepTimer
                for (listener in collector.mediaLibrarySleepTimeListeners) {
                    // Every registered listener must be a GetAnchoredMediaPlayerUiStateUseCase,
                    // and a listener of any other type stops the loop with a ClassCastException.
                    val mediaLibrarySleepTimeFlow = (listener as GetAnchoredMediaPlayerUiStateUseCase).sleepTimeFlow
                    if (seconds == null) mediaLibrarySleepTimeFlow.value = null
                    else mediaLibrarySleepTimeFlow.value = TimeFormatUtil.formatMs(seconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds, false)
                }
            }
        }
    }
}
