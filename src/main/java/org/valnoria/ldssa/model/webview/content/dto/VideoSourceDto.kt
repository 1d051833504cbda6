package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

/**
 * One source (rendition) of a video in content: its URL and MIME type and the size and bit rate
 * the page gives for it. Absent fields read as empty strings.
 */
@Serializable
data class VideoSourceDto(
    val url: String? = null,
    val type: String? = "",
    val dataContainer: String? = "",
    val width: String? = "",
    val height: String? = "",
    val bps: String? = "",
    val size: String? = "",
    val duration: String? = "",
)
