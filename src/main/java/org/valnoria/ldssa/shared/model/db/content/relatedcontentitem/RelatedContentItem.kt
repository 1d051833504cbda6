/*
 * Immutable record of related content under a subitem: an HTML label and HTML content, plus a word
 * offset and byte location, with no logic.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedcontentitem

import org.valnoria.ldssa.shared.model.domain.RelatedContentItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class RelatedContentItem(
    val id: RelatedContentItemId,
    val subitemId: SubitemId,
    val refId: String,
    val labelHtml: String,
    val originId: String,
    val contentHtml: String,
    val wordOffset: Int,
    val byteLocation: Int
)
