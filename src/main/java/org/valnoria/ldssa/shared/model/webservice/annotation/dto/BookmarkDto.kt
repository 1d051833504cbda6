/*
 * Holds one bookmark as a kotlinx-serializable record, with the paragraph id read and written
 * through ParagraphAidSerializer.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidSerializer

/**
 * A payload missing any key still decodes: absent fields become null, except sort, which falls
 * back to 999999.
 */
@Serializable
data class BookmarkDto(
    @Serializable(with = ParagraphAidSerializer::class)
    val pid: ParagraphAid? = null,
    val name: String? = null,
    val offset: Int? = null,
    val sort: Int? = 999999,
    val citation: String? = null
)
