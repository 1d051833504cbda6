/*
 * Carries one annotation's margin indicator, color, style and highlights as serializable data for
 * the web view.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.webview.WebHighlightDto
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType

/**
 * In JSON, associatedId is named id, and a missing highlights key decodes to an empty list.
 */
@Serializable
data class WebAnnotationDto(
    @SerialName("id")
    val associatedId: String,
    val displayType: MarginIndicatorDisplayType,
    val hasContent: Boolean,
    val colorName: String?,
    val style: String?,
    val highlights: List<WebHighlightDto> = emptyList(),
)
