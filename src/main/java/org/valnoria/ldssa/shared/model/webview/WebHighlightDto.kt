/*
 * Serializable highlight span tied to an optional ParagraphAid; both offsets default to -1 when
 * not given.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.ParagraphAid

@Serializable
data class WebHighlightDto(
    val aid: ParagraphAid?,
    val startOffset: Int = -1,
    val endOffset: Int = -1,
    val color: String?,
    val style: String?,
)
