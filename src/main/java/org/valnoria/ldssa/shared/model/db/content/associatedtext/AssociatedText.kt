/*
 * Room entity for a text tied to one paragraph of a subitem and a uri, with a single string id
 * derived from those three parts.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedtext

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * All three key columns compare case-insensitively, so rows whose keys differ only in letter case
 * collide as duplicates.
 */
@Entity(primaryKeys = ["subitemId", "paragraphId", "uri"])
data class AssociatedText(
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val subitemId: SubitemId,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val paragraphId: ParagraphId,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    val uri: String,
    @ColumnInfo(defaultValue = "0")
    val text: String?,
) {
    /**
     * Joins the three key values with "_". For example, subitem "s1", paragraph "p2" and uri "/a"
     * give "s1_p2_/a".
     */
    val id: AssociatedTextId = AssociatedTextId(subitemId.value + "_" + paragraphId.value + "_" + uri)
}
