/*
 * ViewModel behind the content reader for one item made of subitems, built from navigation
 * arguments held in SavedStateHandle. The selected subitem is its central state: assigning it
 * persists the id, drives the nav-bar trail LiveData, resolves the subitem URI and announces the
 * change to the sidebar. Sidebar requests travel as SideBarEvent values through a channel exposed
 * to the UI, while screen-level requests use the Event type passed to the base class. Audio
 * playback first chooses between text to speech and the media playlist, then reuses or rebuilds
 * the playlist. The pager receives one SubitemDisplayData per subitem plus the start position
 * through contentPagerLiveData.
 */
package org.valnoria.ldssa.ux.content.item

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager
import org.valnoria.ldssa.media.texttospeech.TextToSpeechManager
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.db.studyplan.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.db.types.SubitemMediaRestriction
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.ContentItemDisplayFragment.ContentDisplayType
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarFragmentType
import org.valnoria.ldssa.ux.content.item.web.AssociatedImageViewData
import org.valnoria.ldssa.ux.content.item.web.AssociatedTextViewData
import org.valnoria.ldssa.ux.content.item.web.AssociatedVideoViewData
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel.ContentUriData
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel.ParagraphAidData
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel.RefData
import org.valnoria.mobile.network.NetworkUtil

class ContentActivityViewModel(
    private val prefs: Prefs,
    private val json: Json,
    private val networkUtil: NetworkUtil,
    private val playlistManager: PlaylistManager,
    private val textToSpeechManager: TextToSpeechManager,
    internal val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val downloadRepository: DownloadRepository,
    private val navigationRepository: NavigationRepository,
    private val mediaRepository: MediaRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val uriUtil: UriUtil,
    private val fileUtil: GLFileUtil,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ContentActivityViewModel.Event>() {

    /**
     * Created with the default capacity, so this is a rendezvous channel: each send suspends until
     * a receiver takes the event, and each event reaches only one receiver. It is closed in
     * onCleared.
     */
    private val _relatedContentEventChannel = Channel<SideBarEvent>()
    val relatedContentEventChannel: ReceiveChannel<SideBarEvent> = _relatedContentEventChannel

    /**
     * These required keys are read once at construction; a missing key throws
     * IllegalArgumentException, so the screen must always be started with them.
     */
    internal val languageId: Long = savedStateHandle["languageId"] ?: throw IllegalArgumentException("languageId cannot be null")
    private val screenId: String = savedStateHandle["screenId"] ?: throw IllegalArgumentException("screenId cannot be null")
    val collectionId: Long = savedStateHandle["collectionId"] ?: throw IllegalArgumentException("Missing collectionId in intent")
    val itemId: String = savedStateHandle["itemId"] ?: throw IllegalArgumentException("Missing itemId in intent")
    private val initialSubitemId: String = savedStateHandle["subitemId"] ?: throw IllegalArgumentException("Missing subitemId in intent")
    /**
     * The optional launch extras below fall back to 0, empty or false. They only reach the page of
     * the selected subitem, through createContentItemFragmentArgs.
     */
    private val scrollPosition: Int = savedStateHandle["scrollPosition"] ?: 0
    private val scrollToParagraphAid: String = savedStateHandle["scrollToParagraphAid"] ?: ""
    private val markParagraphAids: List<String> = savedStateHandle["markParagraphAids"] ?: listOf()
    private val markTextSqliteOffsets: String = savedStateHandle["markTextSqliteOffsets"] ?: ""
    private val markTextSqliteExactPhrase: Boolean = savedStateHandle["markTextSqliteExactPhrase"] ?: false
    var findOnPageText: String = savedStateHandle["findOnPageText"] ?: ""
    val studyPlanItemId: String = savedStateHandle["studyPlanItemId"] ?: ""

    private val selectedSubItemLiveData = MutableLiveData<String>()
    /**
     * Sidebar state is cleared only when the id actually changes, so reassigning the same id keeps
     * the open sidebar content. The LiveData post, the saved-state write and the URI lookup still
     * run on every assignment. setValue on LiveData must run on the main thread, so this setter
     * must be called there.
     */
    var selectedSubitemId: String = ""
        set(value) {
            if (value != field) {
                clearCurrentSidebarData()
            }
            field = value
            selectedSubItemLiveData.value = value
            savedStateHandle[SAVESTATE_SELECTED_SUBITEM_ID] = value

            // The URI is filled in asynchronously, so right after assignment selectedSubitemUri
            // still holds the previous subitem's URI (or "" on first use). ContentChanged is only
            // sent once the lookup finishes.
            viewModelScope.launch {
                selectedSubitemUri = contentRepository.getSubitemUri(itemId, value) ?: ""
                sendEvent(SideBarEvent.ContentChanged(itemId, value))
            }
        }

    var selectedSubitemUri: String = ""
        private set

    /**
     * Together with currentSidebarVisibleData, this records what the sidebar shows so
     * reloadSidebarData can rebuild it. Both are reset whenever the selected subitem changes.
     */
    var currentSidebarFragmentType: SidebarFragmentType? = null
    var currentSidebarVisibleData: String = ""

    var currentFragmentScrollPositionPercentage: Int = 0
    var currentFragmentFindOnPageVisible: Boolean = false

    val scrollPositionParagraphAidData = MutableLiveData<ParagraphAidData>()

    /**
     * switchMap drops the previous subitem's trail flow each time a new id is posted, so only the
     * current subitem's breadcrumb updates reach observers.
     */
    val navBarInfo: LiveData<NavBarInfo> = Transformations.switchMap(selectedSubItemLiveData) { subitemId ->
        loadNavBarInfo(subitemId).asLiveData()
    }

    /**
     * When no study plan item was passed, the repository flow is queried with an empty id.
     */
    val currentStudyPlanItem: LiveData<StudyPlanItem?> =
        studyPlanRepository.getStudyPlanItemFlow(studyPlanItemId)
            .asLiveData()

    private val _contentPagerLiveData = MutableLiveData<ContentPagerData?>(null)
    val contentPagerLiveData = _contentPagerLiveData

    init {
        // This block sits after every property it touches, such as the sidebar fields, the
        // LiveData and the saved-state key. Kotlin initialises in textual order, so moving it
        // higher would run the setter against uninitialised fields. A saved id wins over the
        // launch id, so recreation returns to the page last shown.
        selectedSubitemId = savedStateHandle[SAVESTATE_SELECTED_SUBITEM_ID] ?: initialSubitemId
        loadContentPagerData()
    }

    /**
     * Built from the item and the currently selected subitem; the two Long arguments are always
     * passed as 0L here.
     */
    fun getGlContentContext(): GLContentContext {
        return GLContentContext(0L, itemId, 0L, selectedSubitemId)
    }

    fun onFragmentResumed() {
        reloadSidebarData()
    }

    fun toggleFullscreen() {
        sendEvent(Event.ToggleFullscreen)
    }

    private fun loadNavBarInfo(subitemId: String): Flow<NavBarInfo> {
        val trailForContentFlow: Flow<List<NavigationTrailItem>> = navigationRepository.getTrailForContentFlow(
            languageId,
            collectionId,
            itemId,
            subitemId,
        )

        return trailForContentFlow.map { trailItems ->
            NavBarInfo(itemId, subitemId, trailItems)
        }
    }

    /**
     * Reads selectedSubitemId when it runs, so the start position follows the current selection.
     * Unknown values fall back: a position not found becomes 0, a missing content type becomes
     * ContentType.DEFAULT, and a missing restriction becomes NONE. postValue is used because the
     * result is posted from inside the coroutine. Every call starts an independent load.
     */
    private fun loadContentPagerData() = viewModelScope.launch {
        val subitemIds = contentRepository.getAllSubitemIds(itemId)
        val currentSubitemPosition = contentRepository.getSubitemPosition(itemId, selectedSubitemId) ?: 0
        val contentType = catalogRepository.getItemContentType(languageId, itemId) ?: ContentType.DEFAULT

        val subitemDisplayDataList = subitemIds.map { subitemId ->
            val restriction =
                contentRepository.getMediaRestrictionForSubitemId(itemId, subitemId) ?: SubitemMediaRestriction.NONE
            SubitemDisplayData(subitemId, contentType, restriction)
        }
        _contentPagerLiveData.postValue(ContentPagerData(subitemDisplayDataList, currentSubitemPosition))
    }

    fun reloadPagerData() {
        loadContentPagerData()
    }

    /**
     * When text to speech is chosen, that path replaces all playlist handling. Otherwise an
     * already loaded playlist for this item is reused, and only a missing one is rebuilt from the
     * repository.
     */
    fun playAudio() = viewModelScope.launch {
        if (shouldPlayTextToSpeech()) {
            playTextToSpeech()
            return@launch
        }

        // Short saved positions are discarded. With the 5000 ms threshold, a saved 4000 ms starts
        // from 0, and a saved 12000 ms resumes at 12000.
        val startPosition = mediaRepository.getAudioPlaybackPosition(itemId, selectedSubitemId, prefs.audioVoice)
            .let { startPosition ->
                if (startPosition > MEDIA_POSITION_THRESHOLD) {
                    startPosition
                } else {
                    0
                }
            }

        val currentPlaylistItem = playlistManager.getCurrentItem()
        // The playlist counts as loaded only if it belongs to this item, has a current entry, and
        // that entry's mediaType is 1.
        val isPlaylistLoaded = playlistManager.isSamePlaylistItemId(itemId) &&
            currentPlaylistItem != null &&
            currentPlaylistItem.mediaType == 1

        if (isPlaylistLoaded) {
            // Entries are matched by comparing their id with the subitem id's hashCode. A
            // different subitem is switched to and played, and the same subitem restarts only if
            // stopped. If it is already playing, nothing happens.
            if (currentPlaylistItem!!.id != selectedSubitemId.hashCode()) {
                playlistManager.setCurrentSubitemId(selectedSubitemId)
                playlistManager.play(startPosition = startPosition, playWhenReady = true)
            } else if (playlistManager.isStopped()) {
                playlistManager.play(startPosition = startPosition, playWhenReady = true)
            }
            return@launch
        }

        val audioPlaylistItems = mediaRepository.getAudioPlaylist(itemId, selectedSubitemId)
        // With no audio entries the FAB is hidden; showFab(false) always sends show=false.
        if (audioPlaylistItems.isEmpty()) {
            showFab(false)
            return@launch
        }

        val activeStudyPlanId = studyPlanRepository.getStudyPlanIdByItemId(studyPlanItemId)
        activeStudyPlanId?.let { playlistManager.setActiveStudyPlanId(it) }

        // The order matters here: the items are set first, then the playlist id and the current
        // subitem, and play runs last, once the playlist is fully described.
        playlistManager.setParameters(audioPlaylistItems, 0)
        playlistManager.setPlaylistId(itemId, "")
        playlistManager.setCurrentSubitemId(selectedSubitemId)
        playlistManager.play(startPosition = startPosition, playWhenReady = true)
    }

    /**
     * Unlike playAudio, the saved text-to-speech position is used as is, with no threshold. The
     * playback UI event is sent only after speak has been called.
     */
    internal suspend fun playTextToSpeech() {
        val startPosition = mediaRepository.getTextToSpeechPlaybackPosition(itemId, selectedSubitemId)
        val (items, subitemPosition) = mediaRepository.getTextToSpeechPlaylistAndStartPosition(itemId, selectedSubitemId)
        val activeStudyPlanId = studyPlanRepository.getStudyPlanIdByItemId(studyPlanItemId)
        activeStudyPlanId?.let { textToSpeechManager.setActiveStudyPlanId(it) }
        textToSpeechManager.setTextToSpeechItems(items, subitemPosition)
        textToSpeechManager.speak(startPosition)
        sendEvent(Event.ShowTextToSpeechPlayback)
    }

    /**
     * The decision runs in order. Text to speech is used when that voice is selected or no related
     * audio exists. Recorded audio is used when streaming is allowed or a matching download
     * exists. In every other case text to speech is used.
     */
    internal suspend fun shouldPlayTextToSpeech(): Boolean {
        // text to speech voice selected
        if (prefs.audioVoice == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
            return true
        }

        // no related audio available... use tts
        if (!mediaRepository.isRelatedAudioAvailable(itemId, selectedSubitemId)) {
            return true
        }

        // Streaming is allowed when isConnected() is true and either mobileNetworkLimited is off
        // or isConnected(false) is also true. Failing that, the loop below returns false at the
        // first downloaded audio whose audioId equals the related audio item for the current
        // voice; a null lookup never matches.
        if (networkUtil.isConnected() && !(prefs.mobileNetworkLimited && !networkUtil.isConnected(false))) {
            // network is available for streaming so don't use tts
            return false
        }

        // check if there is downloaded audio for this subitem
        downloadRepository.getAllDownloadedAudioByItemIdAndSubitemId(itemId, selectedSubitemId)
            .forEach { downloadedAudio ->
                mediaRepository.getRelatedAudioItemBySubitemIdAndVoice(itemId, selectedSubitemId, prefs.audioVoice)?.let { relatedAudioItem ->
                    if (relatedAudioItem.audioId == downloadedAudio.audioId) {
                        // downloaded audio exists for the selected subitem and voice... don't use tts
                        return false
                    }
                }
            }

        // audio is only available to stream... use tts because network is not connected
        return true
    }

    fun isSelectedSubitemId(subitemId: String): Boolean {
        return selectedSubitemId == subitemId
    }

    /**
     * Only the page of the selected subitem gets the launch extras (scroll, paragraph marks, find
     * text and text offsets); other pages get only the base arguments. Because the extras never
     * change, a recreated selected page receives them again.
     */
    fun createContentItemFragmentArgs(
        screenId: String,
        languageId: Long,
        subitemDisplayData: SubitemDisplayData,
    ): Bundle {
        return if (selectedSubitemId == subitemDisplayData.subitemId) {
            ContentItemDisplayFragment.newArgBundle(
                screenId = screenId,
                languageId = languageId,
                glDocId = itemId,
                glSubitemId = selectedSubitemId,
                contentType = subitemDisplayData.contentType,
                scrollToParagraphAid = scrollToParagraphAid,
                scrollPosition = scrollPosition,
                markParagraphAids = markParagraphAids,
                findOnPageText = findOnPageText,
                markTextSqliteOffsets = markTextSqliteOffsets,
                markTextSqliteExactPhrase = markTextSqliteExactPhrase,
                restriction = subitemDisplayData.restriction,
            )
        } else {
            ContentItemDisplayFragment.newArgBundle(
                screenId = screenId,
                languageId = languageId,
                glDocId = itemId,
                glSubitemId = subitemDisplayData.subitemId,
                contentType = subitemDisplayData.contentType,
            )
        }
    }

    /**
     * postValue lets fragments report from any thread; if several reports arrive before delivery,
     * only the last one is dispatched.
     */
    fun onScrollPositionAidChanged(paragraphAidData: ParagraphAidData) {
        scrollPositionParagraphAidData.postValue(paragraphAidData)
    }

    fun onRefTapped(refData: RefData) {
        sendEvent(SideBarEvent.ShowRelatedContentItem(refData.itemId, refData.subitemId, refData.title, refData.refId))
    }

    /**
     * The sidebar event is sent first; the analytic is logged afterwards in its own coroutine and
     * has no effect on the event.
     */
    fun onLinkTapped(contentUriData: ContentUriData) {
        sendEvent(SideBarEvent.ShowUriContentItem(contentUriData.title, contentUriData.originUri, contentUriData.referenceUri, contentUriData.locale))
        logSidebarContentViewedAnalytic(contentUriData)
    }

    /**
     * Nothing is logged when the reference URI yields no item id, or when no subitem URI is found
     * for it.
     */
    private fun logSidebarContentViewedAnalytic(contentUriData: ContentUriData) = viewModelScope.launch {
        val data = uriUtil.findItemIdSubitemIdByUri(contentUriData.referenceUri)
        if (data.itemId.isEmpty()) return@launch
        val subitemUri = contentRepository.getSubitemUri(data.itemId, data.subitemId) ?: ""
        if (subitemUri.isNotEmpty()) {
            analyticsUtil.logContentInSidebarViewed(
                sourceSubitemUri = contentUriData.originUri,
                subitemUri = subitemUri,
            )
        }
    }

    fun onAnnotationMarginIndicatorTapped(annotationId: String, subitemId: String) {
        sendEvent(SideBarEvent.ShowAnnotation(annotationId, subitemId))
    }

    /**
     * Logs first and then opens the sidebar. The analytic is still logged with an empty subitemUri
     * when the lookup finds nothing.
     */
    fun onAssociatedImageMarginIndicatorTapped(associatedImageViewData: AssociatedImageViewData) = viewModelScope.launch {
        val subitemUri = contentRepository.getSubitemUri(
            associatedImageViewData.itemId,
            associatedImageViewData.subitemId,
        ) ?: ""
        analyticsUtil.logAssociatedMarginIndicatorTapped(
            type = Analytics.AssociatedMarginIndicatorTapped.Type.IMAGE,
            id = associatedImageViewData.id,
            subitemUri = subitemUri,
        )
        sendEvent(
            SideBarEvent.ShowAssociatedImage(
                itemId = associatedImageViewData.itemId,
                subitemId = associatedImageViewData.subitemId,
                id = associatedImageViewData.id,
            ),
        )
    }

    fun onAssociatedVideoMarginIndicatorTapped(associatedVideoViewData: AssociatedVideoViewData) = viewModelScope.launch {
        val subitemUri = contentRepository.getSubitemUri(
            associatedVideoViewData.itemId,
            associatedVideoViewData.subitemId,
        ) ?: ""
        analyticsUtil.logAssociatedMarginIndicatorTapped(
            type = Analytics.AssociatedMarginIndicatorTapped.Type.VIDEO,
            id = associatedVideoViewData.videoId,
            subitemUri = subitemUri,
        )
        sendEvent(
            SideBarEvent.ShowAssociatedVideo(
                itemId = associatedVideoViewData.itemId,
                subitemId = associatedVideoViewData.subitemId,
                videoId = associatedVideoViewData.videoId,
            ),
        )
    }

    /**
     * Same sequence as for images and videos, except that the logged id is cut down while the
     * event keeps the full id.
     */
    fun onAssociatedTextMarginIndicatorTapped(associatedTextViewData: AssociatedTextViewData) = viewModelScope.launch {
        val subitemUri = contentRepository.getSubitemUri(
            associatedTextViewData.itemId,
            associatedTextViewData.subitemId,
        ) ?: ""
        analyticsUtil.logAssociatedMarginIndicatorTapped(
            type = Analytics.AssociatedMarginIndicatorTapped.Type.TEXT,
            id = associatedTextViewData.id.substringAfterLast("_"),
            subitemUri = subitemUri,
        )
        sendEvent(
            SideBarEvent.ShowAssociatedText(
                itemId = associatedTextViewData.itemId,
                subitemId = associatedTextViewData.subitemId,
                id = associatedTextViewData.id,
            ),
        )
    }

    /**
     * Any scroll report asks to show the FAB, but showFab keeps it hidden unless the page is at
     * 0%. At 0% with find-on-page closed it shows; at 35% it hides.
     */
    fun currentFragmentScrollPositionPercentageUpdated(scrollPositionPercentage: Int) {
        currentFragmentScrollPositionPercentage = scrollPositionPercentage
        showFab(true)
    }

    fun currentFragmentFindOnPageVisibleUpdated(findOnPageVisible: Boolean) {
        currentFragmentFindOnPageVisible = findOnPageVisible
        showFab(!findOnPageVisible)
    }

    /**
     * The argument can only hide the FAB. It is shown only when visible is true, find-on-page is
     * closed and the scroll percentage is exactly 0.
     */
    fun showFab(visible: Boolean) {
        val show = !currentFragmentFindOnPageVisible && currentFragmentScrollPositionPercentage == 0
        sendEvent(Event.ShowHideMediaFab(show && visible))
    }

    fun openSideBar() =
        sendEvent(Event.OpenSideBar)

    fun closeSideBar() =
        sendEvent(Event.CloseSideBar)

    fun pinSideBar() =
        sendEvent(Event.PinSideBar)

    fun unpinSideBar() =
        sendEvent(Event.UnpinSideBar)

    fun enablePaging(enabled: Boolean) =
        sendEvent(Event.EnablePaging(enabled))

    /**
     * Opens the sidebar by default (openSidebar keeps its true default), unlike the refreshes
     * built in reloadSidebarData.
     */
    fun showRelatedContent(highlightInfoList: List<HighlightInfoDto>? = null) {
        sendEvent(SideBarEvent.ShowRelatedContent(itemId, selectedSubitemId, highlightInfoList))
    }

    /**
     * Rebuilds whatever the sidebar last recorded, always with openSidebar=false, so a resume
     * refreshes the content without opening the panel. Types without a case fall back to related
     * content.
     */
    fun reloadSidebarData() {
        // Both the type and non-blank data are needed. After a subitem change both are cleared, so
        // this falls through to ContentChanged instead of replaying the old subitem's content.
        if (currentSidebarFragmentType != null && currentSidebarVisibleData.isNotBlank()) {
            when (currentSidebarFragmentType) {
                SidebarFragmentType.RELATED_CONTENT ->
                    sendEvent(
                        SideBarEvent.ShowRelatedContent(
                            itemId = itemId,
                            subitemId = selectedSubitemId,
                            highlightInfoList = json.parse(ListSerializer(HighlightInfoDto.serializer()), currentSidebarVisibleData),
                            openSidebar = false,
                        ),
                    )
                SidebarFragmentType.ANNOTATION ->
                    sendEvent(
                        SideBarEvent.ShowAnnotation(
                            annotationId = currentSidebarVisibleData,
                            subitemId = selectedSubitemId,
                            openSidebar = false,
                        ),
                    )
                SidebarFragmentType.ASSOCIATED_IMAGE ->
                    sendEvent(
                        SideBarEvent.ShowAssociatedImage(
                            itemId = itemId,
                            subitemId = selectedSubitemId,
                            id = currentSidebarVisibleData,
                            openSidebar = false,
                        ),
                    )
                SidebarFragmentType.ASSOCIATED_VIDEO ->
                    sendEvent(
                        SideBarEvent.ShowAssociatedVideo(
                            itemId = itemId,
                            subitemId = selectedSubitemId,
                            videoId = currentSidebarVisibleData,
                            openSidebar = false,
                        ),
                    )
                SidebarFragmentType.ASSOCIATED_TEXT ->
                    sendEvent(
                        SideBarEvent.ShowAssociatedText(
                            itemId = itemId,
                            subitemId = selectedSubitemId,
                            id = currentSidebarVisibleData,
                            openSidebar = false,
                        ),
                    )
                else ->
                    sendEvent(SideBarEvent.ShowRelatedContent(itemId, selectedSubitemId, openSidebar = false))
            }
        } else {
            // Force related content to be updated/refreshed
            sendEvent(SideBarEvent.ContentChanged(itemId, selectedSubitemId))
        }
    }

    /**
     * Called from the selectedSubitemId setter whenever the id changes.
     */
    fun clearCurrentSidebarData() {
        currentSidebarFragmentType = null
        currentSidebarVisibleData = ""
    }

    /**
     * Reposting the pager data lets observers rebuild their pages; their display type comes from
     * determineContentType, which reads the toggled preference.
     */
    fun changeMusicContentType() {
        prefs.showMusicAsSheet = !prefs.showMusicAsSheet
        loadContentPagerData()
    }

    /**
     * Only MUSIC can produce anything other than WEB.
     */
    fun determineContentType(contentType: ContentType, restriction: SubitemMediaRestriction): ContentDisplayType {
        return when (contentType) {
            ContentType.MUSIC -> determineMusicContentType(restriction)
            else -> ContentDisplayType.WEB
        }
    }

    /**
     * Restricted music is always shown as WEB. Otherwise PDF is chosen only when the sheet
     * preference is on and the item's PDF file exists on disk; in any other case the result is
     * WEB.
     */
    private fun determineMusicContentType(restriction: SubitemMediaRestriction): ContentDisplayType {
        return if (restriction.isMusicRestricted) {
            ContentDisplayType.WEB
        } else if (prefs.showMusicAsSheet && fileUtil.getContentPdfFile(itemId).exists()) {
            ContentDisplayType.PDF
        } else {
            ContentDisplayType.WEB
        }
    }

    /**
     * Each send runs in its own coroutine because a rendezvous send suspends until a receiver
     * takes the event, and the caller must not wait. With no collector, the coroutine stays
     * suspended until viewModelScope is cancelled.
     */
    private fun sendEvent(event: SideBarEvent) =
        viewModelScope.launch {
            _relatedContentEventChannel.send(event)
        }

    /**
     * Closing the channel ends any receiver's iteration over it.
     */
    override fun onCleared() {
        _relatedContentEventChannel.close()
        super.onCleared()
    }

    /**
     * openSidebar defaults to true for user-triggered requests; reloadSidebarData passes false so
     * that refreshes leave the panel's state alone.
     */
    sealed class SideBarEvent {
        class ContentChanged(val itemId: String, val subitemId: String) : SideBarEvent()
        class ShowRelatedContent(
            val itemId: String,
            val subitemId: String,
            val highlightInfoList: List<HighlightInfoDto>? = null,
            val openSidebar: Boolean = true,
        ) : SideBarEvent()
        class ShowRelatedContentItem(val itemId: String, val subitemId: String, val title: String, val refId: String, val openSidebar: Boolean = true) : SideBarEvent()
        class ShowUriContentItem(val title: String, val originUri: String, val referenceUri: String, val locale: String, val openSidebar: Boolean = true) : SideBarEvent()
        class ShowAnnotation(val annotationId: String, val subitemId: String, val openSidebar: Boolean = true) : SideBarEvent()
        class ShowAssociatedImage(val itemId: String, val subitemId: String, val id: String, val openSidebar: Boolean = true) : SideBarEvent()
        class ShowAssociatedVideo(val itemId: String, val subitemId: String, val videoId: String, val openSidebar: Boolean = true) : SideBarEvent()
        class ShowAssociatedText(val itemId: String, val subitemId: String, val id: String, val openSidebar: Boolean = true) : SideBarEvent()
    }

    /**
     * Screen-level requests, handed to the base class's sendEvent rather than to the sidebar
     * channel.
     */
    sealed class Event {
        class ShowHideMediaFab(val show: Boolean) : Event()
        object ShowTextToSpeechPlayback : Event()
        class EnablePaging(val enable: Boolean) : Event()
        object OpenSideBar : Event()
        object CloseSideBar : Event()
        object PinSideBar : Event()
        object UnpinSideBar : Event()
        object ToggleFullscreen : Event()
    }

    companion object {
        /**
         * The saved-state key under which the selected subitem id is written on every assignment
         * and read back in init.
         */
        private const val SAVESTATE_SELECTED_SUBITEM_ID = "SAVESTATE_CURRENT_SUBITEM_ID"
        /**
         * 5000 ms; saved audio positions at or below this restart from 0.
         */
        private val MEDIA_POSITION_THRESHOLD = TimeUnit.SECONDS.toMillis(5)
    }
}
