/*
 * Runs one of many behaviors chosen by classId, reading its inputs by casting the untyped target
 * and argument fields to the types each branch expects. The branches handle search result and note
 * clicks, navigation to study plan, patriarchal blessing and playlist routes, saving reordered
 * lists, full-screen toggles, dialog handling and coroutine launches. classId must be paired with
 * matching target and argument types, because a mismatch fails with ClassCastException only when
 * invoke runs. Every branch returns Unit except branch 5, which returns the launched Job.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.model.repository.VerseOfTheDayItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsRoute
import org.valnoria.ldssa.ux.helptips.HelpViewModelLocale
import org.valnoria.ldssa.ux.home.cards.studyplans.GetStudyPlansCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.studytools.GetStudyToolsCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.verseoftheday.GetVerseOfTheDayCardUiStateUseCase
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardUiState
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageBottomSheetUiData
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel
import org.valnoria.ldssa.ux.link.ServerTypeSelectedAction
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksUiState
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.GetPatriarchalBlessingPdfViewerUiStateUseCase
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerRoute
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerUiState
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.GetPatriarchalBlessingTextViewerUiStateUseCase
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerUiState
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistUiState
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansRoute
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsLambda
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.GetStudyPlanWizardUiStateUseCase
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardNavigateLambda
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardUseCaseLambda
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Runs one of several click, navigation and coroutine actions, selected by [classId].
 */
@Suppress("UNCHECKED_CAST")
class SearchMainScreenAction(
    val classId: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any {
    /**
     * Branch 5 returns its launched Job directly and every other branch ends at the final return
     * Unit, so a caller can receive either.
     */
    override fun invoke(): Any {
        // Any classId outside 0 to 28, negative values included, falls into the else branch at the
        // end.
        when (classId) {
            // Only the content's underlying result is passed to the click handler, not the UI
            // model that wraps it.
            0 -> {
                val state = target as SearchResultsUiState
                val content = argument as SearchViewModel.SearchResultUiModel.Content
                state.onSearchResultClick(content.contentResult)
            }
            // Casting to a function type checks only that target is a one-argument function; its
            // parameter type is not verified until the call.
            1 -> {
                val navigate = target as (NavAction) -> Unit
                val iso = argument as LocaleIso3
                navigate(NavAction.Navigate(FeaturedStudyPlansRoute.createRoute(iso)))
            }
            // This branch only starts the coroutine on the given scope and returns Unit without
            // waiting; the work is in the HelpViewModelLocale block built with 12.
            2 -> {
                val useCase = target as GetStudyPlansCardUiStateUseCase
                (argument as CoroutineScope).launch(block = HelpViewModelLocale(useCase, null, 12))
            }
            // The analytic event is logged before navigating, so it is recorded even if the
            // navigate call throws.
            3 -> {
                val useCase = target as GetStudyToolsCardUiStateUseCase
                val navigate = argument as (NavAction) -> Unit
                useCase.analytics.logAnalytic(AnalyticEvent("Annotations Tapped", AnalyticsScopeLevel.BUSINESS, null))
                navigate(NavAction.Navigate(AllAnnotationsRoute.createRoute()))
            }
            // Same pattern as branch 2, but for the study tools use case with 13, and it also
            // returns Unit without waiting.
            4 -> {
                val useCase = target as GetStudyToolsCardUiStateUseCase
                (argument as CoroutineScope).launch(block = HelpViewModelLocale(useCase, null, 13))
            }
            // Unlike branches 2 and 4, this branch returns the Job from launch instead of Unit, so
            // the caller can cancel or join it.
            5 -> {
                val useCase = target as GetVerseOfTheDayCardUiStateUseCase
                return (argument as CoroutineScope).launch(block = HelpViewModelLocale(useCase, null, 14))
            }
            // argument must be a String, which is passed unchanged to onClick.
            6 -> {
                val state = target as VerseOfTheDayCardUiState
                state.onClick(argument as String)
            }
            // Here target is the item and argument is the card state, the reverse of branch 6.
            7 -> {
                val item = target as VerseOfTheDayItem
                (argument as VerseOfTheDayCardUiState).onShareClick(item)
            }
            8 -> {
                val data = target as ShareImageBottomSheetUiData
                val type = argument as ImageOfTheWeekColorGroupType
                data.onColorClick(type)
            }
            // The dialog is dismissed only after both navigation calls return, so if either call
            // throws, the dialog stays shown.
            9 -> {
                val viewModel = target as LanguageSelectionViewModel
                viewModel.navigate(NavRoute(argument as String), true)
                viewModel.popBackStack(null, false)
                viewModel.dialogUiStateFlow.dismissDialog()
            }
            // A null list skips the save entirely; an empty non-null list is still passed to
            // saveBookmarksOrder.
            10 -> {
                val listState = target as MutableState<SnapshotStateList<*>?>
                val state = argument as BookmarksUiState
                val value = listState.value
                if (value != null) {
                    state.saveBookmarksOrder(value)
                }
            }
            // Unlike branch 10, the list state here is typed non-null and is saved without a null
            // check.
            11 -> {
                val state = target as ScreensUiState
                val listState = argument as MutableState<SnapshotStateList<*>>
                state.saveScreensOrder(listState.value)
            }
            // The use case's external intents build an intent, which goes to navigation as
            // NavigateIntent with a null second argument instead of a route.
            12 -> {
                val navigate = target as (NavAction) -> Unit
                val intent = (argument as GetPatriarchalBlessingPdfViewerUiStateUseCase).externalIntents
                    .familyPatriarchalBlessingIntent()
                navigate(NavAction.NavigateIntent(intent, null))
            }
            // The flow is read after toggleFullScreen, so the main view model mirrors whatever
            // value the flow holds once the toggle returns.
            13 -> {
                val state = target as PatriarchalBlessingPdfViewerUiState
                val viewModel = argument as MainViewModel
                state.toggleFullScreen()
                val value = state.fullScreenModeFlow.value
                viewModel._fullScreenModeEnabledFlow.value = value
            }
            14 -> {
                val navigate = target as (NavAction) -> Unit
                val id = argument as PatriarchalBlessingId
                navigate(NavAction.Navigate(PatriarchalBlessingPdfViewerRoute.createRoute(id)))
            }
            // Same as branch 12, except the intent comes from the text viewer use case.
            15 -> {
                val navigate = target as (NavAction) -> Unit
                val intent = (argument as GetPatriarchalBlessingTextViewerUiStateUseCase).externalIntents
                    .familyPatriarchalBlessingIntent()
                navigate(NavAction.NavigateIntent(intent, null))
            }
            // Same steps as branch 13, for the text viewer state.
            16 -> {
                val state = target as PatriarchalBlessingTextViewerUiState
                val viewModel = argument as MainViewModel
                state.toggleFullScreen()
                val value = state.fullScreenModeFlow.value
                viewModel._fullScreenModeEnabledFlow.value = value
            }
            // As in branch 10, a null list skips saving the playlist item order.
            17 -> {
                val listState = target as MutableState<SnapshotStateList<*>?>
                val state = argument as EditPlaylistUiState
                val value = listState.value
                if (value != null) {
                    state.onSavePlaylistItemOrder(value)
                }
            }
            // The route is built by string concatenation, so an id value v gives editPlaylist/v
            // with no escaping of v.
            18 -> {
                val navigate = target as (NavAction) -> Unit
                val id = argument as PlaylistId
                navigate(NavAction.Navigate(NavRoute("editPlaylist/" + id.value)))
            }
            // The note result's raw annotation id is wrapped in AnnotationId before the state's
            // note handler is called.
            19 -> {
                val state = target as SearchResultsUiState
                val note = argument as SearchViewModel.SearchResultUiModel.Note
                val onNoteClick = state.onNoteClick
                val annotationId = note.noteResult.annotationId
                onNoteClick(AnnotationId(annotationId))
            }
            // Focus is cleared first, so the callback runs only after focus has been released.
            20 -> {
                val owner = target as FocusOwner
                val function = argument as () -> Unit
                owner.clearFocus()
                function()
            }
            // Branches 21 to 24 call target with one argument: 21 and 22 unwrap the list item to
            // its speaker or topic, while 23 and 24 pass the suggestion model itself.
            21 -> (target as (Any?) -> Unit)((argument as SearchViewModel.SpeakersUiModel.SpeakerListItem).speaker)
            22 -> (target as (Any?) -> Unit)((argument as SearchViewModel.TopicsUiModel.TopicListItem).topic)
            23 -> (target as (Any?) -> Unit)(argument as SearchViewModel.SearchSuggestionsUiModel)
            24 -> (target as (Any?) -> Unit)(argument as SearchViewModel.SearchSuggestionsUiModel.FullSearch)
            25 -> {
                val state = target as FeaturedStudyPlanDetailsUiState
                val plan = argument as FeaturedStudyPlan
                state.onAddPlanClick(plan)
            }
            // launch returns at once, so the dialog is dismissed without waiting for the coroutine
            // built from 23, the view model and the id.
            26 -> {
                val viewModel = target as MyCompletedPlansChildViewModel
                val id = argument as StudyPlanId
                viewModel.viewModelScope.launch(block = ServerTypeSelectedAction(23, viewModel, id, null))
                viewModel.dialogUiStateFlow.dismissDialog()
            }
            // Same pattern as branch 26, but the coroutine is built from 12, the id and the view
            // model, and it also does not delay the dismissal.
            27 -> {
                val viewModel = target as MyStudyPlansChildViewModel
                val id = argument as StudyPlanId
                viewModel.viewModelScope.launch(block = SearchViewModelFindOnPage(12, id, viewModel, null))
                viewModel.dialogUiStateFlow.dismissDialog()
            }
            // While editing, this branch only pops back; otherwise it shows a message dialog whose
            // confirm handler wraps navigate and whose dismiss handler wraps the use case.
            28 -> {
                val useCase = target as GetStudyPlanWizardUiStateUseCase
                val navigate = argument as (NavAction) -> Unit
                if (useCase.isStudyPlanEditingFlow.value) {
                    navigate(NavAction.Pop())
                } else {
                    useCase.dialogUiStateFlow.showMessageDialog(
                        text = StudyPlanItemsLambda(21),
                        onConfirm = StudyPlanWizardNavigateLambda(navigate, 0),
                        onDismiss = StudyPlanWizardUseCaseLambda(useCase, 13),
                    )
                }
            }
            else -> {
                // Reached for every classId not matched above, and only the subitem's uri is
                // passed to the click handler.
                val state = target as EldersQuorumAndReliefSocietyLessonViewAllUiState
                val subitem = argument as SelectedUnitProgramSubitem
                state.onSelectedLessonTopicClick(subitem.uri)
            }
        }
        return Unit
    }
}
