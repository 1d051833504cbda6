/*
 * Pairs an associated text's id with the id of its paragraph.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedtext

import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ParagraphId

data class AssociatedTextMarginIndicatorInfo(
    val associatedTextId: AssociatedTextId,
    val paragraphId: ParagraphId,
)
