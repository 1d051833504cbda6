/*
 * Holds one serializable highlight annotation that runs from a start paragraph to an end
 * paragraph, with its color, its style and any web highlight entries.
 */
package org.valnoria.ldssa.shared.model.domain.annotation

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.ParagraphIdSerializer
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.webview.WebHighlightDto

/**
 * Both paragraph ids are encoded through ParagraphIdSerializer, and highlights defaults to an
 * empty list, so input without that field still decodes.
 */
@Serializable
data class WebViewAnnotationHighlight(
    @Serializable(with = ParagraphIdSerializer::class)
    val startParagraphId: ParagraphId,
    @Serializable(with = ParagraphIdSerializer::class)
    val endParagraphId: ParagraphId,
    val color: HighlightColorType,
    val style: HighlightAnnotationStyle,
    val highlights: List<WebHighlightDto> = emptyList(),
)
