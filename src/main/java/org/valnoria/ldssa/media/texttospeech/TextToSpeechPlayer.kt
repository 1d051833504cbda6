/*
 * Reads content aloud as a media3 player: the device's text-to-speech engine speaks each queued
 * subitem, one utterance per paragraph, and the paragraph index stands in for the playback
 * position. handleSetMediaItems stores the queue, then on the main dispatcher finds the starting
 * paragraph and calls startItem. startItem loads the paragraphs on the IO dispatcher, moves the
 * state through buffering to ready or ended, and queues the utterances with speak. Every state
 * change replaces currentState through postPlayerState. Pause, stop, release, seeks to another
 * item and a finished item all store the paragraph reached through saveCurrentAudioPosition.
 */
package org.valnoria.ldssa.media.texttospeech

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import co.touchlab.kermit.Logger
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.MediaUtil

/**
 * A media3 player that reads content aloud with the device's text-to-speech engine. Each media
 * item is a content subitem; its paragraphs are spoken one utterance each, and the paragraph
 * index is the playback position ([PARAGRAPH_DURATION_MS] per paragraph).
 */
class TextToSpeechPlayer(
    val application: Application,
    val contentRenderer: ContentRenderer,
    val contentRepository: ContentRepository,
    val mediaRepository: MediaRepository,
    val settingsRepository: SettingsRepository,
    val studyPlanRepository: StudyPlanRepository,
    val analyticsUtil: AnalyticsUtil,
    val mediaUtil: MediaUtil,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) : SimpleBasePlayer(Looper.getMainLooper()) {

    companion object {
        /**
         * One paragraph counts as one second of timeline: paragraph 5 sits at 5000 ms, and a
         * 12-paragraph item lasts 12000 ms.
         */
        const val PARAGRAPH_DURATION_MS = 1000L

        /**
         * SimpleBasePlayer passes a call to its handle method only when its command is in this
         * set. No shuffle command is listed.
         */
        private val AVAILABLE_COMMANDS = Player.Commands.Builder()
            .addAll(
                Player.COMMAND_PLAY_PAUSE,
                Player.COMMAND_PREPARE,
                Player.COMMAND_STOP,
                Player.COMMAND_RELEASE,
                Player.COMMAND_SET_MEDIA_ITEM,
                Player.COMMAND_CHANGE_MEDIA_ITEMS,
                Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
                Player.COMMAND_SEEK_TO_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_PREVIOUS,
                Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_NEXT,
                Player.COMMAND_SET_SPEED_AND_PITCH,
                Player.COMMAND_SET_REPEAT_MODE,
                Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                Player.COMMAND_GET_TIMELINE,
                Player.COMMAND_GET_METADATA,
            )
            .build()
    }

    /**
     * One spoken paragraph: its content paragraph id (the utterance id) and its index.
     */
    data class TextToSpeechParagraph(
        val paragraphId: String,
        val playbackPosition: Int,
        val text: String,
    )

    /**
     * The player's whole state. getState returns it, and each change builds a new one from it.
     */
    var currentState: State = State.Builder()
        .setAvailableCommands(AVAILABLE_COMMANDS)
        .setPlaybackState(Player.STATE_IDLE)
        .build()

    /**
     * Created with the player; the init listener is handed this player.
     */
    val textToSpeech: TextToSpeech = TextToSpeech(application, TextToSpeechInitListener(this))

    /**
     * Paragraphs of the current item only. loadParagraphs replaces them, and each entry's
     * playbackPosition equals its index.
     */
    val paragraphList: MutableList<TextToSpeechParagraph> = mutableListOf()
    /**
     * Set by speak, always clamped into the paragraph list's range.
     */
    var currentParagraphPosition: Int = 0
    /**
     * The player's own copy of the queue. handleSetMediaItems and changeItems replace it rather
     * than editing it in place.
     */
    var itemList: List<MediaItem> = emptyList()
    var currentItemPosition: Int = 0
    /**
     * The last play or pause request, reused when a new item starts after a completion, a seek or
     * a new queue.
     */
    var playRequested: Boolean = false
    /**
     * Completed once an item's paragraphs are loaded; startItem makes a fresh one for each item.
     */
    var contentReady: CompletableDeferred<Unit> = CompletableDeferred()
    var shutdownOccurred: Boolean = false

    /**
     * Null when currentItemPosition is outside the queue, for example when the queue is empty.
     */
    val currentItem: MediaItem?
        get() = itemList.getOrNull(currentItemPosition)

    override fun getState(): State = currentState

    /**
     * Replaces the state and tells the listeners. Runs on the application (main) thread.
     */
    fun postPlayerState(state: State) {
        // The field must be set before invalidateState, because invalidateState reads the state
        // back through getState and notifies listeners of what changed.
        currentState = state
        invalidateState()
    }

    fun updatePlaybackState(@Player.State playbackState: Int, playWhenReady: Boolean) {
        postPlayerState(
            currentState.buildUpon()
                .setPlaybackState(playbackState)
                .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .build()
        )
    }

    /**
     * Only the current item's entry changes. Milliseconds become microseconds: 12000 ms is stored
     * as 12,000,000 µs. Nothing happens when the index is outside the playlist.
     */
    fun updateDuration(duration: Long) {
        val playlist = currentState.playlist
        val index = currentItemPosition
        if (index !in playlist.indices) return
        val updated = playlist.mapIndexed { i, data ->
            if (i == index) data.buildUpon().setDurationUs(duration * 1000).build() else data
        }
        postPlayerState(currentState.buildUpon().setPlaylist(updated).setCurrentMediaItemIndex(index).build())
    }

    /**
     * Moves the position to the paragraph [paragraphPosition]. A non-null [isPlaying] also sets
     * whether playback goes on.
     */
    fun updateProgress(paragraphPosition: Int, isPlaying: Boolean?) {
        // Paragraph 3 becomes a content position of 3000 ms.
        val builder = currentState.buildUpon()
            .setContentPositionMs(paragraphPosition * PARAGRAPH_DURATION_MS)
        if (isPlaying != null) {
            builder.setPlayWhenReady(isPlaying, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        }
        postPlayerState(builder.build())
    }

    fun determineDuration(): Long = paragraphList.size * PARAGRAPH_DURATION_MS

    /**
     * The engine's default rate or pitch (hundredths), 100 when the device has none.
     */
    fun safeTtsSetting(name: String): Int =
        try {
            // The name is a secure settings key. Both a missing value and a failing read give 100.
            Settings.Secure.getInt(application.contentResolver, name, 100)
        } catch (e: Exception) {
            100
        }

    /**
     * Speaks in the language of the current item when the engine has it, else in the engine's
     * default language.
     */
    fun setTextToSpeechLanguage() {
        // With no language tag on the item, the engine keeps whatever language it had before.
        val langBcp47 = currentItem?.mediaMetadata?.extras?.getString("langBcp47")
        val locale = langBcp47?.let { Locale.forLanguageTag(it) } ?: return
        // Language-only, country and variant matches all count as available, since each of those
        // results is zero or above.
        if (textToSpeech.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
            textToSpeech.language = locale
        } else {
            Logger.w { "Text-to-speech language [$langBcp47] not available" }
        }
    }

    /**
     * Loads the paragraphs of [item] from its content.
     */
    suspend fun loadParagraphs(item: MediaItem) {
        val paragraphs = withContext(ioDispatcher) {
            val data = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(item)
            val itemId = data?.itemId
            val subitemId = data?.subitemId
            // Without both ids the item gets no paragraphs, which startItem turns into the ended
            // state.
            if (itemId == null || subitemId == null) return@withContext emptyList()
            val html = contentRepository.getContentBySubitemId(itemId, subitemId)?.contentHtml
                ?: return@withContext emptyList()
            val document = Jsoup.parse(html)
            // Falls back to every element carrying an id, in document order, when no paragraph
            // metadata is stored.
            val paragraphIds = contentRepository.getParagraphMetadataByItemIdAndSubitemId(itemId, subitemId)
                .map { it.paragraphId.value }
                .ifEmpty { document.select("[id]").map { it.id() } }
            // Missing or blank paragraphs are dropped before numbering, so the indices have no
            // gaps. With ids a, b and c, where b is blank, a is 0 and c is 1.
            paragraphIds.mapNotNull { paragraphId ->
                document.getElementById(paragraphId)?.text()?.takeIf { it.isNotBlank() }?.let { paragraphId to it }
            }.mapIndexed { index, (paragraphId, text) -> TextToSpeechParagraph(paragraphId, index, text) }
        }
        // The list is replaced on the caller's context, after the IO work has returned.
        paragraphList.clear()
        paragraphList.addAll(paragraphs)
        contentReady.complete(Unit)
    }

    /**
     * Queues the paragraphs from [startingParagraphIndex] on; only queued when [play] is true.
     */
    fun speak(startingParagraphIndex: Int, play: Boolean) {
        // With 5 paragraphs, index 9 becomes 4 and -1 becomes 0. An empty list gives 0.
        currentParagraphPosition = startingParagraphIndex.coerceIn(0, (paragraphList.size - 1).coerceAtLeast(0))
        // Stopping first ends the previous utterances even when nothing new is queued.
        textToSpeech.stop()
        if (!play) return
        setTextToSpeechLanguage()
        // The first utterance flushes the engine's queue and the rest are appended. Each utterance
        // id is its paragraph id, and a resumed paragraph is spoken again from its start.
        paragraphList.drop(currentParagraphPosition).forEachIndexed { index, paragraph ->
            val queueMode = if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
            textToSpeech.speak(paragraph.text, queueMode, Bundle(), paragraph.paragraphId)
        }
    }

    fun updateCurrentItem() {
        // The index is clamped so an empty queue still yields 0.
        postPlayerState(
            currentState.buildUpon()
                .setCurrentMediaItemIndex(currentItemPosition.coerceIn(0, (itemList.size - 1).coerceAtLeast(0)))
                .setContentPositionMs(currentParagraphPosition * PARAGRAPH_DURATION_MS)
                .build()
        )
    }

    /**
     * The last paragraph of the current item was spoken: go on with the next item, or end.
     */
    suspend fun performSpeakCompleted() {
        // Saving paragraph 0 makes a finished item start from its beginning next time.
        saveCurrentAudioPosition(currentItem, 0, determineDuration())
        // Repeat-one replays the item, and otherwise the next item follows. At the last of 3 items
        // (index 2), repeat-all wraps to 0 and repeat-off gives null.
        val nextPosition = when {
            currentState.repeatMode == Player.REPEAT_MODE_ONE -> currentItemPosition
            currentItemPosition + 1 < itemList.size -> currentItemPosition + 1
            currentState.repeatMode == Player.REPEAT_MODE_ALL && itemList.isNotEmpty() -> 0
            else -> null
        }
        if (nextPosition == null) {
            // Leaves the position equal to the duration, at the item's end.
            updateProgress(paragraphList.size, false)
            updatePlaybackState(Player.STATE_ENDED, false)
            return
        }
        startItem(nextPosition, 0, playRequested)
    }

    /**
     * The order matters: the state shows buffering while loading, then the duration and the ready
     * or ended state are posted, and only then does speech begin.
     */
    private suspend fun startItem(itemPosition: Int, paragraphPosition: Int, play: Boolean) {
        currentItemPosition = itemPosition
        // currentItemPosition is already changed even when the index has no item.
        val item = currentItem ?: return
        contentReady = CompletableDeferred()
        updatePlaybackState(Player.STATE_BUFFERING, play)
        loadParagraphs(item)
        updateCurrentItem()
        updateDuration(determineDuration())
        // An item with no paragraphs ends at once and never plays.
        updatePlaybackState(if (paragraphList.isEmpty()) Player.STATE_ENDED else Player.STATE_READY, play && paragraphList.isNotEmpty())
        speak(paragraphPosition, play && paragraphList.isNotEmpty())
        updateProgress(currentParagraphPosition, null)
    }

    /**
     * Stores the paragraph reached, where the content screen and the next start read it.
     */
    fun saveCurrentAudioPosition(item: MediaItem?, paragraphPosition: Int, duration: Long) {
        item ?: return
        // Launched on the application scope, so the save is not tied to this call.
        appScope.launch(ioDispatcher) {
            val data = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(item) ?: return@launch
            val itemId = data.itemId ?: return@launch
            val subitemId = data.subitemId ?: return@launch
            // A finished item starts again from its beginning.
            val position = if (paragraphPosition * PARAGRAPH_DURATION_MS >= duration) 0 else paragraphPosition
            mediaRepository.saveMediaPlaybackPosition(itemId, subitemId, ItemMediaType.UNKNOWN, null, position)
        }
    }

    /**
     * Resuming re-queues speech from the current paragraph, and pausing stores it. The future is
     * already complete.
     */
    public override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        playRequested = playWhenReady
        if (playWhenReady) {
            speak(currentParagraphPosition, true)
        } else {
            textToSpeech.stop()
            saveCurrentAudioPosition(currentItem, currentParagraphPosition, determineDuration())
        }
        postPlayerState(
            currentState.buildUpon()
                .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .build()
        )
        return Futures.immediateVoidFuture()
    }

    override fun handleSetMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<*> {
        textToSpeech.stop()
        // The list is copied, so later changes by the caller do not reach the queue.
        itemList = mediaItems.toList()
        // An unset start index means the first item.
        currentItemPosition = if (startIndex == C.INDEX_UNSET) 0 else startIndex
        // The new playlist is the player's state before this returns (the state SimpleBasePlayer reads next).
        TextToSpeechPlayerStartLambda(7, this).let { runBlocking { it.run() } }
        // The start runs later on the main dispatcher, after this handler has returned.
        appScope.launch(mainDispatcher) {
            // Resume at the paragraph stored for the item, unless a position was given
            val startParagraph = if (startPositionMs > 0 && startPositionMs != C.TIME_UNSET) {
                (startPositionMs / PARAGRAPH_DURATION_MS).toInt()
            } else {
                // With no usable position (0 or unset), the paragraph stored for the item is used.
                // Otherwise 7500 ms gives paragraph 7.
                currentItem?.let { item ->
                    withContext(ioDispatcher) {
                        val data = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(item)
                        val itemId = data?.itemId
                        val subitemId = data?.subitemId
                        if (itemId != null && subitemId != null) mediaRepository.getTextToSpeechPlaybackPosition(itemId, subitemId) else 0
                    }
                } ?: 0
            }
            startItem(currentItemPosition, startParagraph, playRequested)
        }
        return Futures.immediateVoidFuture()
    }

    /**
     * An index past the end appends.
     */
    override fun handleAddMediaItems(index: Int, mediaItems: MutableList<MediaItem>): ListenableFuture<*> =
        changeItems { addAll(index.coerceAtMost(size), mediaItems) }

    /**
     * Moving items 0 to 2 of [A, B, C, D] to index 1 leaves [C, D] after the cut, then gives [C,
     * A, B, D].
     */
    override fun handleMoveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int): ListenableFuture<*> =
        changeItems {
            val moved = subList(fromIndex, toIndex).toList()
            subList(fromIndex, toIndex).clear()
            addAll(newIndex.coerceAtMost(size), moved)
        }

    /**
     * The end index is clamped to the queue size.
     */
    override fun handleRemoveMediaItems(fromIndex: Int, toIndex: Int): ListenableFuture<*> =
        changeItems { subList(fromIndex, toIndex.coerceAtMost(size)).clear() }

    /**
     * Edits the queue. The item being spoken stays the current one; when it is removed, speech
     * stops and the first item is current. An emptied queue has ended.
     */
    private fun changeItems(edit: MutableList<MediaItem>.() -> Unit): ListenableFuture<*> {
        val current = currentItem
        itemList = itemList.toMutableList().apply(edit)
        // indexOf finds the first equal item. A removed or absent current item gives -1, which
        // becomes 0.
        currentItemPosition = itemList.indexOf(current).coerceAtLeast(0)
        if (current !in itemList) {
            textToSpeech.stop()
            val next = currentItem
            // Starts the new current item paused, unless a later edit has changed the current item
            // before this runs.
            appScope.launch(mainDispatcher) { if (currentItem == next) startItem(currentItemPosition, 0, false) }
        }
        val state = currentState.buildUpon()
            .setPlaylist(itemList.map { item ->
                MediaItemData.Builder(item.mediaId).setMediaItem(item).setMediaMetadata(item.mediaMetadata).build()
            })
            .setCurrentMediaItemIndex(currentItemPosition)
        // An idle player stays idle when emptied. Otherwise an empty queue is shown as ended and
        // paused.
        if (itemList.isEmpty() && currentState.playbackState != Player.STATE_IDLE) {
            state.setPlaybackState(Player.STATE_ENDED).setPlayWhenReady(false, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        }
        postPlayerState(state.build())
        return Futures.immediateVoidFuture()
    }

    /**
     * Only an idle player with items becomes ready. Preparing never loads paragraphs.
     */
    override fun handlePrepare(): ListenableFuture<*> {
        if (currentState.playbackState == Player.STATE_IDLE && itemList.isNotEmpty()) {
            updatePlaybackState(Player.STATE_READY, playRequested)
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        // The position is saved before speech stops and the state goes idle.
        saveCurrentAudioPosition(currentItem, currentParagraphPosition, determineDuration())
        textToSpeech.stop()
        playRequested = false
        updatePlaybackState(Player.STATE_IDLE, false)
        return Futures.immediateVoidFuture()
    }

    override fun handleRelease(): ListenableFuture<*> {
        Logger.i { "TextToSpeechEngine shutting down" }
        // The position needs the paragraph list, so it is saved before the list is cleared.
        saveCurrentAudioPosition(currentItem, currentParagraphPosition, determineDuration())
        textToSpeech.stop()
        textToSpeech.shutdown()
        paragraphList.clear()
        // Set after the engine is shut down.
        shutdownOccurred = true
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        // An unset position means the first paragraph; 4200 ms gives paragraph 4.
        val paragraphPosition = if (positionMs == C.TIME_UNSET) 0 else (positionMs / PARAGRAPH_DURATION_MS).toInt()
        // A valid index other than the current one stores the current item's position and starts
        // the target item. Any other index seeks within the current item.
        if (mediaItemIndex != C.INDEX_UNSET && mediaItemIndex != currentItemPosition && mediaItemIndex in itemList.indices) {
            saveCurrentAudioPosition(currentItem, currentParagraphPosition, determineDuration())
            appScope.launch(mainDispatcher) { startItem(mediaItemIndex, paragraphPosition, playRequested) }
        } else {
            speak(paragraphPosition, playRequested)
            updateProgress(currentParagraphPosition, null)
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlaybackParameters(playbackParameters: PlaybackParameters): ListenableFuture<*> {
        // Runs later on the main dispatcher, so the returned future completes before the
        // parameters are applied.
        appScope.launch(mainDispatcher) {
            applyPlaybackParameters(playRequested, playbackParameters)
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSetRepeatMode(repeatMode: Int): ListenableFuture<*> {
        // Also applied later on the main dispatcher, after the future has completed.
        appScope.launch(mainDispatcher) {
            applyRepeatMode(repeatMode)
        }
        return Futures.immediateVoidFuture()
    }
}
