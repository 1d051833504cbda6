package org.valnoria.ldssa.shared.model.db.content.topic

import org.valnoria.ldssa.shared.model.domain.TopicNameId

/** A topic of the item with the number of the item's subitems filed under it. */
data class TopicWithSubitemCount(
    val topicNameId: TopicNameId,
    val name: String,
    val count: Long,
)
