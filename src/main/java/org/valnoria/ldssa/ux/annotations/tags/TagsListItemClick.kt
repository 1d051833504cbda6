/*
 * Bind a click handler to one TagViewItem as a no-argument Function0, so a list row gets a ready
 * callback; TagsListTagIdClick passes only the item's tagId.
 */
package org.valnoria.ldssa.ux.annotations.tags

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.TagId

class TagsListItemClick(
    private val onTagItemClick: (TagViewItem) -> Unit,
    private val tagViewItem: TagViewItem,
) : Function0<Unit> {
    override fun invoke() {
        onTagItemClick(tagViewItem)
    }
}

class TagsListTagIdClick(
    private val onTagItemClick: (TagId) -> Unit,
    private val tagViewItem: TagViewItem,
) : Function0<Unit> {
    override fun invoke() {
        onTagItemClick(tagViewItem.tagId)
    }
}
