/*
 * Holds one paragraph's subitem, paragraph and aid identifiers, an optional verse number, and a
 * start and end index. It is plain data with no behavior of its own.
 */
package org.valnoria.ldssa.model.db.content.paragraphmetadata

import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class ParagraphMetadata(
    val subitemId: SubitemId,
    val paragraphId: ParagraphId,
    val paragraphAid: ParagraphAid,
    val verseNumber: String?,
    val startIndex: Int,
    val endIndex: Int
)
