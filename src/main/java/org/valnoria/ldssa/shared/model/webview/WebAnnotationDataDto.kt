/*
 * Carries one annotation's id, bounding rectangle, highlights and selected text as a
 * kotlinx-serializable record.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationIdSerializer

/**
 * Every property has a default, so decoding accepts input that omits any of these keys;
 * annotationId goes through AnnotationIdSerializer.
 */
@Serializable
data class WebAnnotationDataDto(
    @Serializable(AnnotationIdSerializer::class) val annotationId: AnnotationId? = null,
    val boundingRect: WebRectDto? = null,
    val highlights: ArrayList<WebHighlightDto> = arrayListOf(),
    val selectedText: String = "",
)
