/*
 * A serializable type and id pair; both fields default to empty when absent.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class WebTouchIdTypeDto(
    val type: String = "",
    val id: String = ""
)
