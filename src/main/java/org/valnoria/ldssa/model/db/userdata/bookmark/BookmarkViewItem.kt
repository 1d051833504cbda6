/*
 * Holds a read-only bookmark row that combines annotation, subitem, paragraph, name, citation and
 * position with its locale and last-modified time.
 */
package org.valnoria.ldssa.model.db.userdata.bookmark

import java.time.OffsetDateTime

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * Unlike Bookmark, it carries no wordOffset, and both paragraphAid and locale may be null.
 */
data class BookmarkViewItem(
    val annotationId: AnnotationId,
    val subitemId: SubitemId,
    val paragraphAid: ParagraphAid?,
    val name: String,
    val citation: String,
    val position: Int,
    val locale: LocaleIso3?,
    val lastModified: OffsetDateTime
)
