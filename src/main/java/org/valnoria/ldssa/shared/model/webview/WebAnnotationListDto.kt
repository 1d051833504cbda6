/*
 * Serializable wrapper around a list of annotation records, empty when not given.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class WebAnnotationListDto(
    val annotations: ArrayList<WebAnnotationDto> = arrayListOf(),
)
