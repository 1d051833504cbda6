/*
 * Asks the user whether to download an inline video. It finds the video among the model's inline
 * videos, works out a download URL and size from the video's sources, and sends a
 * PromptDownloadVideo event. An unknown video id returns silently, and missing download info is
 * logged as an error.
 */
package org.valnoria.ldssa.ux.content.item.web

import co.touchlab.kermit.Logger
import org.valnoria.mobile.ext.LdsFileUtil

internal suspend fun promptDownloadVideo(videoId: String, model: ContentItemWebViewModel) {
    val videoDto = model.inlineVideos.firstOrNull { it.videoId == videoId } ?: return

    // A null title becomes an empty string, so the event still gets a title value.
    val subitemTitle = model.contentRepository.getSubitemTitle(itemId = model.itemId, subitemId = model.subitemId).orEmpty()

    val downloadInfo = model.videoUtil.getVideoDownloadInfo(model.videoUtil.getSourcesFromInlineVideoDto(videoDto))
    if (downloadInfo == null) {
        Logger.e { "Failed to find video download url for itemId [${model.itemId}] subItemId [${model.subitemId}]" }
        return
    }

    // totalVideoSize joins the subitem title and the readable byte size with a newline, putting
    // them on separate lines.
    model._eventChannel.sendAsync(
        ContentItemWebViewModel.Event.PromptDownloadVideo(
            locale = model.locale,
            itemId = model.itemId,
            subitemId = model.subitemId,
            videoUrl = downloadInfo.url,
            videoId = videoId,
            subitemTitle = subitemTitle,
            totalVideoSize = "$subitemTitle\n" + LdsFileUtil.byteCountToDisplaySize(downloadInfo.size)
        )
    )
}
