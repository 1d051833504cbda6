/*
 * Binds one grid item to a shared click callback, so calling it with no arguments reports that
 * item's subitem id, wrapped as a SubitemId.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import org.valnoria.ldssa.model.db.content.topicsubitem.ContentTopicSubdirectoryItem
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class ContentTopicSubdirectoryGridItemClick(
    private val onItemClicked: (SubitemId) -> Unit,
    private val listItem: ContentTopicSubdirectoryItem,
) : () -> Unit {
    override fun invoke() {
        onItemClicked(SubitemId(listItem.subitemId))
    }
}
