/*
 * Keeps AI search assistant conversations per catalog item in a local Room database and sends the
 * user's messages to a web service. sendMessageAsync resolves the item's URI and reuses the
 * current thread stored in user settings only when that thread belongs to the same item; otherwise
 * it creates a new thread. It then stores the user message and an empty assistant row before
 * calling the service. A reply fills that row, and a failure deletes it. The server's conversation
 * id, saved on the thread by the first reply, decides whether later messages start or continue a
 * conversation. getThreadRoute shares lastViewedThread and the current-thread setting to reopen a
 * thread from history.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.aisearchassistant.AiSearchAssistantService
import org.valnoria.ldssa.model.webservice.aisearchassistant.continueConversation
import org.valnoria.ldssa.model.webservice.aisearchassistant.startConversation
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantRequestDto
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantResponseDto
import org.valnoria.ldssa.shared.model.db.aisearchassistant.AiSearchAssistantDatabase
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageEntity
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread.AiSearchThreadEntity
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantRoute
import org.valnoria.mobile.navigation.NavRoute

@OptIn(ExperimentalTime::class, ExperimentalUuidApi::class)
class AiSearchAssistantRepository(
    private val application: Application,
    val aiSearchAssistantDatabase: AiSearchAssistantDatabase,
    private val catalogRepository: CatalogRepository,
    private val settingsRepository: SettingsRepository,
    private val languageRepository: LanguageRepository,
    val aiSearchAssistantService: AiSearchAssistantService,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    /**
     * Set to the current time on every send and when a thread is opened from the history; a thread
     * not viewed for more than 15 minutes is no longer the current one.
     */
    var lastViewedThread: Instant? = null

    /**
     * Returns at once, because all work runs in a coroutine on appScope. An exception, such as the
     * one for a missing itemUri, is thrown inside that coroutine and never reaches the caller.
     */
    fun sendMessageAsync(
        locale: LocaleIso3,
        itemId: ItemId,
        message: String,
    ) {
        appScope.launch {
            // The timestamp is set first, so it is updated even when the itemUri lookup below
            // fails.
            lastViewedThread = Clock.System.now()

            val itemUri = catalogRepository.getItemUriByItemId(locale, itemId)
                ?: throw IllegalArgumentException("Failed to get itemUri for itemId [$itemId] and locale [$locale]")

            // firstOrNull takes only the first value the settings flow emits. The result is null
            // when no thread has been chosen yet.
            val currentThreadId = settingsRepository.userPreferenceDataSource.currentAiSearchAssistantThreadId.flow.firstOrNull()
            // This URI is compared with itemUri below. A current thread on another item leads to a
            // new thread.
            val currentThreadItemUri = aiSearchAssistantDatabase.threadDao().getItemUriById(currentThreadId)

            // reuse the current thread only when it belongs to the same item
            val threadId = if (currentThreadId == null || currentThreadItemUri != itemUri) {
                // Each new thread gets a random UUID string as its id.
                val newThreadId = AiSearchThreadId(Uuid.random().toString())
                aiSearchAssistantDatabase.threadDao().insert(
                    AiSearchThreadEntity(
                        id = newThreadId,
                        itemUri = itemUri,
                        created = Clock.System.now(),
                    )
                )
                newThreadId
            } else {
                currentThreadId
            }

            // Not joined here, unlike in getThreadRoute, so the settings write may still be in
            // progress while the messages are inserted.
            settingsRepository.setCurrentAiSearchAssistantThreadIdAsync(threadId)

            // The trimmed text is both stored and sent to the server, so the stored message
            // matches what the server received.
            val aiSearchUserMessage = AiSearchMessageEntity(
                threadId = threadId,
                role = AiSearchMessageRoleType.USER,
                contentHtml = message.trim(),
                created = Clock.System.now(),
            )
            aiSearchAssistantDatabase.messageDao().insert(aiSearchUserMessage)

            // Read after the thread exists. It stays null for a new thread and for a thread whose
            // first request has not yet succeeded, so such a thread starts a new conversation.
            val aiSearchConversationId = aiSearchAssistantDatabase.threadDao().getConversationIdById(threadId)

            // placeholder for the assistant's reply
            val aiSearchAssistantMessage = AiSearchMessageEntity(
                threadId = threadId,
                role = AiSearchMessageRoleType.ASSISTANT,
                contentHtml = "",
                created = Clock.System.now(),
            )
            // Inserted before the request, so the thread holds an empty assistant row while the
            // reply is pending. The same entity is later passed to updateAnswer or delete.
            aiSearchAssistantDatabase.messageDao().insert(aiSearchAssistantMessage)

            // With no stored conversation id the service starts a conversation; otherwise it
            // continues the one saved by an earlier reply.
            if (aiSearchConversationId == null) {
                val request = AiSearchAssistantRequestDto(
                    lang = languageRepository.getDeviceLocale(),
                    target = listOf(itemUri),
                    message = aiSearchUserMessage.contentHtml,
                )
                // The call runs in its own coroutine on ioDispatcher, so the outer coroutine ends
                // without waiting for the network.
                appScope.launch(ioDispatcher) {
                    val response = aiSearchAssistantService.startConversation(request)
                    if (response is ApiResponse.Failure) {
                        handleFailedMessageSend(aiSearchAssistantMessage, response)
                    } else if (response is ApiResponse.Success) {
                        handleMessageResponse(aiSearchAssistantMessage, response.data)
                    }
                }
            } else {
                val request = AiSearchAssistantRequestDto(
                    lang = languageRepository.getDeviceLocale(),
                    target = listOf(itemUri),
                    message = aiSearchUserMessage.contentHtml,
                )
                appScope.launch(ioDispatcher) {
                    val response = aiSearchAssistantService.continueConversation(aiSearchConversationId, request)
                    if (response is ApiResponse.Failure) {
                        handleFailedMessageSend(aiSearchAssistantMessage, response)
                    } else if (response is ApiResponse.Success) {
                        handleMessageResponse(aiSearchAssistantMessage, response.data)
                    }
                }
            }
        }
    }

    /**
     * Records the server's conversation id on the thread (later messages continue it) and writes the
     * answer, with its index for feedback, into the assistant placeholder.
     */
    private suspend fun handleMessageResponse(
        aiSearchMessage: AiSearchMessageEntity,
        response: AiSearchAssistantResponseDto,
    ) {
        // Each reply writes its conversation id onto the thread, replacing any earlier value.
        aiSearchAssistantDatabase.threadDao().updateConversationId(aiSearchMessage.threadId, response.conversationId)
        aiSearchAssistantDatabase.messageDao().updateAnswer(aiSearchMessage, response.message.content, response.messageIndex)
    }

    private suspend fun handleFailedMessageSend(
        aiSearchMessage: AiSearchMessageEntity,
        failure: ApiResponse.Failure,
    ) {
        Logger.e(CrashLogException()) { "Failed to send Ai Search Assistant message to server [${failure.message()}]" }
        // Only the assistant placeholder is removed, inside an immediate transaction on the writer
        // connection. The user's message stays in the thread.
        aiSearchAssistantDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                aiSearchAssistantDatabase.messageDao().delete(aiSearchMessage)
            }
        }
    }

    /**
     * Pages through all stored threads, as the thread DAO supplies them.
     */
    fun getAllThreadsPagingSource() = aiSearchAssistantDatabase.threadDao().getAllThreadsPagingSource()

    /**
     * Makes the thread the current one and returns the route to the assistant on the thread's
     * item in the device locale; null when the thread or its item is not found.
     */
    suspend fun getThreadRoute(id: AiSearchThreadId): NavRoute? {
        // Uses the current device locale, which can differ from the locale in use when the thread
        // was created.
        val locale = languageRepository.getDeviceLocale()
        val itemUri = aiSearchAssistantDatabase.threadDao().getItemUriById(id) ?: return null
        val itemId = catalogRepository.getItemIdByUri(locale, itemUri, false) ?: return null
        lastViewedThread = Clock.System.now()
        // Joined so the thread is stored as current before the route is returned and the assistant
        // screen reads it.
        settingsRepository.setCurrentAiSearchAssistantThreadIdAsync(id).join()
        return AiSearchAssistantRoute.createRoute(locale, itemId)
    }

    /**
     * Deletes only the thread with this id. Unlike deleteAllThreads, it does not switch to
     * ioDispatcher.
     */
    suspend fun deleteThread(id: AiSearchThreadId) = aiSearchAssistantDatabase.threadDao().delete(id)

    /** Empties the Thread and Message tables. */
    suspend fun deleteAllThreads() = withContext(ioDispatcher) { aiSearchAssistantDatabase.clearAllTables() }
}
