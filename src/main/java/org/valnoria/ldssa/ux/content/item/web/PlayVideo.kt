/*
 * Builds a Media3 MediaItem for an inline video and hands it to the media manager for playback,
 * inside a view-model coroutine. An existing local file is preferred over a remote source. The
 * chosen URI, MIME type, clip range and download details are packed into metadata extras. Playback
 * is dropped with a toast when the video is not downloaded and there is no connection.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.text.Html
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.model.webview.content.dto.VideoSourceDto
import org.valnoria.ldssa.util.ext.removeHtml

fun ContentItemWebViewModel.playVideo(video: InlineVideoDto) {
    viewModelScope.launch {
        val title = (contentRepository.getTitleByItemId(itemId) ?: "").removeHtml()
        val videoUtil = mediaUtil.videoUtil
        val videoId = video.videoId ?: "-1"
        val file = mediaUtil.fileUtil.getVideoFile(videoId)
        val localVideoAvailable = file.exists()
        val localVideoPath = file.absolutePath
        val videoSources = videoUtil.getSourcesFromInlineVideoDto(video)
        val localUrl = when {
            localVideoAvailable -> localVideoPath
            else -> {
                // Prefer an HLS source, then the first non-HLS source narrower than 720, else the first source
                var index = videoSources.indexOfFirst { videoUtil.isSourceHLS(it) }
                if (index == -1) {
                    // A missing or non-numeric width counts as 0, so such a source qualifies; if
                    // none qualifies, -1 is coerced to 0. Example: widths 1280 then 640 pick index
                    // 1.
                    index = videoSources.indexOfFirst { (it.width?.toIntOrNull() ?: 0) < 720 && !videoUtil.isSourceHLS(it) }.coerceAtLeast(0)
                }
                // getOrNull gives a null URL when the source list is empty, which leaves the
                // MediaItem without a URI.
                videoSources.getOrNull(index)?.url
            }
        }

        val videoFileDownloadDto = videoUtil.getVideoDownloadInfo(videoSources)
        // -1 marks an absent start or end time and is checked below to decide whether clipping
        // applies.
        val startMs = video.startTime?.inWholeMilliseconds ?: -1L
        val endMs = video.endTime?.inWholeMilliseconds ?: -1L
        val mimeType = when (localVideoAvailable) {
            true -> "video/mp4"
            false -> mediaUtil.mimeTypeUtil.getMimeType(localUrl ?: "")
        }
        val metadata = bundleOf(
            "mediaType" to "VIDEO",
            "locale" to locale,
            "langBcp47" to mediaUtil.metadataExtras(locale),
            "itemId" to itemId,
            "subitemId" to subitemId,
            "downloaded" to localVideoAvailable,
            "downloadedUrl" to localVideoPath,
            "downloadUrl" to videoFileDownloadDto?.downloadUrl,
            "mimeType" to mimeType,
            "fileSize" to videoFileDownloadDto?.fileSize,
            "startTime" to startMs,
            "endTime" to endMs,
            "sources" to mediaUtil.json.encodeToString(ListSerializer(VideoSourceDto.serializer()), video.sources.orEmpty())
        )
        val videoMetadata = MediaMetadata.Builder().apply {
            setTitle(Html.fromHtml(video.title ?: "", Html.FROM_HTML_MODE_LEGACY).toString())
            setSubtitle(title)
            setExtras(metadata)
        }.build()
        // Set only when a bound is given, so a video with neither time gets no clipping
        // configuration at all.
        var clipped = false
        val clipping = MediaItem.ClippingConfiguration.Builder().apply {
            if (startMs != -1L) {
                setStartPositionMs(startMs)
                clipped = true
            }
            if (endMs != -1L) {
                setEndPositionMs(endMs)
                clipped = true
            }
        }.build()
        val mediaItem = MediaItem.Builder().apply {
            setMediaId(videoId)
            if (clipped) {
                setClippingConfiguration(clipping)
            }
            setMediaMetadata(videoMetadata)
            localUrl?.let { setUri(it) }
        }.build()
        // Download state comes from the repository, not from the file check above, and
        // connectivity is checked only when it reports not downloaded.
        val downloaded = downloadRepository.isVideoDownloaded(videoId)
        if (!downloaded && !networkUtil.isConnected(true)) {
            // The toast runs on the main dispatcher in the app scope, outside this view-model
            // coroutine.
            appScope.launch(mainDispatcher) {
                showNetworkRequiredToast()
            }
            return@launch
        }
        mediaManager.setMediaItemList(0, listOf(mediaItem))
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.PlayVideo(downloaded))
    }
}
