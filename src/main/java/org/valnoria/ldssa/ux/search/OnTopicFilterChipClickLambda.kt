/*
 * Opens one of three search filter dialogs by publishing a UI state object to the view model's
 * dialogUiStateFlow, chosen by the id given at construction. Each state is wired back to view
 * model callbacks, and every dialog's dismiss request calls dismissDialog. The coroutine scope
 * argument is not used.
 */
package org.valnoria.ldssa.ux.search

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialogUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState

/**
 * Opens a filter dialog; [classId] 0 shows the topic dialog, 1 the date range picker,
 * anything else the speaker dialog.
 */
class OnTopicFilterChipClickLambda(
    private val classId: Int,
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                // The filter text is cleared before the state is published, so the topic list does
                // not reuse text typed the last time the dialog was open.
                viewModel.topicFilterTextFlow.value = ""
                // The state holds the view model's flows themselves, not snapshots of their
                // values, so the dialog sees later changes. Removing a chip and confirming both go
                // through TopicFilterChipClickLambda: id 0 removes the given topic and id 1
                // updates it. onTopicRemoved passes null.
                viewModel.dialogUiStateFlow.value = TopicDialogUiState(
                    topicsShowEmptyStateFlow = viewModel.topicsShowEmptyStateFlow,
                    topicsPagingDataFlow = viewModel.topicsPagingDataFlow,
                    selectedTopicsFlow = viewModel.selectedTopicsFlow,
                    filterTextFlow = viewModel.topicFilterTextFlow,
                    onFilterTextChanged = { viewModel.onTopicFilterTextChange(it) },
                    onTopicRemoved = { viewModel.removeSelectedTopicFilter(null) },
                    onTopicChipRemoved = TopicFilterChipClickLambda(
                        viewModel,
                        0
                    ),
                    onConfirm = TopicFilterChipClickLambda(
                        viewModel,
                        1
                    ),
                    onDismissRequest = { viewModel.dismissDialog() }
                )
            }
            1 -> {
                val selectedDateFilterFlow = viewModel.selectedDateFilterFlow
                // If no date range is set, both bounds are null and the picker receives no preset
                // range.
                val startDate = selectedDateFilterFlow.value.dateRange?.startDate
                val endDate = selectedDateFilterFlow.value.dateRange?.endDate
                // onDismiss and onDismissRequest both call dismissDialog. Only onConfirm changes
                // the filter.
                viewModel.dialogUiStateFlow.value = DateRangePickerDialogUiState(
                    startLocalDate = startDate,
                    endLocalDate = endDate,
                    onConfirm = { viewModel.onDateRangeSelected(it) },
                    onDismiss = { viewModel.dismissDialog() },
                    onDismissRequest = { viewModel.dismissDialog() },
                )
            }
            else -> {
                // This is the same reset as the topic branch, applied to the speaker filter text.
                viewModel.speakerFilterTextFlow.value = ""
                // onSpeakerSelected and onConfirm both call updateSelectedSpeakerFilter. The
                // living apostles and church presidents entries pass their argument to their own
                // click handlers.
                viewModel.dialogUiStateFlow.value = SpeakerDialogUiState(
                    speakersShowEmptyStateFlow = viewModel.speakersShowEmptyStateFlow,
                    speakersPagingDataFlow = viewModel.speakersPagingDataFlow,
                    selectedSpeakersFlow = viewModel.selectedSpeakersFlow,
                    filterTextFlow = viewModel.speakerFilterTextFlow,
                    onFilterTextChanged = { viewModel.onSpeakerFilterTextChange(it) },
                    onSpeakerRemoved = { viewModel.removeSelectedSpeakerFilter(null) },
                    onSpeakerChipRemoved = { viewModel.removeSelectedSpeakerFilter(it) },
                    livingApostlesImageUrlFlow = viewModel.livingApostlesImageUrlFlow,
                    onLivingApostlesSelected = { viewModel.onLivingApostlesClick(it) },
                    churchPresidentsImageUrlFlow = viewModel.churchPresidentsImageUrlFlow,
                    onChurchPresidentsSelected = { viewModel.onChurchPresidentsClick(it) },
                    onSpeakerSelected = { viewModel.updateSelectedSpeakerFilter(it) },
                    onConfirm = { viewModel.updateSelectedSpeakerFilter(it) },
                    onDismissRequest = { viewModel.dismissDialog() }
                )
            }
        }
    }
}
