/*
 * Starts playback of an associated video: logs a Viewed analytic, builds a source list with the
 * HLS URL first and then any renditions decoded from a JSON string, and passes the list to the
 * media manager.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import kotlinx.serialization.builtins.ListSerializer
import org.valnoria.ldssa.analytics.Analytic.AssociatedContent.Viewed
import org.valnoria.ldssa.analytics.AnalyticsAssociatedContentType
import org.valnoria.ldssa.media.data.VideoSource
import org.valnoria.ldssa.model.domain.content.RelatedContent.AssociatedVideo
import org.valnoria.ldssa.model.webview.content.dto.VideoRenditionsDto

private suspend fun SidebarViewModel.playVideo(associatedVideo: AssociatedVideo) {
    val sourceUri = contentRepository.getSubitemUri(itemId, associatedVideo.subitemId).orEmpty()
    analyticsUtil.logAnalytic(
        Viewed,
        Viewed.createAttributes(
            AnalyticsAssociatedContentType.VIDEO,
            associatedVideo.id,
            sourceUri,
            associatedVideo.title,
        ),
    )

    // The HLS entry is always added, as an empty URL if hlsUrl is null; renditions follow it in
    // their JSON order.
    val videoSources = buildList {
        add(VideoSource(src = associatedVideo.hlsUrl.orEmpty()))
        // A null renditions string adds nothing; JSON that doesn't decode makes decodeFromString
        // throw before playback is prepared.
        associatedVideo.videoRenditions?.let { videoRenditions ->
            json.decodeFromString(
                ListSerializer(VideoRenditionsDto.serializer()),
                videoRenditions
            )
                .forEach {
                    // size is read as width then height, each truncated to a whole number, so
                    // 1280.0 becomes "1280"; a size with fewer than two entries throws.
                    add(
                        VideoSource(
                            src = it.url,
                            type = it.type,
                            width = it.size[0].toInt().toString(),
                            height = it.size[1].toInt().toString(),
                            fileSize = it.fileSize.toString()
                        )
                    )
                }
        }
    }

    mediaManager.prepareVideoPlayback(
        locale = locale,
        itemId = itemId,
        subitemId = associatedVideo.subitemId,
        videoId = associatedVideo.id,
        videoSources = videoSources,
    )
}
