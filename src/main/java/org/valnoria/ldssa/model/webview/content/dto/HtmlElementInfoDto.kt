/*
 * Holds an HTML element's optional pixel position and size for kotlinx serialization; missing
 * fields decode as null.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class HtmlElementInfoDto(
    val topPx: Float? = null,
    val bottomPx: Float? = null,
    val leftPx: Float? = null,
    val heightPx: Float? = null,
    val widthPx: Float? = null,
)
