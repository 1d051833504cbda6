/*
 * Describes one video rendition with nullable string fields that default to empty. It can be built
 * directly or copied field by field from a VideoSourceDto.
 */
package org.valnoria.ldssa.media.exomedia.data

import org.valnoria.ldssa.model.webview.content.dto.VideoSourceDto

data class VideoSource(
    val url: String? = "",
    val type: String? = "",
    val dataContainer: String? = "",
    val width: String? = "",
    val height: String? = "",
    val bps: String? = "",
    val size: String? = "",
    val duration: String? = ""
) {
    /**
     * Each DTO field is passed as given, so a null in the DTO stays null instead of taking the
     * empty default.
     */
    constructor(videoSourceDto: VideoSourceDto): this (
        url = videoSourceDto.url,
        type = videoSourceDto.type,
        dataContainer = videoSourceDto.dataContainer,
        width = videoSourceDto.width,
        height = videoSourceDto.height,
        bps = videoSourceDto.bps,
        size = videoSourceDto.size,
        duration = videoSourceDto.duration
    )
}
