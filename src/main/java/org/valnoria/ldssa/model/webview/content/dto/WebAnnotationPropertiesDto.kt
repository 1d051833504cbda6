/*
 * Holds an annotation's id with its highlights, rectangles and vertical scroll offset as
 * serializable data for the web view.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.webview.WebHighlightDto
import org.valnoria.ldssa.shared.model.webview.WebRectDto
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

/**
 * Every field has a default, so a missing key decodes to an empty id, empty lists or a zero
 * offset.
 */
@Serializable
data class WebAnnotationPropertiesDto(
    val annotationId: AnnotationId = AnnotationId(""),
    val highlights: ArrayList<WebHighlightDto> = arrayListOf(),
    val rects: ArrayList<WebRectDto> = arrayListOf(),
    val yScrollOffset: Float = 0f,
)
