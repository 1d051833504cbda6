/*
 * Immutable holder tying a topic id and collection id to an item category.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.types.ItemCategoryType

data class TopicChipData(
    val topicId: Long,
    val collectionId: Long,
    val itemCategoryType: ItemCategoryType,
)
