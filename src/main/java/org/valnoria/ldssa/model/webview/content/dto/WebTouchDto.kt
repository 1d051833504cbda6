/*
 * Holds one touch on web content for kotlinx serialization; every property has a default, so
 * decoding succeeds when any field is absent.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class WebTouchDto(
    val touchSource: WebTouchSource? = null,
    val x: Float = 0f,
    val y: Float = 0f,
    val ids: ArrayList<WebTouchIdTypeDto> = arrayListOf(),
    val uri: String = "",
    val text: String = "",
)
