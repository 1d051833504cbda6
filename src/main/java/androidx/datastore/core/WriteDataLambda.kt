/*
 * Writes a data store value and refreshes its cache, posts AI search feedback, keeps a pager in
 * step with playback, starts a shared playlist and scrolls a list to the current music item, each
 * in its own suspend helper. The helpers share no state and take all inputs as parameters, so they
 * can be called in any order.
 */
package androidx.datastore.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem

import co.touchlab.kermit.Logger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantFeedbackRequestDto
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchMessage
import org.valnoria.ldssa.shared.model.domain.content.SubitemDisplayData
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsPlaylistPlaybackSourceType
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.MusicUnitProgramItem

/**
 * Takes the next version from the coordinator before writing and reports it through newVersion, so
 * the caller can read it after the call; the cache is updated only if writeData returns, so a
 * throwing write leaves the cache as it was.
 */
private suspend fun <T> writeDataWriteScope(
    writeScope: WriteScope<T>,
    newVersion: Ref.IntRef,
    dataStore: DataStoreImpl<T>,
    newData: T,
    updateCache: Boolean,
) {
    val coordinator = dataStore.coordinator
    newVersion.element = coordinator.incrementAndGetVersion()
    writeScope.writeData(newData)
    if (updateCache) {
        // A null value is cached with hash 0, and the stored version matches the one handed back
        // in newVersion.
        dataStore.inMemoryCache.tryUpdate(
            Data(newData, newData?.hashCode() ?: 0, newVersion.element)
        )
    }
}

private suspend fun sendAiSearchFeedback(
    aiSearchMessage: AiSearchMessage,
    aiSearchAssistantRepository: AiSearchAssistantRepository,
    feedbackText: String?,
    helpful: Boolean,
) {
    // A missing feedback text is sent as an empty message.
    val msg = feedbackText ?: ""
    val dto = AiSearchAssistantFeedbackRequestDto(msg, helpful)
    val feedbackMessageIndex = aiSearchMessage.feedbackMessageIndex
    // Without a message index or a server conversation id, the feedback is only logged and not
    // sent.
    if (feedbackMessageIndex == null) {
        Logger.e(CrashLogException()) {
            "Failed to send Ai Search Assistant feedback to server [feedbackMessageIndex is null]"
        }
        return
    }
    val aiSearchAssistantDatabase = aiSearchAssistantRepository.aiSearchAssistantDatabase
    val aiSearchConversationId = aiSearchAssistantDatabase.threadDao().getConversationId(
        aiSearchMessage.threadId
    )
    val id: AiSearchConversationId = aiSearchConversationId ?: run {
        Logger.e(CrashLogException()) {
            "Failed to send Ai Search Assistant feedback to server [serverConversationId is null]"
        }
        return
    }
    val aiSearchAssistantService = aiSearchAssistantRepository.aiSearchAssistantService
    val executeSafely = aiSearchAssistantService.sendFeedback(id, feedbackMessageIndex, dto)
    // Success needs no action; a failure is logged with the response message and not retried.
    when (executeSafely) {
        is ApiResponse.Success -> Unit
        is ApiResponse.Failure -> {
            Logger.e(CrashLogException()) {
                "Failed to send Ai Search Assistant Feedback to server [" + executeSafely.message() + "]"
            }
        }
    }
}

private suspend fun updateSubitemSelection(
    mediaItem: MediaItem?,
    pagerState: PagerState,
    animateToNextPage: Boolean,
    subitems: List<SubitemDisplayData>,
    selectedSubitemId: MutableState<SubitemId?>,
) {
    val subitemId = mediaItem?.getSubitemId()
    // Example: on page 2, playback moving to the subitem at index 3 scrolls to page 3, while a
    // jump to any other subitem leaves the pager where it is.
    val nextPage = pagerState.currentPage + 1
    // Follow playback to the next page only when the new item is the one right after the current page
    if (animateToNextPage && subitemId != null && selectedSubitemId.value != null && selectedSubitemId.value != subitemId) {
        val nextSubitem = subitems.getOrNull(nextPage)
        if (nextSubitem?.subitemId == subitemId) {
            pagerState.animateScrollToPage(nextPage)
        }
    }
    // Written in every case, including null when the media item has no subitem id.
    selectedSubitemId.value = subitemId
}

private suspend fun playPlaylist(
    sharedWithMeRepository: SharedWithMeRepository,
    playlistUtil: PlaylistUtil,
    shareKey: ShareKey,
    uiData: PlaylistScreenUiData?,
    shuffle: Boolean,
    coroutineScope: CoroutineScope,
    stateFlow: MutableStateFlow<*>,
) {
    val playlist = sharedWithMeRepository.getSharedPlaylistPreview(shareKey)
    // Returns silently when there is no preview or the playlist has no id.
    val preview = playlist ?: return
    val id: PlaylistId = preview.playlist.id ?: return
    // Without UI data, the playlist is played with an empty item collection.
    val collection = uiData?.playlistItemUiData ?: emptyList()
    val playbackSourceType = if (shuffle) AnalyticsPlaylistPlaybackSourceType.SHUFFLE else AnalyticsPlaylistPlaybackSourceType.PLAY
    playlistUtil.playAudio(coroutineScope, stateFlow, id, collection, shuffle, null, playbackSourceType)
}

private suspend fun scrollToMusicItem(
    musicItems: List<MusicUnitProgramItem>?,
    scrollToCurrent: Boolean,
    onScrolled: () -> Unit,
    currentMusicItem: State<MusicUnitProgramItem?>,
    lazyListState: LazyListState,
) {
    if (musicItems != null && scrollToCurrent) {
        val value = currentMusicItem.value
        if (value != null) {
            val index = musicItems.indexOf(value)
            lazyListState.scrollToItem(index, 0)
        }
        // Called whenever the list exists and scrolling was requested, even when there is no
        // current item.
        onScrolled.invoke()
    }
}
