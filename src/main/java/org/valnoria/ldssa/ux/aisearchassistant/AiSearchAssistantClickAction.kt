/*
 * Wraps one of several fixed behaviours in a no-argument callback, so it can be passed anywhere a
 * () -> Unit is expected, such as a dialog button. The behaviour is fixed by an integer code at
 * construction. Every branch reaches its collaborators through the held use case: analytics,
 * settings, remote config, external intents and the shared dialog state flow.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Click handler selected by [action]: 0 starts a new conversation, 1 resolves the survey link,
 * any other value dismisses the current dialog.
 */
class AiSearchAssistantClickAction(
    private val useCase: GetAiSearchAssistantUiStateUseCase,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                useCase.analytics.logAnalytic(
                    AnalyticEvent("Search Assistant New Conversation Tapped", AnalyticsScopeLevel.BUSINESS, null)
                )
                // Clearing the stored thread id means getMessagesPagingFlow gets no current thread
                // and returns empty paging data.
                useCase.settingsRepository.setCurrentAiSearchAssistantThreadIdAsync(null)
            }
            1 -> {
                val surveyUrl = useCase.remoteConfig.getString("aiSearchAssistantSurveyUrl")
                useCase.externalIntents.showUriIntent(uri = surveyUrl)
            }
            2 -> useCase.dialogUiStateFlow.dismissDialog()
            else -> useCase.dialogUiStateFlow.dismissDialog()
        }
    }
}
