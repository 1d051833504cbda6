/*
 * Routes one object through many small actions. As an OkHttp Callback, it completes a suspended
 * coroutine with the response or the error. As a one-argument function, it runs the case picked by
 * classId, casting call, continuation and the passed argument to the types that case needs.
 * Key-event cases return a Boolean telling whether the event was consumed, and every other case
 * returns Unit. If classId does not match the types held, the first cast fails with
 * ClassCastException.
 */
package coil.util

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.PublicationTopicId
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.ldssa.model.repository.ComeFollowMeItem
import org.valnoria.ldssa.model.webview.content.dto.InlineVideoDto
import org.valnoria.ldssa.ux.annotations.tags.selection.TagSelectionDialog
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.RelatedContentListItem
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarRelatedContentUiState
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebFragment
import org.valnoria.ldssa.ux.home.cards.studyplans.GetStudyPlansCardUiStateUseCase
import org.valnoria.ldssa.ux.home.comefollowmeitems.ComeFollowMeItemsUiState
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.search.SearchBarUiState
import org.valnoria.ldssa.ux.search.SearchResultsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel.StudyPlanUiModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildUiState
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMusicTopicListItem
import org.valnoria.mobile.navigation.NavAction

/**
 * Shared callback class; [classId] selects which behaviour [invoke] runs,
 * with [call] and [continuation] holding the captured values for that case.
 */
class ContinuationCallback(
    val classId: Int,
    val call: Any?,
    val continuation: Any?
) : Callback,
    Function1<Any?, Any?> {

    /**
     * A failure reported for a cancelled call is dropped, so only an uncancelled call resumes the
     * coroutine with the IOException. continuation must be a CancellableContinuation, or the cast
     * throws.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) {
            (continuation as CancellableContinuation<Response>).resumeWithException(e)
        }
    }

    /**
     * Resumes with the response whatever its HTTP status, so error codes reach the coroutine as
     * normal results, not as exceptions.
     */
    override fun onResponse(call: Call, response: Response) {
        (continuation as CancellableContinuation<Response>).resume(response)
    }

    /**
     * The type of argument differs per case: KeyEvent for 1, 2 and 9, AnnotationId for 3 to 5,
     * HelpTipCollectionId for 10, StudyPlanId for 11, ScreenId for 13, Number for 14, 17 and 18,
     * and String for 16. The remaining cases never read it.
     */
    override fun invoke(argument: Any?): Any? {
        when (classId) {
            // Any Throwable from cancel is swallowed so it cannot escape to the caller, and the
            // case then returns Unit.
            0 -> {
                // cancel the request once the coroutine is cancelled
                try {
                    (call as Call).cancel()
                } catch (ignored: Throwable) {
                }
            }
            1 -> {
                // backspace on an empty query
                val keyEvent = argument as KeyEvent
                if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Backspace) {
                    // Only an empty query triggers the callback. For example, Backspace down with
                    // call "" invokes continuation and returns true, while with "ab" it returns
                    // false and leaves the event to other handlers.
                    if ((call as String).isNotEmpty()) {
                        return false
                    }
                    (continuation as () -> Unit).invoke()
                    return true
                }
                // Key-up events and all keys other than Backspace are not consumed.
                return false
            }
            2 -> {
                // enter submits the search on key up
                val keyEvent = argument as KeyEvent
                // Enter down is consumed with no action, so the search runs once, on Enter up.
                // Focus is cleared before onSearchClicked is called.
                return if (keyEvent.type == KeyEventType.KeyDown &&
                    keyEvent.key == Key.Enter
                ) {
                    true
                } else if (keyEvent.type != KeyEventType.KeyUp) {
                    false
                } else if (keyEvent.key == Key.Enter) {
                    (call as FocusOwner).clearFocus()
                    (continuation as SearchBarUiState).onSearchClicked()
                    true
                } else {
                    false
                }
            }
            // Three cases share one action: a non-cancelable TagSelectionDialog, whose arguments
            // carry the unwrapped annotation id under "annotationId", is shown with the tag
            // "TagSelectionDialog".
            3, 4, 5 -> {
                val annotationId = (argument as AnnotationId).value
                val fragmentManager = continuation as FragmentManager
                TagSelectionDialog()
                    .apply {
                        isCancelable = false
                        arguments = bundleOf(
                            "annotationId" to annotationId,
                        )
                    }
                    .show(fragmentManager, "TagSelectionDialog")
            }
            6 -> {
                with(call as SidebarRelatedContentUiState) {
                    val relatedContentListItem = continuation as RelatedContentListItem
                    // The id is read from the list item's nested annotation and wrapped again as
                    // AnnotationId.
                    onRelatedContentAnnotationClicked(
                        AnnotationId(relatedContentListItem.aidAnnotation.annotation.id),
                    )
                }
            }
            7 -> {
                (call as ContentSidebarUiState).onAssociatedTextClicked(continuation as AssociatedText)
            }
            8 -> {
                val viewModel = (call as ContentItemWebFragment).viewModel
                viewModel.playVideo(continuation as InlineVideoDto)
            }
            9 -> {
                // up moves to the previous item; down or enter to the next
                val keyEvent = argument as KeyEvent
                // Only key up runs an action: DirectionUp invokes call, while DirectionDown or
                // Enter invokes continuation. Any other event returns true only for Enter, so an
                // Enter press is consumed before its release acts.
                return if (keyEvent.type == KeyEventType.KeyUp) {
                    val key = keyEvent.key
                    if (key == Key.DirectionUp) {
                        (call as () -> Unit).invoke()
                        true
                    } else if (key == Key.DirectionDown || key == Key.Enter) {
                        (continuation as () -> Unit).invoke()
                        true
                    } else {
                        false
                    }
                } else {
                    keyEvent.key == Key.Enter
                }
            }
            10 -> {
                // The id is unwrapped and wrapped again before being stored. Since a StateFlow
                // ignores a value equal to its current one, setting the same id emits nothing,
                // while the Int flow is still set to 0 on every call.
                val nextCollectionId = (argument as HelpTipCollectionId).value
                (call as MutableStateFlow<HelpTipCollectionId?>).value = HelpTipCollectionId(nextCollectionId)
                (continuation as MutableStateFlow<Int>).value = 0
            }
            11 -> {
                val studyPlanId = argument as StudyPlanId
                with(call as GetStudyPlansCardUiStateUseCase) {
                    // The analytic is logged before navigating, with null as its second argument.
                    // The route is built from the tapped plan id, with null for its second
                    // parameter.
                    analyticsUtil.logAnalytic(Analytic.HomeCardTapped.StudyPlans, null)
                    (continuation as (NavAction) -> Unit).invoke(
                        NavAction.Navigate(StudyPlanItemsRoute.createRoute(studyPlanId, null)),
                    )
                }
            }
            12 -> {
                with(call as ComeFollowMeItemsUiState) {
                    // When onCompleteClicked is null, nothing happens. A null studyPlanItemId is
                    // passed on as null rather than wrapped.
                    onCompleteClicked?.let { onCompleteClicked ->
                        val studyPlanItemId = (continuation as ComeFollowMeItem).studyPlanItemId
                        onCompleteClicked(studyPlanItemId?.let { StudyPlanItemId(it) })
                    }
                }
            }
            // The captured String, wrapped as ScreenId, goes first, and the argument ScreenId goes
            // second.
            13 -> {
                (call as ScreensUiState).onScreenClick(ScreenId(continuation as String), argument as ScreenId)
            }
            // argument may be any Number and is truncated by toInt; for example, 3L gives 3 and
            // 2.9 gives 2.
            14 -> {
                (call as (Int, ScreenViewData) -> Unit).invoke(
                    (argument as Number).toInt(),
                    continuation as ScreenViewData,
                )
            }
            // The State is read at invoke time, so the current text is used, not the text at
            // construction.
            15 -> {
                (call as SearchResultsUiState).onSearchHistoryClicked((continuation as State<String>).value)
            }
            // Focus is cleared before the entry is submitted. The text comes from the argument,
            // unlike case 15, which reads a captured State.
            16 -> {
                val searchHistoryText = argument as String
                (call as FocusOwner).clearFocus()
                (continuation as SearchResultsUiState).onSearchHistoryClicked(searchHistoryText)
            }
            // Cases 17 and 18 differ only in the UI state type. Each converts argument with toInt,
            // as in case 14, and pairs it with the plan's list item.
            17 -> {
                with(call as MyCompletedPlansChildUiState) {
                    onPlanMenuItemClicked((argument as Number).toInt(), (continuation as StudyPlanUiModel).studyPlanListItem)
                }
            }
            18 -> {
                with(call as MyStudyPlansChildUiState) {
                    onPlanMenuItemClicked((argument as Number).toInt(), (continuation as StudyPlanUiModel).studyPlanListItem)
                }
            }
            else -> {
                // Every classId outside 0 to 18, negatives included, lands here and passes the
                // topic's id, wrapped as PublicationTopicId, together with its name.
                with(call as SacramentMeetingMusicSourceSelectionUiState) {
                    val item = continuation as SacramentMusicTopicListItem
                    onTopicClicked(
                        PublicationTopicId(item.id),
                        item.name,
                    )
                }
            }
        }

        // Reached by every case except 1, 2 and 9, which return their Boolean earlier.
        return Unit
    }
}
