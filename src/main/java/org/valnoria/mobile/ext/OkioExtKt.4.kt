/*
 * Two composables live here. The first is a lesson-topic selection screen. It collects the
 * lesson-admin view model's flows and a saved-state result, builds the app bar title and subtitle,
 * and hosts the selection content inside the app scaffold. A local date-picker flag links the app
 * bar icon to that content. The second is a text field that caps input length, scrolls itself into
 * view on focus and on every edit, switches style with the system theme, and can show a length
 * counter.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.ui.compose.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonAdminViewModel
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonTopicSelectionContent
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun EldersQuorumAndReliefSocietyLessonTopicSelectionScreen(
    controller: NavHostController,
    model: EldersQuorumAndReliefSocietyLessonAdminViewModel = hiltViewModel(),
) {
    // Each flow on uiState is collected separately below, so a change to any one of them
    // recomposes this screen.
    val uiState = model.uiState
    // Result handed back by a screen that was opened from here (null when there is no back stack entry)
    val returnResultUri = controller.currentBackStackEntry?.savedStateHandle?.getStateFlow("returnResultUri", null as String?)?.collectAsStateWithLifecycle()
    val selectedLessons by uiState.selectedLessonsFlow.collectAsStateWithLifecycle()
    val unitInfo by uiState.unitInfoFlow.collectAsStateWithLifecycle()
    val subOrgType by uiState.subOrgTypeFlow.collectAsStateWithLifecycle()

    // Remembered across recompositions. The app bar icon sets it to true and the content's dismiss
    // callback sets it back to false, so it is the only link between the menu action and the
    // picker.
    var showDatePicker by remember { mutableStateOf(false) }

    val menuItems = listOf(
        AppBarMenuItem.Icon(Icons.Filled.Today, { showDatePicker = true }) { stringResource(R.string.today) },
    )

    val screenTitle = stringResource(R.string.select_eq_rs_lesson_topic_screen_label)
    val orgName = unitInfo?.name
    // Any other value, including null before the flow has a value, gives an empty string.
    val suborgName = when (subOrgType) {
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum)

        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society)

        else -> ""
    }
    // If unitInfo has a name, that name and the sub-org label are formatted into one resource
    // string. Until the unit info is loaded, the subtitle is the sub-org label alone, which may be
    // empty.
    val subtitle = if (orgName != null) stringResource(R.string.unit_name_sub_org_type_title, orgName, suborgName) else suborgName

    MainAppScaffoldWithNavBar(
        title = screenTitle,
        subtitle = subtitle,
        onNavigationClick = { controller.popBackStack() },
        navigationIconVisible = true,
        actions = {
            AppBarMenu(menuItems)
        },
    ) {
        EldersQuorumAndReliefSocietyLessonTopicSelectionContent(
            uiState = uiState,
            returnResultUri = returnResultUri?.value,
            navController = controller,
            selectedLessons = selectedLessons,
            showDatePicker = showDatePicker,
            onDismissDatePicker = { showDatePicker = false },
        )
    }

    // Runs on every composition of this screen and receives the same controller the content
    // navigates with.
    model.HandleNavigation(controller)

    // Dialogs are driven by uiState's dialog flow rather than by local state.
    HandleDialogUiState(uiState.dialogUiStateFlow)
}

/**
 * The field only reads description. Edits go out through onValueChange, so the caller must write
 * the new value back into description or the typing is not shown.
 */
@Composable
fun FeedbackDescriptionTextField(
    label: String,
    description: MutableStateFlow<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: StateFlow<String?>,
    showCounter: Boolean,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    maxLength: Int,
) {
    val coroutineScope = rememberCoroutineScope()
    // The displayed text always comes from the flow, not from the field's own input.
    val text by description.collectAsState()
    val supportingTextValue by supportingText.collectAsState()
    // Remembered so the same requester is used across recompositions and stays attached through
    // the modifier below.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // fillMaxWidth and the requester are added after whatever the caller's modifier already holds.
    val newModifier = modifier
        .fillMaxWidth()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { focusState ->
            if (focusState.isFocused) {
                // bringIntoView suspends, so it is launched in the composition's scope each time
                // the field gains focus.
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }

    // Input is truncated before it reaches the caller. With maxLength 10, a pasted 14-character
    // string passes on only its first 10 characters. The field is also scrolled into view after
    // every edit.
    val onTextChange: (String) -> Unit = { newText ->
        onValueChange.invoke(newText.take(maxLength))
        coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Outlined field in light theme, filled field in dark theme
        if (!isSystemInDarkTheme()) {
            OutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = newModifier,
                isError = !supportingTextValue.isNullOrBlank(),
                label = {
                    Text(text = label)
                },
                supportingText = supportingTextValue?.let { errorText ->
                    { Text(text = errorText) }
                },
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
            )
        } else {
            TextField(
                value = text,
                onValueChange = onTextChange,
                modifier = newModifier,
                isError = !supportingTextValue.isNullOrBlank(),
                label = {
                    Text(text = label)
                },
                supportingText = supportingTextValue?.let { errorText ->
                    { Text(text = errorText) }
                },
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
            )
        }

        // The Box is composed even when the counter is hidden. Its 16dp horizontal padding keeps
        // the counter inset from the edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            if (showCounter) {
                // Counts the stored text, not the typed text. For example, 42 stored characters
                // with maxLength 500 shows "42/500".
                val descLength = text.length
                Text(
                    text = "${descLength}/${maxLength}",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
