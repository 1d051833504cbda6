/*
 * Backs a content directory screen: its identifiers come from the SavedStateHandle when the view
 * model is built, and the screen's header, audio downloads, history matching and scroll restore
 * all read them. The navigation bar data is a flow of trails from NavigationRepository, with each
 * trail joined to a title and subtitle from ContentRepository and exposed as LiveData. Building
 * the view model also starts a PDF check for the item. Bulk audio download gathers a title, total
 * size and item list in the background and hands them to the screen through a DownloadAllAudio
 * event.
 */
package org.valnoria.ldssa.ux.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.navigation.screens.ScreenHistoryExtrasContentDirectory
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.ext.LdsFileUtil

class ContentDirectoryActivityViewModel(
    private val gson: Gson,
    private val prefs: Prefs,
    internal val contentRepository: ContentRepository,
    private val navigationRepository: NavigationRepository,
    private val downloadManager: GLDownloadManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ContentDirectoryActivityViewModel.Event>() {

    /**
     * Each required key throws IllegalArgumentException when absent, so a missing argument fails
     * at construction; only scrollPosition falls back, to 0.
     */
    private val collectionId: Long = savedStateHandle["collectionId"] ?: throw IllegalArgumentException("Missing collectionId in intent")
    internal val navCollectionId: Long = savedStateHandle["navCollectionId"] ?: throw IllegalArgumentException("Missing navCollectionId in intent")
    private val navCollectionUri: String = savedStateHandle["navCollectionUri"] ?: throw IllegalArgumentException("Missing navCollectionUri in intent")
    val isMusicItem: Boolean = savedStateHandle["isMusicItem"] ?: throw IllegalArgumentException("Missing isMusicItem in intent")
    var scrollPosition: Int = savedStateHandle["scrollPosition"] ?: 0
    var itemId: String = savedStateHandle["itemId"] ?: throw IllegalArgumentException("Missing itemId in intent")
        private set
    var languageId: Long = savedStateHandle["languageId"] ?: throw IllegalArgumentException("languageId cannot be null")
        private set
    val screenId: String = savedStateHandle["screenId"] ?: throw IllegalArgumentException("screenId cannot be null")

    /**
     * Declared after the identifier fields because property initializers run in order and
     * loadNavBarInfo reads languageId, collectionId, itemId and navCollectionId.
     */
    val navBarInfo: LiveData<NavBarInfo> = loadNavBarInfo()
        .asLiveData()

    init {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch {
            downloadManager.checkAndInstallItemPdf(languageId, itemId)
        }
    }

    fun downloadAllAudio(): Job = @Suppress("OPT_IN_USAGE") GlobalScope.launch(Dispatchers.IO) {
        // Text-to-speech has no downloadable audio of its own here, so it is mapped to
        // AUDIO_SPOKEN_MALE; any other voice is used unchanged for size and item queries.
        val voice = when (prefs.audioVoice) {
            AudioPlaybackVoiceType.TEXT_TO_SPEECH -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
            else -> prefs.audioVoice
        }
        val relatedAudioItems: List<RelatedAudioItem>
        // Ids above 1 scope title, size and items to the nav collection; 1 or lower use item-wide
        // queries. The message is the title, a newline, then the readable size.
        var messageText = if (navCollectionId > 1) {
            val title = contentRepository.getTitle(itemId, navCollectionId, true)
            val size = contentRepository.getTotalAudioDownloadSizeForNavCollectionAndVoice(itemId, navCollectionId, voice)
            relatedAudioItems = contentRepository.getAllRelatedAudioItemsByNavCollectionIdAndVoice(itemId, navCollectionId, voice)
            "$title\n${LdsFileUtil.byteCountToDisplaySize(size)}"
        } else {
            // A null title becomes empty, so the message then starts with the newline.
            val title = contentRepository.getTitleByItemId(itemId) ?: ""
            val size = contentRepository.getTotalAudioDownloadSizeForVoice(itemId, voice)
            relatedAudioItems = contentRepository.getAllRelatedAudioItemsByVoice(itemId, voice)
            "$title\n${LdsFileUtil.byteCountToDisplaySize(size)}"
        }
        // The event carries the message and item list only; any download is left to the event's
        // receiver.
        sendEvent(Event.DownloadAllAudio(itemId, messageText, relatedAudioItems))
    }

    private fun loadNavBarInfo(): Flow<NavBarInfo> = navigationRepository.getTrailForContentDirectoryFlow(languageId, collectionId, itemId, navCollectionId)
        .map { trail ->
            val isStandardCollection = navCollectionId == 1L
            val pageTitle = contentRepository.getTitle(itemId, navCollectionId, isStandardCollection)
            val pageSubtitle = contentRepository.getSubtitle(languageId, itemId, isStandardCollection)
            NavBarInfo(pageTitle, pageSubtitle, trail)
        }

    /**
     * True only for a CONTENT_DIRECTORY entry whose extras match both itemId and navCollectionUri;
     * any other source type returns false without parsing extras.
     */
    fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        if (screenHistoryItem.sourceType == ScreenSourceType.CONTENT_DIRECTORY) {
            val screenHistoryExtrasContentDirectory = screenHistoryItem.getExtras(gson, ScreenHistoryExtrasContentDirectory::class.java)
            if (screenHistoryExtrasContentDirectory.itemId == itemId &&
                navCollectionUri == screenHistoryExtrasContentDirectory.navCollectionUri
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The saved position is returned once: with scrollPosition 240 and a matching tab the call
     * gives 240 and resets it, so the next call gives 0; a different tab always gives 0.
     */
    fun restoreScrollPosition(tabPosition: Int): Int =
        if (tabPosition == prefs.lastContentDirectoryTabPosition) {
            scrollPosition.also {
                scrollPosition = 0
            }
        } else {
            0
        }

    sealed class Event {
        class ShowContent(
            val languageId: Long,
            val screenId: String,
            val collectionId: Long,
            val itemId: String,
            val subitemId: String,
            val scrollToParagraphAid: String
        ) : Event()

        class DownloadAllAudio(val itemId: String, val messageText: String, val relatedAudioItems: List<RelatedAudioItem>) : Event()
    }
}
