/*
 * Serializable pair of type and id strings, held in WebTouchDto.ids.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class WebTouchIdTypeDto(
    val type: String = "",
    val id: String = "",
)
