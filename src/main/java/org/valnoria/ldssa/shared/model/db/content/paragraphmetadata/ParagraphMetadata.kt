/*
 * Holds a paragraph's identifiers within a subitem, an optional verse number and a start and end
 * index. Equality, hashing and the text form all cover the six fields, so instances behave as
 * values in sets, maps and comparisons.
 */
package org.valnoria.ldssa.shared.model.db.content.paragraphmetadata

import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

class ParagraphMetadata(
    val subitemId: SubitemId,
    val paragraphId: ParagraphId,
    val paragraphAid: ParagraphAid,
    val verseNumber: String?,
    val startIndex: Int,
    val endIndex: Int
) {
    /**
     * Checks fields in declaration order and stops at the first mismatch; a null verseNumber
     * equals only another null.
     */
    override fun equals(other: Any?) = if (this === other) true
    else if (other !is ParagraphMetadata) false
    else if (subitemId != other.subitemId) false
    else if (paragraphId != other.paragraphId) false
    else if (paragraphAid != other.paragraphAid) false
    else if (verseNumber != other.verseNumber) false
    else if (startIndex != other.startIndex) false
    else endIndex == other.endIndex

    override fun hashCode(): Int {
        var result = subitemId.hashCode()
        result = 31 * result + paragraphId.hashCode()
        result = 31 * result + paragraphAid.hashCode()
        // A null verse number adds 0 to the fold instead of throwing, which agrees with equals
        // treating two nulls as equal.
        result = 31 * result + (verseNumber?.hashCode() ?: 0)
        // Int fields are added directly because an Int's hash is its own value.
        result = 31 * result + startIndex
        result = 31 * result + endIndex
        return result
    }

    override fun toString(): String {
        return "ParagraphMetadata(" +
                "subitemId=$subitemId, " +
                "paragraphId=$paragraphId, " +
                "paragraphAid=$paragraphAid, " +
                "verseNumber=$verseNumber, " +
                "startIndex=$startIndex, " +
                "endIndex=$endIndex" +
                ")"
    }
}
