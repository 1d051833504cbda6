/*
 * Pairs an optional paragraph aid, encoded through ParagraphAidSerializer, with an integer
 * positionY.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidSerializer

/**
 * A missing positionY decodes as 0, and a missing paragraphAid decodes as null.
 */
@Serializable
data class ParagraphAidPositionDto(
    @Serializable(with = ParagraphAidSerializer::class)
    val paragraphAid: ParagraphAid? = null,
    val positionY: Int = 0,
)
