package org.valnoria.ldssa.ux.aisearchassistant

import android.app.Application
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valdaza.mobile.commons.network.NetworkUtil
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class GetAiSearchAssistantUiStateUseCase(
    val analytics: Analytics,
    val application: Application,
    val aiSearchAssistantRepository: AiSearchAssistantRepository,
    val externalIntents: ExternalIntents,
    val networkUtil: NetworkUtil,
    val remoteConfig: RemoteConfig,
    val settingsRepository: SettingsRepository,
    val shareUtil: ShareUtil,
) {
    /**
     * Null means no dialog is showing.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    val messageFlow = MutableStateFlow("")

    /**
     * Collapses each double break to one before cleaning, so a paragraph gap becomes a single
     * newline. The clean keeps only br tags, and every br spelling is then turned into a newline.
     * Example: "a<br /><br /><b>b</b>" becomes "a\nb".
     */
    fun formatShareText(text: String): String {
        val filteredText = text
            .replace("<br /><br />", "<br />")
            .let { Jsoup.clean(it, Safelist().addTags("br")) }
            .replace("<br/>", "\n")
            .replace("<br />", "\n")
            .replace("<br>", "\n")

        // The shared-text description is appended after a blank line.
        return "$filteredText\n\n${application.getString(R.string.ai_search_shared_text_desc)}"
    }

    /**
     * Returns true when the remote flag is on, after posting the maintenance dialog. Callers
     * should stop when it returns true.
     */
    fun maintenanceModeMessage(): Boolean {
        val enabled = remoteConfig.getBoolean("enableAiSearchAssistantMaintenanceMode")
        if (enabled) {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.ai_search_coming_soon_headline) },
                text = { stringResource(R.string.ai_search_maintenance_desc) },
            )
        }
        return enabled
    }
}
