/*
 * Wraps annotations in one serializable list, which is empty when the key is absent.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class WebAnnotationListDto(
    val annotations: ArrayList<WebAnnotationDto> = arrayListOf(),
)
