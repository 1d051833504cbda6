package org.valnoria.ldssa.model.db.content.topic

/**
 * A row of the older topic directory tab: the topic's row id, its name and the number of the item's
 * subitems filed under it.
 */
data class ContentTopicDirectoryItem(
    val id: Long,
    val name: String,
    val count: Long,
)
