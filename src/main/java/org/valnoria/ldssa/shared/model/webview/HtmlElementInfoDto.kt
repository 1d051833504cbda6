/*
 * Serializable pixel geometry of an HTML element; every field is optional and defaults to null
 * when absent.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class HtmlElementInfoDto(
    val topPx: Float? = null,
    val bottomPx: Float? = null,
    val leftPx: Float? = null,
    val heightPx: Float? = null,
    val widthPx: Float? = null,
)
