/*
 * Describes one highlight as a span from a start paragraph and word offset to an end one, with
 * color and style.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class WebViewHighlightDto(
    val highlightId: String,
    val startParagraphId: String,
    val endParagraphId: String,
    val startParagraphWordOffset: String,
    val endParagraphWordOffset: String,
    val color: String,
    val style: String,
)
