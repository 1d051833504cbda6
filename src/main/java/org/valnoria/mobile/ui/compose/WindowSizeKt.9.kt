/*
 * Renders two Compose pieces: a selectable speaker list and the reminder step of the study plan
 * wizard. SpeakerList turns several StateFlows and a paging flow into Compose state. It shows two
 * group rows only while the filter is blank, then one row per loaded speaker, and each row is
 * drawn by SpeakerListItem. StudyPlanWizardReminderScreen reads reminder and schedule state from
 * the wizard view model's uiState and wraps the reminder content in StudyPlanWizardStep. It hands
 * dialogs and navigation to shared helper composables.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderContent
import org.valnoria.ldssa.ux.widget.StudyPlanWizardStep
import org.valnoria.ldssa.util.ext.stringResourceWithSinglePlaceholderToAnnotatedString
import org.valnoria.mobile.ext.HandleNavigation

@Composable
internal fun SpeakerList(
    filterTextFlow: StateFlow<String>,
    speakersPagingDataFlow: StateFlow<PagingData<String>>,
    selectedSpeakersFlow: StateFlow<List<String>>,
    livingApostlesImageUrlFlow: StateFlow<String?>,
    onLivingApostlesSelected: (String) -> Unit,
    churchPresidentsImageUrlFlow: StateFlow<String?>,
    onChurchPresidentsSelected: (String) -> Unit,
    onSpeakerSelected: (String) -> Unit,
) {
    // One list state is shared by the LazyColumn and the scroll-watching effect below, so the
    // effect sees the same scroll flag the list updates.
    val gridState = rememberLazyListState()

    val filterText by filterTextFlow.collectAsStateWithLifecycle()
    // Paged items load on demand: reading an index in the items block below is what asks the pager
    // for more pages.
    val speakerPagingItems = speakersPagingDataFlow.collectAsLazyPagingItems()
    val selectedSpeakers by selectedSpeakersFlow.collectAsStateWithLifecycle()
    val livingApostlesImageUrl by livingApostlesImageUrlFlow.collectAsStateWithLifecycle()
    val churchPresidentsImageUrl by churchPresidentsImageUrlFlow.collectAsStateWithLifecycle()

    // Drop focus (and the keyboard) once the list starts scrolling
    val focusManager = LocalFocusManager.current
    // The effect is keyed on the scroll flag, so it restarts on every change, and the check inside
    // clears focus only on the false-to-true change.
    LaunchedEffect(gridState.isScrollInProgress) {
        if (gridState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = gridState,
    ) {
        // The group rows appear only when the filter is blank; a filter of spaces also counts as
        // blank, so they stay visible.
        if (filterText.isBlank()) {
            // The group rows get fixed keys, while the paged rows below have no key and are keyed
            // by position.
            item(key = "Living Apostles") {
                val livingApostles = stringResource(R.string.living_apostles)
                // The checkbox is checked only if the localized label itself is in
                // selectedSpeakers, so the group's callback has to add that same string for the
                // box to show as ticked.
                SpeakerListItem(
                    livingApostles,
                    selectedSpeakers,
                    { onLivingApostlesSelected(livingApostles) },
                    livingApostlesImageUrl,
                )
            }
            item(key = "Church Presidents") {
                val churchPresidents = stringResource(R.string.church_presidents)
                SpeakerListItem(
                    churchPresidents,
                    selectedSpeakers,
                    { onChurchPresidentsSelected(churchPresidents) },
                    churchPresidentsImageUrl,
                )
            }
        }

        // itemCount can include positions not yet loaded; those return null and are skipped, so
        // they draw nothing until their page arrives.
        items(count = speakerPagingItems.itemCount) { index ->
            val speaker = speakerPagingItems[index]
            if (speaker != null) {
                SpeakerListItem(
                    speaker,
                    selectedSpeakers,
                    { onSpeakerSelected(speaker) },
                    null,
                )
            }
        }
    }
}

@Composable
internal fun SpeakerListItem(
    name: String,
    selectedSpeakers: List<String>,
    onClick: () -> Unit,
    imageUrl: Any?,
) {
    // Both a row tap and a checkbox tap call the same onClick, and the checkbox ignores the new
    // value it is given. The ticked state comes only from selectedSpeakers, so the caller must
    // update that list.
    ListItem(
        headlineContent = { Text(name) },
        modifier = Modifier.clickable { onClick() },
        leadingContent = {
            AsyncImage(
                model = imageUrl,
                contentDescription = name,
                modifier = Modifier.size(40.dp),
            )
        },
        trailingContent = {
            Checkbox(checked = name in selectedSpeakers, onCheckedChange = { onClick() })
        },
    )
}

@Composable
fun StudyPlanWizardReminderScreen(
    navController: NavHostController,
    studyPlanWizardViewModel: StudyPlanWizardViewModel,
) {
    // uiState is read once per composition, and all flows, actions and flags below come from this
    // one object.
    val uiState = studyPlanWizardViewModel.uiState

    val reminderEnabled by uiState.reminderEnabledFlow.collectAsStateWithLifecycle()
    val reminderDaySelection by uiState.reminderDaySelectionFlow.collectAsStateWithLifecycle()
    val scheduledEnabled by uiState.scheduleEnabledFlow.collectAsStateWithLifecycle()
    val scheduledDaySelection by uiState.scheduleDaySelectionFlow.collectAsStateWithLifecycle()
    val nextEnabled by uiState.reminderNextEnabledFlow.collectAsStateWithLifecycle()
    // loadReminder runs in the composition body, so it is called again each time this function
    // recomposes.
    uiState.loadReminder()

    // The lambda reads the values collected above, so the step content redraws when any reminder
    // or schedule flow emits.
    val content = @Composable {
        StudyPlanWizardReminderContent(
            uiState,
            reminderEnabled,
            scheduledEnabled,
            reminderDaySelection,
            scheduledDaySelection,
        )
    }
    // When editMode is false, the step is treated as a new schedule and the scheduled message
    // animates. When editing, both are off.
    StudyPlanWizardStep(
        isNewSchedule = !uiState.editMode,
        animateScheduledMessage = !uiState.editMode,
        nextEnabledType = nextEnabled,
        onNextClicked = { uiState.onNextClicked() },
        onBackClicked = { uiState.onBackClicked() },
        content = content,
    )

    // Dialog state is taken straight from the flow and shown by the shared dialog handler.
    HandleDialogUiState(
        uiStateFlow = uiState.dialogUiStateFlow,
    )

    // Navigation events come from the view model itself, not from uiState, and are carried out on
    // the given controller.
    HandleNavigation(
        viewModel = studyPlanWizardViewModel,
        navController = navController,
    )
}
