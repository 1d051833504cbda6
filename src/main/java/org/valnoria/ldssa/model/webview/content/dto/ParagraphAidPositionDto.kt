/*
 * Pairs an optional paragraph aid with a vertical position; the defaults let decoding succeed when
 * either field is absent.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

@Serializable
data class ParagraphAidPositionDto(
    val paragraphAid: ParagraphAid? = null,
    val positionY: Int = 0,
)
