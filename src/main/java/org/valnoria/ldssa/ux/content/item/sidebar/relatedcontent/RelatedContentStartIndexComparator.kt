/*
 * Orders related content by startIndex, then displayOrder, comparing strings in which each number
 * is space-padded to ten characters, so 9 sorts before 10.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

internal object RelatedContentStartIndexComparator : Comparator<RelatedContent> {
    override fun compare(a: RelatedContent, b: RelatedContent): Int {
        val aKey = "${a.startIndex.toString().padStart(10)}-${a.displayOrder.toString().padStart(10)}"
        val bKey = "${b.startIndex.toString().padStart(10)}-${b.displayOrder.toString().padStart(10)}"
        return aKey.compareTo(bKey)
    }
}
