/*
 * Drives a sidebar panel for one associated video: it loads the video record, starts playback
 * through the playlist manager, and starts, removes or cancels its download. Results reach the
 * view as events posted from coroutines launched in viewModelScope. setAssociatedVideoInformation
 * should be called first, because it stores the item id that playback, the download prompt and the
 * download controls all reuse. LiveData for each video's install progress and downloaded state is
 * cached in two maps keyed by video id.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.dbtools.android.room.RoomLiveData
import org.dbtools.android.room.tableChangeReferences
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.media.exomedia.data.video.SubitemVideoItem
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ContentItemUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.livedata.SingleLiveEvent
import timber.log.Timber

class SidebarAssociatedVideoViewModel(
    private val contentRepository: ContentRepository,
    private val playlistManager: PlaylistManager,
    private val downloadManager: GLDownloadManager,
    private val downloadRepository: DownloadRepository,
    private val videoUtil: VideoUtil,
    private val contentItemUtil: ContentItemUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val glDatabaseWrapper: GlDatabaseWrapper
) : BaseViewModel<SidebarAssociatedVideoViewModel.Event>() {

    val displayAssociatedVideoEvent = SingleLiveEvent<AssociatedVideo>()
    val playVideoEvent = SingleLiveEvent<VideoInformation>()
    val promptDownloadVideoEvent = SingleLiveEvent<VideoDownloadInformation>()

    /**
     * Filled only by setupVideoControlsForDownload, at most one entry per video id, so the view
     * can look up the same LiveData on each bind without starting a new query.
     */
    val videoInstallationProgressLiveDataMap = mutableMapOf<String, LiveData<InstallProgress?>>()
    val installedVideosLiveDataMap = mutableMapOf<String, LiveData<Boolean>>()

    /**
     * Set by setAssociatedVideoInformation, and read by later methods that need an item id instead
     * of taking one as a parameter.
     */
    private var currentItemId = ""

    /**
     * Stores the item id before the load is launched, so calls made afterwards see the new id.
     */
    fun setAssociatedVideoInformation(itemId: String, subitemId: String, videoId: String) {
        currentItemId = itemId
        loadAssociatedVideo(itemId, subitemId, videoId)
    }

    /**
     * The repository lookup runs in a coroutine, and its result is posted to
     * displayAssociatedVideoEvent rather than returned.
     */
    private fun loadAssociatedVideo(itemId: String, subitemId: String, videoId: String) = viewModelScope.launch {
        val associatedVideo = contentRepository.getAssociatedVideoByVideoIdAndSubitemId(itemId, subitemId, videoId)
        displayAssociatedVideoEvent.postValue(associatedVideo)
    }

    fun playVideo(associatedVideo: AssociatedVideo) = viewModelScope.launch {
        // A missing subitem URI becomes an empty string, so the analytics call below always
        // receives a non-null url.
        val url = contentRepository.getSubitemUri(currentItemId, associatedVideo.subitemId) ?: ""

        analyticsUtil.logAssociatedContentViewed(Analytics.AssociatedContentViewed.Type.VIDEO, associatedVideo.id, url)

        val videoSources = videoUtil.getSourcesFromAssociatedVideo(associatedVideo)
        // The subitem title reuses the video title, with a null title becoming an empty string.
        val videoItem = SubitemVideoItem(
            videoId = associatedVideo.id,
            videoTitle = associatedVideo.title,
            videoImageUrls = associatedVideo.stillImageRenditions,
            itemId = currentItemId,
            subitemId = associatedVideo.subitemId,
            subitemTitle = associatedVideo.title ?: "",
            videoMediaSources = videoSources
        )
        // Builds a one-item playlist starting at index 0 and sets its id. The event is posted
        // last, so the view is told to play only after the playlist is set.
        playlistManager.setParameters(listOf(videoItem), 0)
        playlistManager.setPlaylistId(videoItem.itemId, videoItem.subitemId)

        playVideoEvent.postValue(VideoInformation(videoItem.itemId, videoItem.subitemId, videoItem.videoId))
    }

    /**
     * Passes the fields of a VideoDownloadInformation, such as the one promptDownloadVideo posts,
     * to the download manager unchanged. It runs directly, with no coroutine.
     */
    fun downloadVideo(videoDownloadInformation: VideoDownloadInformation) {
        downloadManager.downloadVideo(
            itemId = videoDownloadInformation.itemId,
            subitemId = videoDownloadInformation.subitemId,
            url = videoDownloadInformation.url,
            videoId = videoDownloadInformation.videoId,
            videoTitle = videoDownloadInformation.title
        )
    }

    fun promptDownloadVideo(associatedVideo: AssociatedVideo) = viewModelScope.launch {
        val videoSources = videoUtil.getSourcesFromAssociatedVideo(associatedVideo)
        val videoDownloadInfo = videoUtil.getVideoDownloadInfo(videoSources)
        // With no usable download source, the method logs the error and posts nothing, so no
        // prompt is shown.
        if (videoDownloadInfo == null) {
            Timber.e("Failed to find video download url for videoid [${associatedVideo.id}]")
            return@launch
        }

        // The prompt text puts the title on the first line and the readable file size on the
        // second.
        val description = "${associatedVideo.title}\n${LdsFileUtil.byteCountToDisplaySize(videoDownloadInfo.size)}"
        val videoDownloadInformation = VideoDownloadInformation(
            itemId = currentItemId,
            subitemId = associatedVideo.subitemId,
            url = videoDownloadInfo.downloadUrl,
            videoId = associatedVideo.id,
            title = associatedVideo.title ?: "",
            description = description
        )

        promptDownloadVideoEvent.postValue(videoDownloadInformation)
    }

    fun removeVideo(videoId: String) = viewModelScope.launch {
        // Does nothing when no downloaded video is recorded for this id.
        val downloadedVideo = downloadRepository.getDownloadedVideo(videoId) ?: return@launch
        downloadRepository.deleteDownloadedVideo(downloadedVideo)
    }

    fun cancelVideoDownload(videoId: String) = viewModelScope.launch {
        // When no download id is found, 0L is still passed to cancelDownload.
        val videoDownloadId = downloadRepository.getAndroidDownloadIdByVideoId(videoId) ?: 0L
        downloadManager.cancelDownload(videoDownloadId)
    }

    fun setupVideoControlsForDownload(videoId: String) {
        if (!videoInstallationProgressLiveDataMap.containsKey(videoId)) {
            // The progress LiveData is bound to the currentItemId at creation, and existing
            // entries are kept if the item id later changes.
            videoInstallationProgressLiveDataMap[videoId] =
                contentItemUtil.getInstallStatusLiveData(currentItemId, videoId = videoId)
        }
        if (!installedVideosLiveDataMap.containsKey(videoId)) {
            // re-query whenever the DownloadedVideo table changes
            installedVideosLiveDataMap[videoId] = RoomLiveData.toLiveData(
                listOf(glDatabaseWrapper.database.tableChangeReferences("DownloadedVideo"))
            ) {
                // Runs on each change notification and returns whether this video id is now
                // downloaded.
                downloadRepository.isVideoDownloaded(videoId)
            }
        }
    }

    /**
     * Serves only as BaseViewModel's type argument; this view model sends its outputs through the
     * SingleLiveEvent fields.
     */
    sealed class Event
}
