/*
 * Wraps highlight records in one serializable list, empty when omitted.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class WebViewAnnotationListDto(
    val annotations: ArrayList<WebViewHighlightDto> = ArrayList(),
)
