package org.valnoria.ldssa.ux.content.item.web

import android.net.Uri
import android.text.Html
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import co.touchlab.kermit.Logger
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.webview.content.dto.VideoSourceDto
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.shared.model.webview.WebTouchDto
import org.valnoria.ldssa.shared.model.webview.WebTouchSource
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.content.item.deleteDownloadedVideo
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ext.toastLong
import org.valnoria.mobile.ext.LdsFileUtil

// ContentViewerViewModel: the page, taps and links, and the inline video controls

/**
 * The page the web view shows, with the display settings and the theme it is shown in.
 */
data class ContentViewerData(
    val contentData: ContentData,
    val contentDisplaySettings: ContentDisplayOptionsSettings?,
    val isSystemInDarkTheme: Boolean,
)

/**
 * Hands the rendered page to the web view's data flow.
 */
fun ContentViewerViewModel.showContent(contentData: ContentData) {
    contentDataFlow.value = contentData
}

/**
 * Waits for the page, then pairs it with the settings; each change of settings or theme gives a
 * new value for the web view.
 */
suspend fun ContentViewerViewModel.createWebContentSettings(
    contentDisplaySettings: Any?,
    isSystemInDarkTheme: Boolean,
): ContentViewerData =
    ContentViewerData(contentDataFlow.filterNotNull().first(), contentDisplaySettings as ContentDisplayOptionsSettings?, isSystemInDarkTheme)

/**
 * Routes a single tap by its source. Taps with no usable id send nothing.
 */
suspend fun ContentViewerViewModel.onClick(webTouchDto: WebTouchDto) {
    val id = webTouchDto.ids.firstOrNull()?.id
    when (webTouchDto.touchSource) {
        WebTouchSource.LINK -> onLinkClick(webTouchDto, false)
        WebTouchSource.REF -> {
            if (id.isNullOrBlank()) return
            // When footnotes are hidden, a reference tap does nothing.
            if (!settingsRepository.devicePreferenceDataSource.hideFootnotesPref.flow.first()) {
                webViewEventChannel.sendAsync(WebViewEvent.OnRefClick(id))
            }
        }
        WebTouchSource.IMAGE -> if (!id.isNullOrBlank()) webViewEventChannel.sendAsync(WebViewEvent.ShowImage(ImageAssetId(id)))
        WebTouchSource.VIDEO -> inlineVideo(id)?.let { playVideo(it) }
        WebTouchSource.VIDEO_DOWNLOAD -> inlineVideo(id)?.let { downloadVideo(it) }
        WebTouchSource.MARGIN_INDICATOR -> selectMarginIndicator(webTouchDto)
        // An inline note opens in the note screen.
        WebTouchSource.INLINE_NOTE -> if (!id.isNullOrBlank()) ContentViewerViewModelEditInlineNote(this, AnnotationId(id)).openNote()
        else -> Logger.w { "Unhandled single tap event [${webTouchDto.touchSource}]" }
    }
}

/**
 * A tap on one or more margin indicators: a lone associated item or a lone annotation opens in the
 * sidebar; any other mix (the associated items sorted by title) is sent as one list.
 */
internal suspend fun ContentViewerViewModel.selectMarginIndicator(webTouchDto: WebTouchDto) {
    val associatedItems = mutableListOf<HighlightInfoDto>()
    val annotationIds = mutableListOf<AnnotationId>()

    // Each id is matched by its type string against the associated media types. Any other type
    // is an annotation id.
    webTouchDto.ids.forEach { webTouchIdDto ->
        val id = webTouchIdDto.id
        when (webTouchIdDto.type) {
            MarginIndicatorDisplayType.ASSOCIATED_VIDEO.toString() -> {
                val title = contentRepository.getAssociatedVideoByVideoIdAndSubitemIdAsRelatedContent(itemId, subitemId, VideoAssetId(id))?.title ?: ""
                associatedItems.add(HighlightInfoDto(id, title, MarginIndicatorDisplayType.ASSOCIATED_VIDEO))
            }
            MarginIndicatorDisplayType.ASSOCIATED_TEXT.toString() -> {
                associatedItems.add(HighlightInfoDto(id, "", MarginIndicatorDisplayType.ASSOCIATED_TEXT))
            }
            MarginIndicatorDisplayType.ASSOCIATED_IMAGE.toString() -> {
                val title = contentRepository.getAssociatedImageByIdAndSubitemId(itemId, subitemId, ImageAssetId(id))?.title ?: ""
                associatedItems.add(HighlightInfoDto(id, title, MarginIndicatorDisplayType.ASSOCIATED_IMAGE))
            }
            else -> annotationIds.add(AnnotationId(id))
        }
    }
    associatedItems.sortBy { it.text }

    when {
        associatedItems.size == 1 && annotationIds.isEmpty() -> {
            val associatedItem = associatedItems.first()
            when (associatedItem.displayType) {
                MarginIndicatorDisplayType.ASSOCIATED_VIDEO ->
                    webViewEventChannel.sendAsync(WebViewEvent.ShowAssociatedVideoInSidebar(locale, itemId, subitemId, VideoAssetId(associatedItem.associatedId)))
                MarginIndicatorDisplayType.ASSOCIATED_IMAGE ->
                    webViewEventChannel.sendAsync(WebViewEvent.ShowAssociatedImageInSidebar(itemId, subitemId, ImageAssetId(associatedItem.associatedId)))
                MarginIndicatorDisplayType.ASSOCIATED_TEXT ->
                    webViewEventChannel.sendAsync(
                        WebViewEvent.ShowAssociatedTextMarginIndicatorSnippetInSidebar(locale, itemId, subitemId, associatedItem, AssociatedTextId(associatedItem.associatedId))
                    )
                else -> {}
            }
        }
        annotationIds.size == 1 && associatedItems.isEmpty() ->
            webViewEventChannel.sendAsync(WebViewEvent.ShowAnnotationInSidebar(annotationIds.first(), subitemId))
        else ->
            webViewEventChannel.sendAsync(
                WebViewEvent.OnClickMultipleMarginIndicators(createDtoAnnotationListFromAnnotationIds(annotationIds), associatedItems)
            )
    }
}

private fun ContentViewerViewModel.inlineVideo(videoId: String?): InlineVideoDto? =
    (inlineVideos as? List<*>)?.filterIsInstance<InlineVideoDto>()?.firstOrNull { it.videoId?.value == videoId }

/**
 * A link to another page opens it (in a new screen when asked); a link into this page scrolls to
 * its paragraph; image links show the image; anything else is shown as a uri.
 */
suspend fun ContentViewerViewModel.onLinkClick(webTouchDto: WebTouchDto, newScreen: Boolean) {
    val uri = webTouchDto.uri
    when {
        uri.startsWith("gospellibrary") -> {
            // A uri that cannot be parsed gives a null path, which never matches the subitem uri.
            val destinationPath = try {
                URI(uri).path
            } catch (se: URISyntaxException) {
                Logger.e("Failed to parse uri [$uri]", se)
                null
            }
            if (subitemUri != destinationPath) {
                if (newScreen) {
                    webViewEventChannel.sendAsync(WebViewEvent.ShowUri(uri))
                } else {
                    webViewEventChannel.sendAsync(WebViewEvent.OnLinkClick(webTouchDto.text.trim(), subitemUri, uri, locale))
                }
            } else {
                val aid = uriUtil.getScrollToParagraphAidFromUri(itemId, subitemId, uri)
                webViewEventChannel.sendAsync(WebViewEvent.ClearFindOnPageMatches)
                if (aid != null) {
                    val matches = uriUtil.findAidsByUri(itemId, subitemId, uri, false, true)
                    webViewEventChannel.sendAsync(WebViewEvent.ScrollToParagraphByAid(aid, matches.map { it.value }))
                } else {
                    // With no '#', substringAfterLast returns the whole uri.
                    webViewEventChannel.sendAsync(WebViewEvent.ScrollToParagraph(uri.substringAfterLast("#")))
                }
            }
        }
        uri.startsWith("gl://image") -> {
            Uri.parse(uri).getQueryParameter("id")?.let {
                webViewEventChannel.sendAsync(WebViewEvent.ShowImage(ImageAssetId(it)))
            }
        }
        else -> webViewEventChannel.sendAsync(WebViewEvent.ShowUri(uri))
    }
}

/**
 * Opens the playlists to add this subitem's audio to one.
 */
fun ContentViewerViewModel.onAddAudioPlaylistClick(mediaId: String?) {
    dialogUiStateFlow.value = null
    navigate(PlaylistsRoute.createRoute(addToPlaylistMode = true, locale = locale, itemId = itemId, subitemId = subitemId).asNavRoute(), false)
}

/**
 * A long press starts the web view's own text selection; the page reports it through
 * onWebSelectionChangeDataReceived. Until then no popup is shown.
 */
suspend fun ContentViewerViewModel.requestSelection() {
    setHighlightPopupVisible(highlightPopupVisibleFlow.value.copy(visible = false))
}

/**
 * Plays the video, the downloaded file when there is one. Without a download or a connection,
 * nothing is queued.
 */
fun ContentViewerViewModel.playVideo(video: InlineVideoDto) {
    viewModelScope.launch {
        val title = (contentRepository.getTitleByItemId(itemId) ?: "").removeHtml()
        // A missing id falls back to "-1" for both the file lookup and the media id.
        val videoId = video.videoId ?: VideoAssetId("-1")
        val file = mediaUtil.fileUtil.getVideoFile(videoId)
        val localVideoAvailable = mediaUtil.fileSystem.exists(file)
        val localVideoPath = file.toString()
        val videoSources = videoUtil.getSourcesFromInlineVideoDto(video)
        val localUrl = when {
            localVideoAvailable -> localVideoPath
            else -> {
                // Prefer an HLS source, then the first non-HLS source narrower than 720, else the first source
                var index = videoSources.indexOfFirst { videoUtil.isSourceHLS(it) }
                if (index == -1) {
                    index = videoSources.indexOfFirst { (it.width?.toIntOrNull() ?: 0) < 720 && !videoUtil.isSourceHLS(it) }.coerceAtLeast(0)
                }
                videoSources.getOrNull(index)?.url
            }
        }
        val videoFileDownloadDto = videoUtil.getVideoDownloadInfo(videoSources)
        val startMs = video.startTime?.inWholeMilliseconds ?: -1L
        val endMs = video.endTime?.inWholeMilliseconds ?: -1L
        val mimeType = when (localVideoAvailable) {
            true -> "video/mp4"
            false -> mediaUtil.mimeTypeUtil.getMimeType(localUrl ?: "")
        }
        val metadata = bundleOf(
            "mediaType" to "VIDEO",
            "locale" to locale.value,
            "langBcp47" to mediaUtil.languageRepository.getLangBcp47ByLocaleIso3(locale)?.value,
            "itemId" to itemId.value,
            "subitemId" to subitemId.value,
            "downloaded" to localVideoAvailable,
            "downloadedUrl" to localVideoPath,
            "downloadUrl" to videoFileDownloadDto?.downloadUrl,
            "mimeType" to mimeType,
            "fileSize" to videoFileDownloadDto?.size,
            "startTime" to startMs,
            "endTime" to endMs,
            "sources" to mediaUtil.json.encodeToString(ListSerializer(VideoSourceDto.serializer()), video.sources.orEmpty()),
        )
        val videoMetadata = MediaMetadata.Builder().apply {
            setTitle(Html.fromHtml(video.title ?: "", Html.FROM_HTML_MODE_LEGACY).toString())
            setSubtitle(title)
            setExtras(metadata)
        }.build()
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
            setMediaId(videoId.value)
            if (clipped) {
                setClippingConfiguration(clipping)
            }
            setMediaMetadata(videoMetadata)
            localUrl?.let { setUri(it) }
        }.build()
        val downloaded = downloadRepository.isVideoDownloaded(videoId)
        if (!downloaded && !networkUtil.isConnected(true)) {
            appScope.launch(mainDispatcher) {
                application.toastLong(R.string.network_required)
            }
            return@launch
        }
        mediaManager.setMediaItemList(0, listOf(mediaItem))
        navigate(InternalIntents.showVideoPlayerIntent(application), null, false)
    }
}

/**
 * Asks before queueing the download; the message is the subitem title and the download size.
 */
fun ContentViewerViewModel.downloadVideo(video: InlineVideoDto) {
    val videoId = video.videoId ?: return
    viewModelScope.launch {
        val subitemTitle = contentRepository.getSubitemTitle(itemId, subitemId).orEmpty()
        val downloadInfo = videoUtil.getVideoDownloadInfo(videoUtil.getSourcesFromInlineVideoDto(video))
        if (downloadInfo == null) {
            Logger.e { "Failed to find video download url for itemId [${itemId.value}] subItemId [${subitemId.value}]" }
            return@launch
        }
        val dialogText = "$subitemTitle\n${LdsFileUtil.byteCountToDisplaySize(downloadInfo.size)}"
        dialogUiStateFlow.value = MessageDialogUiState(
            title = { stringResource(R.string.download_video) },
            text = { dialogText },
            confirmButtonText = { stringResource(R.string.soh_download) },
            onConfirm = {
                dialogUiStateFlow.value = null
                downloadManager.downloadVideo(locale, itemId, subitemId, downloadInfo.url, videoId, video.title ?: subitemTitle)
            },
            onDismiss = { dialogUiStateFlow.value = null },
            onDismissRequest = { dialogUiStateFlow.value = null },
        )
    }
}

/**
 * Stops the video's queued download, if one is queued.
 */
fun ContentViewerViewModel.cancelVideoDownload(videoAssetId: VideoAssetId) {
    viewModelScope.launch {
        val androidDownloadId = downloadRepository.glDatabase.downloadQueueItemDao().findAndroidDownloadIdByVideoIdFlow(videoAssetId).first()
            ?: return@launch
        downloadManager.cancelDownload(androidDownloadId)
    }
}

/**
 * Asks before removing the downloaded video.
 */
fun ContentViewerViewModel.deleteVideoDownload(videoAssetId: VideoAssetId) {
    dialogUiStateFlow.value = MessageDialogUiState(
        title = { stringResource(R.string.soh_removeDownload) },
        text = { stringResource(R.string.ldss_removeDownloadMessage) },
        confirmButtonText = { stringResource(R.string.yes) },
        onConfirm = {
            dialogUiStateFlow.value = null
            viewModelScope.launch { deleteDownloadedVideo(videoAssetId) }
        },
        onDismiss = { dialogUiStateFlow.value = null },
        onDismissRequest = { dialogUiStateFlow.value = null },
    )
}
