package org.valnoria.ldssa.ux.content.directory

import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem

class ContentDirectoryGridItemClick(
    private val onItemClick: (Any) -> Unit,
    private val listItem: ContentDirectoryItem,
    private val classId: Int,
) : () -> Unit {
    /**
     * The caller shown passes classId 0, so a click hands over the item itself.
     */
    override fun invoke() {
        // kinds 0 to 3 pass the item itself, any other kind passes its subitem id
        when (classId) {
            0, 1, 2, 3 -> onItemClick(listItem)
            else -> listItem.subitemId?.let(onItemClick)
        }
    }
}
