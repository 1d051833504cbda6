/*
 * Holds one row of the status-filtered bookmark list: the bookmark's own fields plus its
 * annotation's document id, locale and last-modified time.
 */
package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import kotlin.time.Instant

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class BookmarkViewItem(
  val annotationId: AnnotationId,
  val subitemId: SubitemId,
  val paragraphAid: ParagraphAid?,
  val name: String,
  val citation: String,
  val position: Int,
  val locale: LocaleIso3?,
  val lastModified: Instant
)
