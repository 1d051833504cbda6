/*
 * Backs a sidebar that lists content related to one subitem, or to a set of highlights in it, and
 * turns taps on that list into one-shot UI events. A call to setRelatedContentData stores the
 * current item, subitem and highlights in relatedContentData. relatedContentList switches on that
 * value to a repository flow run on the IO dispatcher. The click and prompt handlers read the same
 * stored value for the item id, log analytics and post to the SingleLiveEvent fields. The video
 * helpers start playback through playlistManager, or start, cancel or remove downloads and keep
 * per-video status LiveData.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.list
import kotlinx.serialization.json.Json
import org.dbtools.android.room.RoomLiveData
import org.dbtools.android.room.tableChangeReferences
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.media.exomedia.data.VideoSource
import org.valnoria.ldssa.media.exomedia.data.video.SubitemVideoItem
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager
import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.RelatedContentListItem
import org.valnoria.ldssa.model.repository.SideBarRepository
import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto
import org.valnoria.ldssa.model.webview.content.dto.VideoRenditionsDto
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ContentItemUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SideBarRelatedContentItemData
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent
import timber.log.Timber

class SideBarRelatedContentViewModel(
    sideBarRepository: SideBarRepository,
    private val json: Json,
    var playlistManager: PlaylistManager,
    private val downloadManager: GLDownloadManager,
    private val downloadRepository: DownloadRepository,
    private val videoUtil: VideoUtil,
    private val contentItemUtil: ContentItemUtil,
    private val contentRepository: ContentRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val glDatabaseWrapper: GlDatabaseWrapper
) : BaseViewModel<SideBarRelatedContentViewModel.Event>() {

    /**
     * Single source of truth for which sidebar is shown. It is null until setRelatedContentData
     * runs, and every click handler reads its itemId and subitemId, falling back to an empty item
     * id or doing nothing while it is unset.
     */
    private val relatedContentData = MutableLiveData<RelatedContentData>()

    // Video Support
    val videoInstallationProgressLiveDataMap = mutableMapOf<String, LiveData<InstallProgress?>>()
    val installedVideosLiveDataMap = mutableMapOf<String, LiveData<Boolean>>()

    /**
     * Each SingleLiveEvent below carries one UI action posted by the handlers further down.
     */
    val showRelatedContentItemEvent = SingleLiveEvent<SideBarRelatedContentItemData>()
    val showAnnotationEvent = SingleLiveEvent<AnnotationInformation>()
    val showImageEvent = SingleLiveEvent<ImageInformation>()
    val playVideoEvent = SingleLiveEvent<VideoInformation>()
    val showTextEvent = SingleLiveEvent<TextInformation>()
    val promptDownloadVideoEvent = SingleLiveEvent<VideoDownloadInformation>()
    val promptRemoveVideoEvent = SingleLiveEvent<String>()
    val promptCancelDownloadVideoEvent = SingleLiveEvent<String>()
    val updateActivityWithSidebarDataEvent = SingleLiveEvent<String>()

    /**
     * Read when relatedContentList switches, so it must be set before relatedContentData changes.
     * setRelatedContentData does this in that order.
     */
    var languageId: Long = 1

    /**
     * Each new relatedContentData value drops the previous source and starts a new flow. A null
     * value yields an absent LiveData that emits nothing.
     */
    val relatedContentList: LiveData<RelatedContentListData> = Transformations.switchMap(relatedContentData) { data ->
        data ?: return@switchMap AbsentLiveData.create<RelatedContentListData>()
        // Any non-null highlightList selects the highlight path, even an empty one, and the result
        // is flagged isFullRelatedContent = false. Only a null list loads the full related-content
        // list, flagged true.
        data.highlightList?.let {
            Timber.d("************* Loading Sidebar Related Highlights *************")

            // Sends the highlights serialized as a JSON array to the hosting screen before loading
            // starts.
            updateActivityWithSidebarDataEvent.postValue(json.stringify(HighlightInfoDto.serializer().list, it))
            sideBarRepository.loadRelatedHighlights(languageId, data.itemId, data.subitemId, it)
                .mapLatest { RelatedContentListData(false, it) }
                .flowOn(Dispatchers.IO)
                .asLiveData()
        } ?: run {
            Timber.d("************* Loading Sidebar Related Content [${data.itemId}, ${data.subitemId}] *************")

            sideBarRepository.loadRelatedContentList(languageId, data.itemId, data.subitemId)
                .mapLatest { RelatedContentListData(true, it) }
                .flowOn(Dispatchers.IO)
                .asLiveData()
        }
    }

    fun setRelatedContentData(
        languageId: Long,
        itemId: String,
        subitemId: String,
        highlightList: List<HighlightInfoDto>?
    ) {
        // RelatedContentData is a data class, so the check below compares itemId, subitemId and
        // highlightList by value.
        val sideBarData = RelatedContentData(itemId, subitemId, highlightList)

        // languageId is not part of RelatedContentData. A call that changes only the language
        // stores the new id but hits the early return, so it does not reload the list.
        this.languageId = languageId
        if (relatedContentData.value == sideBarData)
            return

        relatedContentData.value = sideBarData
    }

    /**
     * Wraps the clicked refId with the current item and subitem ids. Nothing is posted if no
     * sidebar data has been set.
     */
    fun onRelatedContentItemClicked(refId: String) {
        Timber.d("RefId Clicked: $refId")
        relatedContentData.value?.let {
            showRelatedContentItemEvent.postValue(SideBarRelatedContentItemData(it.itemId, it.subitemId, refId))
        }
    }

    fun onAnnotationItemClicked(annotationId: String) {
        Timber.d("Annotation Clicked: $annotationId")
        relatedContentData.value?.let {
            // Pairs the annotation with the current subitem, not with the item id.
            showAnnotationEvent.postValue(AnnotationInformation(annotationId, it.subitemId))
        }
    }

    fun onAssociatedImageClicked(associatedImage: AssociatedImage) = viewModelScope.launch {
        val itemId = relatedContentData.value?.itemId ?: ""
        // The subitem URI is looked up only for analytics. A missing item or subitem becomes an
        // empty string rather than stopping the event.
        val subitemUri = contentRepository.getSubitemUri(itemId, associatedImage.subitemId) ?: ""

        analyticsUtil.logAssociatedContentViewed(
            type = Analytics.AssociatedContentViewed.Type.IMAGE,
            id = associatedImage.id,
            subitemUri = subitemUri
        )

        showImageEvent.postValue(
            ImageInformation(associatedImage.title ?: "", associatedImage.imageRenditions)
        )
    }

    /**
     * playVideo itself launches its own coroutine, so this one only starts that inner launch and
     * returns.
     */
    fun onAssociatedVideoClicked(associatedVideo: AssociatedVideo) = viewModelScope.launch {
        playVideo(associatedVideo)
    }

    fun onAssociatedTextClicked(associatedText: AssociatedText) = viewModelScope.launch {
        val itemId = relatedContentData.value?.itemId ?: ""
        val subitemUri = contentRepository.getSubitemUri(itemId, associatedText.subitemId) ?: ""

        // The view is logged even when the text has no link information. In that case no event is
        // posted.
        analyticsUtil.logAssociatedContentViewed(
            type = Analytics.AssociatedContentViewed.Type.TEXT,
            id = associatedText.uri,
            subitemUri = subitemUri
        )

        associatedText.linkInformation?.let {
            showTextEvent.postValue(TextInformation(it.itemId, it.subitemId))
        }
    }

    fun playVideo(associatedVideo: AssociatedVideo) = viewModelScope.launch {
        val itemId = relatedContentData.value?.itemId ?: ""
        val subitemId = associatedVideo.subitemId
        val subitemUri = contentRepository.getSubitemUri(itemId, associatedVideo.subitemId) ?: ""

        analyticsUtil.logAssociatedContentViewed(
            type = Analytics.AssociatedContentViewed.Type.VIDEO,
            id = associatedVideo.id,
            subitemUri = subitemUri
        )

        // The HLS stream is always the first source, using an empty URL when hlsUrl is null.
        // Parsed renditions follow it in JSON order.
        val itemVideoList = mutableListOf(
            VideoSource(associatedVideo.hlsUrl ?: "", format = "hls")
        )
        associatedVideo.videoRenditions?.let {
            itemVideoList.addAll(
                json.parse(VideoRenditionsDto.serializer().list, it).map {
                    // size holds width then height as numbers that are truncated to whole values.
                    // For example, a size of [1280.0, 720.0] gives width "1280" and height "720".
                    // A size with fewer than two entries throws here.
                    VideoSource(url = it.url, type = it.type, width = it.size[0].toInt().toString(),
                        height = it.size[1].toInt().toString(), fileSize = it.fileSize.toString())
                }
            )
        }

        val subitemVideoItem = SubitemVideoItem(
            videoId = associatedVideo.id,
            videoTitle = associatedVideo.title,
            stillImageRenditions = associatedVideo.stillImageRenditions,
            itemId = relatedContentData.value?.itemId ?: "",
            subitemId = subitemId,
            subitemTitle = associatedVideo.title ?: "",
            videoList = itemVideoList
        )
        // Playback uses a one-item playlist that starts at index 0. The playlist id is set from
        // the same item and subitem before the play event is posted.
        playlistManager.setParameters(listOf(subitemVideoItem), 0)
        playlistManager.setPlaylistId(subitemVideoItem.itemId, subitemVideoItem.subitemId)
        playVideoEvent.postValue(VideoInformation(subitemVideoItem.itemId, subitemVideoItem.subitemId, subitemVideoItem.videoId))
    }

    fun downloadVideo(videoDownloadInformation: VideoDownloadInformation) {
        // Passes the fields of a confirmed prompt straight to the download manager. It is normally
        // called with the object that promptDownloadVideo posted.
        downloadManager.downloadVideo(videoDownloadInformation.itemId, videoDownloadInformation.subitemId, videoDownloadInformation.url, videoDownloadInformation.videoId, videoDownloadInformation.title)
    }

    fun promptDownloadVideo(associatedVideo: AssociatedVideo) = viewModelScope.launch {
        // The sources come from videoUtil here, not from the inline parsing in playVideo. If no
        // download URL can be chosen, the prompt is skipped and only an error is logged.
        val itemVideoList = videoUtil.getSourcesFromAssociatedVideo(associatedVideo)
        val downloadInfo = videoUtil.getVideoDownloadInfo(itemVideoList)
        if (downloadInfo == null) {
            Timber.e("Failed to find video download url for videoid [${associatedVideo.id}]")
            return@launch
        }

        // The prompt text is the title and a human-readable file size on two lines, such as a
        // title followed by "12 MB".
        val videoPromptContent = associatedVideo.title + "\n" + LdsFileUtil.byteCountToDisplaySize(downloadInfo.size)

        promptDownloadVideoEvent.postValue(
            VideoDownloadInformation(
                itemId = relatedContentData.value?.itemId ?: "",
                subitemId = associatedVideo.subitemId,
                url = downloadInfo.downloadUrl,
                videoId = associatedVideo.id,
                title = associatedVideo.title ?: "",
                promptContent = videoPromptContent
            )
        )
    }

    fun promptRemoveVideo(videoId: String) {
        promptRemoveVideoEvent.postValue(videoId)
    }

    fun removeVideo(videoId: String) = viewModelScope.launch {
        // Does nothing when the video has no downloaded record.
        val downloadedVideo = downloadRepository.getDownloadedVideo(videoId) ?: return@launch
        downloadRepository.deleteDownloadedVideo(downloadedVideo)
    }

    fun promptCancelDownloadVideo(videoId: String) {
        promptCancelDownloadVideoEvent.postValue(videoId)
    }

    fun cancelVideoDownload(videoId: String) = viewModelScope.launch {
        // When no Android download id is stored for the video, 0 is passed to cancelDownload.
        val downloadId = downloadRepository.getAndroidDownloadIdByVideoId(videoId) ?: 0L
        downloadManager.cancelDownload(downloadId)
    }

    // Video Support

    fun setupVideoControlsForDownload(videoId: String) {
        // The install-progress LiveData is built once per video, using the item id current at that
        // first call. Later calls for the same video reuse it, even if the sidebar has moved to
        // another item.
        if (!videoInstallationProgressLiveDataMap.containsKey(videoId)) {
            val itemId = relatedContentData.value?.itemId ?: ""
            videoInstallationProgressLiveDataMap[videoId] = contentItemUtil.getInstallStatusLiveData(itemId, videoId = videoId)
        }

        if (!installedVideosLiveDataMap.containsKey(videoId)) {
            // Re-runs isVideoDownloaded whenever the DownloadedVideo table changes, so the
            // installed flag follows downloads and deletions made anywhere in the database.
            installedVideosLiveDataMap[videoId] = RoomLiveData.toLiveData(
                listOf(
                    tableChangeReferences(glDatabaseWrapper.database, "DownloadedVideo")
                )
            ) {
                downloadRepository.isVideoDownloaded(videoId)
            }
        }
    }

    sealed class Event


    data class AnnotationInformation(val annotationId: String, val subitemId: String)
    data class ImageInformation(val title: String, val imageRenditions: ImageRenditions?)
    data class VideoInformation(val itemId: String, val subitemId: String, val videoId: String)
    data class TextInformation(val itemId: String, val subitemId: String)
    /**
     * promptContent is shown in the download prompt. The other fields are what downloadVideo needs
     * once the user confirms.
     */
    data class VideoDownloadInformation(val itemId: String, val subitemId: String, val url: String, val videoId: String, val title: String, val promptContent: String)

    /**
     * Equality of this class is what lets setRelatedContentData ignore a repeated call with the
     * same item, subitem and highlights.
     */
    data class RelatedContentData(
        val itemId: String,
        val subitemId: String,
        val highlightList: List<HighlightInfoDto>?
    )

    /**
     * isFullRelatedContent is true for the full related-content list and false for the list built
     * from highlights.
     */
    data class RelatedContentListData(val isFullRelatedContent: Boolean, val relatedContentList: List<RelatedContentListItem>)
}
