package org.valnoria.ldssa.shared.model.db.content.topicsubitem

import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Links a subitem to one of the item's topics (the TopicSubitem table).
 */
data class TopicSubitem(
    val topicId: Long,
    val subitemId: SubitemId,
)
