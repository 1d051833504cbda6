/*
 * Click handler for one topic subdirectory grid item. When invoked, it reads the subitemId from
 * the captured listItem and passes it to onItemClick, and it takes that same path for every
 * variant.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem

class ContentTopicSubdirectoryGridItemClick(
    val onItemClick: (SubitemId) -> Unit,
    val listItem: CatalogTopicSubdirectoryItem,
    // Selects which of the merged lambda bodies runs
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // The id is read from listItem at click time, not when the handler is built.
                val subitemId = listItem.subitemId
                onItemClick.invoke(subitemId)
            }
            else -> {
                val subitemId = listItem.subitemId
                onItemClick.invoke(subitemId)
            }
        }
    }
}
