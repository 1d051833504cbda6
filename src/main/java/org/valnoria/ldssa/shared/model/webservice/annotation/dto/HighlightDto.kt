/*
 * Holds a serializable highlight: a paragraph reference, two offsets, and color and style strings.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidSerializer

/**
 * Every property is nullable with a null default, so any key may be absent when decoding.
 */
@Serializable
data class HighlightDto(
    @Serializable(with = ParagraphAidSerializer::class)
    val pid: ParagraphAid? = null,
    val offsetStart: Int? = null,
    val offsetEnd: Int? = null,
    val color: String? = null,
    val style: String? = null,
)
