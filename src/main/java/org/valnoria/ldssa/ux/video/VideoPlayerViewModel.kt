/*
 * Holds the video player screen's UI state as flows: toolbar info, a wake-lock flag, pending
 * download-prompt data and the quality picker. The internal mutable flows are written from
 * elsewhere in the module, and the public properties are what observers collect. The quality
 * picker reads a JSON "sources" string from the current media item's metadata extras, decodes and
 * sorts it, then publishes the list and the visibility flag. Choosing an entry calls
 * updateCurrentVideoQuality, which hides the picker and swaps the playing item's uri.
 */
package org.valnoria.ldssa.ux.video

import android.net.Uri
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.model.webview.content.dto.VideoSourceDto
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.media.cast.CastManager

class VideoPlayerViewModel @Inject constructor(
    internal val mediaManager: MediaManager,
    internal val analytics: Analytics,
    private val contentRepository: ContentRepository,
    internal val castManager: CastManager,
    private val json: Json,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) : ViewModel() {

    /**
     * Starts as an all-null NavBarInfo until something in the module sets it.
     */
    internal val _mainToolbarTitleFlow = MutableStateFlow(NavBarInfo(null, null, null))
    val mainToolbarTitleFlow: StateFlow<NavBarInfo>
        get() = _mainToolbarTitleFlow

    internal val _wakeLockFlow = MutableStateFlow(false)
    val wakeLockFlow: StateFlow<Boolean> = _wakeLockFlow.asStateFlow()

    internal val _promptDownloadVideoStateFlow = MutableStateFlow<VideoDownloadData?>(null)
    val promptDownloadVideoStateFlow
        get() = _promptDownloadVideoStateFlow

    internal val _showQualityOptionsFlow = MutableStateFlow(false)
    private val _qualityItemsFlow = MutableStateFlow<List<VideoSourceDto>>(emptyList())
    val openQualityOptionsFlow = _showQualityOptionsFlow.asStateFlow()
    val qualityItemsFlow = _qualityItemsFlow.asStateFlow()
    /**
     * With no current item, or no "sources" extra, the list is cleared and the picker stays hidden
     * even if show is true. Malformed JSON throws from decodeFromString before either flow
     * changes.
     */
    fun showQualityOptions(show: Boolean) {
        val mediaItem = mediaManager.currentMediaItem()
        val sources = mediaItem?.mediaMetadata?.extras?.getString("sources")
        if (sources == null) {
            _qualityItemsFlow.value = emptyList()
            _showQualityOptionsFlow.value = false
            return
        }

        val videoSources = json.decodeFromString<HashSet<VideoSourceDto>>(sources)
        // A null height sorts as 0, so heights 720, null and 1080 come out as 1080, 720, null.
        _qualityItemsFlow.value = videoSources.sortedByDescending { it.height?.toInt() ?: 0 }
        _showQualityOptionsFlow.value = show
    }

    fun dismissQualityOptions() {
        _showQualityOptionsFlow.value = false
    }

    /**
     * Closes the quality options and plays the chosen source in place of the current item, from
     * the same position. A source with no url, or no item playing, only closes the options.
     */
    fun updateCurrentVideoQuality(videoSourceDto: VideoSourceDto) {
        dismissQualityOptions()
        val url = videoSourceDto.url ?: return
        val player = mediaManager.currentPlayer() ?: return
        val currentMediaItem = player.currentMediaItem ?: return
        // Only the uri changes; buildUpon keeps the rest of the current item.
        val mediaItem = currentMediaItem.buildUpon().setUri(Uri.parse(url)).build()
        // Read before the replace, so the new source resumes where the old one was.
        val contentPosition = player.contentPosition
        player.replaceMediaItem(player.currentMediaItemIndex, mediaItem)
        // The same index is passed because replaceMediaItem keeps the item at that position, and
        // prepare lets an idle or failed player load the new uri.
        player.seekTo(player.currentMediaItemIndex, contentPosition)
        player.prepare()
    }

    /**
     * Everything a download prompt needs: where the content lives, the video url and asset id, a
     * title, and the text to show.
     */
    data class VideoDownloadData(
        val locale: LocaleIso3,
        val itemId: ItemId,
        val subitemId: SubitemId,
        val url: String,
        val videoId: VideoAssetId?,
        val title: String?,
        val promptContent: String,
    )
}
