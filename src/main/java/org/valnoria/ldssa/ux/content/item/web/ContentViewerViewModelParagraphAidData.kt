/*
 * Immutable value that bundles an item id, a subitem id, a paragraph aid and a start index.
 * Equality and copy come from it being a data class.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class ContentViewerViewModelParagraphAidData(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val paragraphAid: ParagraphAid,
    val startIndex: Int
) {
    /**
     * Prints under the shorter name ParagraphAidData rather than the class name, with the same
     * four fields.
     */
    override fun toString(): String {
        return "ParagraphAidData(itemId=$itemId, subitemId=$subitemId, paragraphAid=$paragraphAid, startIndex=$startIndex)"
    }
}
