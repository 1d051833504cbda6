/*
 * Room entity for optional text tied to a paragraph of a subitem and to a uri.
 */
package org.valnoria.ldssa.model.db.content.associatedtext

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.AssociatedTextId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * The id is derived in the class body, so subitem S, paragraph P and uri u always give the key
 * S_P_u, and the table holds at most one row per such key.
 */
@Entity
data class AssociatedText(
    val subitemId: SubitemId,
    val paragraphId: ParagraphId,
    val uri: String,
    val text: String?,
) {
    // Composite key built from subitem, paragraph and uri
    @PrimaryKey
    val id: AssociatedTextId = AssociatedTextId("${subitemId.value}_${paragraphId.value}_${uri}")
}
