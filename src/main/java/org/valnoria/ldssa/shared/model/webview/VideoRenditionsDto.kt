/*
 * Serializable record of one video rendition's size list, URL, type and file size.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates absent keys.
 */
@Serializable
data class VideoRenditionsDto(
    val size: List<Int> = listOf(),
    val url: String = "",
    val type: String = "",
    val fileSize: Int = 0,
)
