/*
 * Logs a learn-more tap and then opens a message dialog on the use case's shared dialog state. The
 * dialog offers a survey link and a dismiss button. Title, text and button labels are composable
 * lambdas, so the string resources resolve when the dialog is drawn, not when this action runs.
 * The caller-supplied navigate callback is used only by the confirm button.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import androidx.compose.ui.res.stringResource
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Constructed per tap by onLearnMoreClick, which passes in the use case and the screen's
 * navigation callback.
 */
class AiSearchAssistantLearnMoreAction(
    private val useCase: GetAiSearchAssistantUiStateUseCase,
    private val navigate: (NavAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        useCase.analytics.logAnalytic(
            AnalyticEvent("Search Assistant Learn More Tapped", AnalyticsScopeLevel.BUSINESS, null)
        )
        // The positive button navigates to the survey and dismisses the dialog. The negative
        // button delegates to action 1.
        useCase.dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.ai_search_coming_soon_headline) },
            text = { stringResource(R.string.ai_search_coming_soon_message) },
            confirmButtonText = { stringResource(R.string.ai_search_complete_survey_link) },
            onConfirm = {
                val surveyUrl = useCase.remoteConfig.getString("aiSearchAssistantSurveyUrl")
                val intent = useCase.externalIntents.showUriIntent(uri = surveyUrl)
                navigate.invoke(NavAction.NavigateIntent(intent, null))
                useCase.dialogUiStateFlow.dismissDialog()
            },
            dismissButtonText = { stringResource(R.string.wysiwyg_negative_button_text) },
            onDismiss = AiSearchAssistantClickAction(useCase, 1),
        )
    }
}
