/*
 * Renders the welcome step of the study plan wizard and a set of switches that set what a plan
 * includes. The screen reads the view model's UI state and collects the chosen content title and
 * item id as state that follows the lifecycle. It then passes the title to a scrolling intro of
 * three numbered steps. The Next button and the tappable first step both call back into that UI
 * state, which handles selection and moving between steps. Each summary switch writes one include
 * flag on that state when it is toggled.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardStepType
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardUiState
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.media.ui.compose.StudyPlanWizardStep
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * The wizard's first step for a plan with no content yet: the intro, with step one opening the
 * catalog to choose the content. Next goes on to the schedule once content is chosen, and opens the
 * catalog while none is.
 */
@Composable
fun StudyPlanWizardWelcomeScreen(
    controller: NavController,
    model: StudyPlanWizardViewModel,
) {
    val uiState: StudyPlanWizardUiState = model.uiState
    // Collection follows the lifecycle, so updates pause while the screen is not started, and the
    // latest value is read again when it returns.
    val title by uiState.welcomeSelectedContentTitleFlow.collectAsStateWithLifecycle()
    val itemId by uiState.itemIdFlow.collectAsStateWithLifecycle()
    // Keyed on title, so each new title from the flow replaces this holder and the intro shows it;
    // without the key, the first title would stay.
    val contentTitle = remember(title) { mutableStateOf(title) }

    // Next checks itemId when clicked: null means no content has been chosen, so it opens the
    // catalog, and any id moves to the schedule step.
    StudyPlanWizardStep(
        showLeftButton = true,
        onLeftButtonClick = uiState.onCloseWizardClick,
        onRightButtonClick = {
            if (itemId == null) uiState.onSelectContentClick() else uiState.onNavigateToStep(StudyPlanWizardStepType.SCHEDULE)
        },
    ) {
        StudyPlanWizardWelcomeContent(contentTitle, uiState)
    }

    HandleNavigation(model, controller)
}

/**
 * One numbered step of the intro: its bullet, its text and, for step one, the chosen content's
 * title.
 */
@Composable
fun StudyPlanWizardWelcomeStep(
    title: String,
    text: String,
    contentTitle: String? = null,
    modifier: Modifier = Modifier,
) {
    // This end padding comes after the caller's modifier, so for step one it falls inside the
    // clickable area, while the caller's start and top padding stay outside it.
    Column(modifier = modifier.padding(end = 32.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
        // Null, empty and blank titles such as "  " all hide this line, so step one shows only its
        // bullet and text until content is chosen.
        if (!contentTitle.isNullOrBlank()) {
            Text(text = contentTitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
fun StudyPlanWizardWelcomeContent(contentTitle: MutableState<String>, uiState: StudyPlanWizardUiState) {
    // Remembered, so the scroll position is kept across recompositions.
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.verticalScroll(scrollState), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.study_plan_wizard_intro_intro),
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            fontSize = MaterialTheme.typography.headlineMedium.fontSize,
            textAlign = TextAlign.Center,
            lineHeight = MaterialTheme.typography.headlineMedium.lineHeight,
        )

        val stepOneTitle = stringResource(R.string.study_plan_wizard_intro_step_one_bullet)
        val stepOneText = stringResource(R.string.study_plan_wizard_intro_step_one_text)
        // Tapping step one calls the same selection callback that Next uses while no content is
        // chosen.
        StudyPlanWizardWelcomeStep(
            stepOneTitle,
            stepOneText,
            contentTitle.value,
            Modifier
                .padding(start = 32.dp, top = 16.dp)
                .clickable { uiState.onSelectContentClick() },
        )

        val stepTwoTitle = stringResource(R.string.study_plan_wizard_intro_step_two_bullet)
        val stepTwoText = stringResource(R.string.study_plan_wizard_intro_step_two_text)
        // Steps two and three pass no content title, so they use the default null and show only
        // two lines.
        StudyPlanWizardWelcomeStep(
            stepTwoTitle,
            stepTwoText,
            modifier = Modifier.padding(start = 32.dp, top = 16.dp),
        )

        val stepThreeTitle = stringResource(R.string.study_plan_wizard_intro_step_three_bullet)
        val stepThreeText = stringResource(R.string.study_plan_wizard_intro_step_three_text)
        StudyPlanWizardWelcomeStep(
            stepThreeTitle,
            stepThreeText,
            modifier = Modifier.padding(start = 32.dp, top = 16.dp),
        )
    }
}

@Composable
fun StudyPlanWizardWelcomeSummarySwitch2(contentTitle: MutableState<Boolean>, uiState: StudyPlanWizardUiState) {
    // The switch shows the state passed in and writes includeActivityContent on the UI state;
    // remember(uiState) keeps one callback until the UI state instance changes.
    Switch(
        checked = contentTitle.value,
        onCheckedChange = remember(uiState) { { uiState.includeActivityContent = it } },
    )
}

@Composable
fun StudyPlanWizardWelcomeSummarySwitch3(contentTitle: MutableState<Boolean>, uiState: StudyPlanWizardUiState) {
    // Same pattern as the switch above, but it writes includeDevotional.
    Switch(
        checked = contentTitle.value,
        onCheckedChange = remember(uiState) { { uiState.includeDevotional = it } },
    )
}

@Composable
fun StudyPlanWizardWelcomeSummarySwitch4(contentTitle: MutableState<Boolean>, uiState: StudyPlanWizardUiState) {
    // Same pattern, but it writes includePersonalStudy.
    Switch(
        checked = contentTitle.value,
        onCheckedChange = remember(uiState) { { uiState.includePersonalStudy = it } },
    )
}
