/*
 * Describes an inline video by its asset id, title, index, source list, HTML element info and
 * optional start and end durations.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.webview.content.dto.VideoSourceDto
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.data.VideoAssetIdSerializer
import kotlin.time.Duration

/**
 * Under default kotlinx settings, startTime and endTime must appear in the input because they lack
 * defaults, though either may be null; other missing keys take their defaults.
 */
@Serializable
data class InlineVideoDto(
    @Serializable(with = VideoAssetIdSerializer::class)
    val videoId: VideoAssetId? = null,
    val title: String? = null,
    val index: String? = null,
    val sources: List<VideoSourceDto>? = emptyList(),
    val htmlElementInfo: HtmlElementInfoDto? = HtmlElementInfoDto(),
    val startTime: Duration?,
    val endTime: Duration?,
)
