/*
 * Holds the data for one inline video in web view content, such as its sources and playback
 * window, and can be serialized with kotlinx.serialization.
 */
package org.valnoria.ldssa.model.webview.content.dto

import java.util.ArrayList
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import org.valdaza.mobile.commons.data.VideoAssetId

/**
 * Every field but startTime and endTime has a default, so those two must always be passed to the
 * constructor.
 */
@Serializable
data class InlineVideoDto(
    val videoId: VideoAssetId? = null,
    val title: String? = null,
    val index: String? = null,
    val sources: ArrayList<VideoSourceDto>? = arrayListOf(),
    val htmlElementInfo: HtmlElementInfoDto? = HtmlElementInfoDto(),
    val startTime: Duration?,
    val endTime: Duration?,
)
