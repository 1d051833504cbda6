/*
 * Holds the state and click handlers behind the AI search assistant screen: the typed message, the
 * dialog currently shown, and a paged list of the current thread's messages. Sending, feedback,
 * copy and share all go through this one object. The separate action classes receive it so they
 * can reach its dependencies and its dialog flow. Messages are read as Paging data from the local
 * Room database and reloaded whenever the database's change tracker fires. They are then mapped to
 * domain messages before being cached in the caller's view model scope. Feedback requests run on
 * this object's own main scope.
 */
package org.valnoria.ldssa.ux.aisearchassistant

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.res.stringResource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valdaza.mobile.commons.network.NetworkUtil
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantFeedbackRequestDto
import org.valnoria.ldssa.model.webservice.aisearchassistant.sendFeedback
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageEntity
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchMessage
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.mobile.navigation.NavAction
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
     * The single dialog slot shared with the action classes; null means no dialog is shown.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Text currently typed in the input; onSendClick reads it and resets it to empty.
     */
    val messageFlow = MutableStateFlow("")

    fun formatShareText(text: String): String {
        // First collapses a doubled break into one. Then it strips every tag except br and turns
        // each br spelling the cleaner may emit into a newline. For example, "a<br /><br
        // /><b>b</b>" becomes a, a line break, then b, with the bold tag gone.
        val filteredText = text
            .replace("<br /><br />", "<br />")
            .let { Jsoup.clean(it, Safelist().addTags("br")) }
            .replace("<br/>", "\n")
            .replace("<br />", "\n")
            .replace("<br>", "\n")

        // The localized shared-text description is appended after a blank line; both copy and
        // share use this.
        return "$filteredText\n\n${application.getString(R.string.ai_search_shared_text_desc)}"
    }

    /**
     * Acts as a guard: it returns whether maintenance mode is on and, when it is, also shows the
     * maintenance dialog.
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

    /**
     * A scope of its own, not the caller's viewModelScope; feedback coroutines are launched here.
     */
    private val scope = MainScope()

    /**
     * The messages of the thread as the DAO pages them; empty while no thread is current.
     */
    fun getMessagesPagingFlow(currentThreadId: AiSearchThreadId?, viewModelScope: CoroutineScope): Flow<PagingData<AiSearchMessage>> {
        // A thread not viewed for more than 15 minutes (or never viewed since the start) is no
        // longer the current one: the stored id is cleared and a new thread starts.
        val lastViewedThread = aiSearchAssistantRepository.lastViewedThread
        // A thread viewed 10 minutes ago keeps currentThreadId. One viewed 16 minutes ago, or a
        // null lastViewedThread, falls to the else branch.
        val threadId = if (lastViewedThread != null && Clock.System.now() - lastViewedThread <= 15.minutes) {
            currentThreadId
        } else {
            // The setting is written only when there is a stored id to clear.
            if (currentThreadId != null) settingsRepository.setCurrentAiSearchAssistantThreadIdAsync(null)
            null
        }
        threadId ?: return flowOf(PagingData.empty())
        val database = aiSearchAssistantRepository.aiSearchAssistantDatabase
        var shown: PagingSource<Int, AiSearchMessageEntity>? = null
        // Each time the Pager builds a fresh source after an invalidation, shown is updated, so
        // the tracker below always invalidates the live source.
        val pager = Pager(PagingConfig(pageSize = 20)) { database.messageDao().findAllPaging(threadId).also { shown = it } }
        // room-paging's source drops a change of its table that the tracker reports during its first load, whose
        // read may come before it (an answer written as the list opens): every change of the messages reloads it,
        // and so does the start of this watch, for a change that came before the watch was registered.
        return channelFlow {
            launch { database.invalidationTracker.createFlow("Message", emitInitialState = true).collect { shown?.invalidate() } }
            pager.flow.collect { send(it) }
        }
            .map { pagingData ->
                pagingData.map { entity ->
                    AiSearchMessage(entity.threadId, entity.role, entity.feedbackMessageIndex, entity.contentHtml, entity.created)
                }
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Sends the typed message on the item's thread and clears the input. Nothing is sent in
     * maintenance mode or for a blank message.
     */
    fun onSendClick(locale: LocaleIso3, itemId: ItemId) {
        // The maintenance check comes before the blank check, so the dialog appears even when the
        // input is empty.
        if (maintenanceModeMessage()) return
        val message = messageFlow.value
        if (message.isBlank()) return
        aiSearchAssistantRepository.sendMessageAsync(locale, itemId, message)
        messageFlow.value = ""
    }

    /**
     * Delegates to action 0, which logs the tap and clears the stored thread id.
     */
    fun onNewThreadClick() = AiSearchAssistantClickAction(this, 0).invoke()

    fun onLearnMoreClick(navigate: (NavAction) -> Unit) = AiSearchAssistantLearnMoreAction(this, navigate).invoke()

    fun onSatisfiedClick(message: AiSearchMessage) {
        // Both rating handlers pass no feedback text, so the request carries an empty string.
        scope.launch { sendFeedback(message, null, true) }
    }

    fun onDissatisfiedClick(message: AiSearchMessage) {
        scope.launch { sendFeedback(message, null, false) }
    }

    fun onCopyClick(message: AiSearchMessage) {
        // Copies the same formatted text that sharing sends, including the appended description.
        val clipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, formatShareText(message.contentHtml)))
    }

    fun onShareClick(message: AiSearchMessage, navigate: (NavAction) -> Unit) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, formatShareText(message.contentHtml))
        }
        // The chooser is created with no title and the caller's navigation starts it.
        navigate(NavAction.NavigateIntent(Intent.createChooser(intent, null)))
    }

    /**
     * Rates the assistant's answer on the server. A message without an index, or a thread without
     * a server conversation, sends nothing; failures are only logged.
     */
    private suspend fun sendFeedback(aiSearchMessage: AiSearchMessage, feedbackText: String?, helpful: Boolean) {
        val feedbackMessageIndex = aiSearchMessage.feedbackMessageIndex ?: run {
            Logger.e(CrashLogException()) { "Failed to send Ai Search Assistant feedback to server [feedbackMessageIndex is null]" }
            return
        }
        // The server conversation id is looked up in the local thread table using the message's
        // thread id.
        val conversationId = aiSearchAssistantRepository.aiSearchAssistantDatabase.threadDao().getConversationIdById(aiSearchMessage.threadId) ?: run {
            Logger.e(CrashLogException()) { "Failed to send Ai Search Assistant feedback to server [serverConversationId is null]" }
            return
        }
        // A null feedbackText is sent as an empty string.
        val request = AiSearchAssistantFeedbackRequestDto(helpful, feedbackText ?: "")
        val response = aiSearchAssistantRepository.aiSearchAssistantService.sendFeedback(conversationId, feedbackMessageIndex, request)
        if (response is ApiResponse.Failure) {
            Logger.e(CrashLogException()) { "Failed to send Ai Search Assistant Feedback to server [${response.message()}]" }
        }
    }
}
