/*
 * Projection row for text margin indicators, filled by column name from the aliased
 * findItemsWithIndicator query.
 */
package org.valnoria.ldssa.model.db.content.associatedtext

import org.valnoria.ldssa.model.domain.inlinevalue.AssociatedTextId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId

data class AssociatedTextMarginIndicatorInfo(
    val associatedTextId: AssociatedTextId,
    val paragraphId: ParagraphId
)
