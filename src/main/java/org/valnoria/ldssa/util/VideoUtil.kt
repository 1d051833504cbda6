/*
 * Converts inline-video data into video sources, picks one mp4 source to download and detects HLS
 * sources. Lists built by getSourcesFromInlineVideoDto can be passed to getVideoDownloadInfo,
 * which returns the tallest mp4 source that has a usable URL, or null if there is none.
 */
package org.valnoria.ldssa.util

import kotlinx.serialization.json.Json
import org.valnoria.ldssa.shared.model.domain.media.VideoSource
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto

class VideoUtil(
    private val json: Json,
) {
    /**
     * Picks the mp4 source with the greatest height.
     */
    fun getVideoDownloadInfo(sources: List<VideoSource>): VideoDownloadInfo? {
        if (sources.isNotEmpty()) {
            var mp4Url = ""
            var mp4Size = 0L
            var maxResolution = 0
            sources.forEach { source ->
                if (source.type == "video/mp4") {
                    // Height arrives as a string, and a missing or non-numeric height counts as 0.
                    // Because the comparison is strict and maxResolution starts at 0, such a
                    // source is never picked. On equal heights the first source wins: for mp4
                    // heights "720", "720", "360", the first 720 is kept.
                    val resolution = source.height?.toIntOrNull() ?: 0
                    val url = source.url
                    if (!url.isNullOrBlank() && resolution > maxResolution) {
                        maxResolution = resolution
                        mp4Url = url
                        // A missing or non-numeric size is reported as 0.
                        mp4Size = source.size?.toLongOrNull() ?: 0L
                    }
                }
            }

            // The URL is still blank only if no mp4 source had both a non-blank URL and a positive
            // height.
            if (mp4Url.isNotBlank()) {
                return VideoDownloadInfo(mp4Url, mp4Size)
            }
        }

        return null
    }

    /**
     * A null sources list yields an empty list.
     */
    fun getSourcesFromInlineVideoDto(inlineVideoDto: InlineVideoDto): List<VideoSource> = inlineVideoDto.sources?.map {
        VideoSource(
            url = it.url,
            type = it.type,
            dataContainer = it.dataContainer,
            width = it.width,
            height = it.height,
            bps = it.bps,
            size = it.size,
            duration = it.duration,
        )
    } ?: emptyList()

    /**
     * A source counts as HLS if its data container is "hls" in any letter case, or if its type is
     * exactly the HLS playlist MIME type.
     */
    fun isSourceHLS(source: VideoSource) = (source.dataContainer.equals("hls", ignoreCase = true) ||
            source.type == "application/vnd.apple.mpegurl")
}
