/*
 * Serializable touch event holding a nullable source, float coordinates, typed id pairs,
 * highlights, uri and text.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty or zero defaults.
 */
@Serializable
data class WebTouchDto(
    val touchSource: WebTouchSource? = null,
    val x: Float = 0f,
    val y: Float = 0f,
    val ids: ArrayList<WebTouchIdTypeDto> = arrayListOf(),
    val highlights: ArrayList<String> = arrayListOf(),
    val uri: String = "",
    val text: String = "",
)
