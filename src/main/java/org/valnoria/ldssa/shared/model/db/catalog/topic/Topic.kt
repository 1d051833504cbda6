/*
 * Pairs a topic's id and name with a separate TopicNameId value.
 */
package org.valnoria.ldssa.shared.model.db.catalog.topic

import org.valnoria.ldssa.shared.model.domain.TopicId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

data class Topic(
    val id: TopicId,
    val name: String,
    val topicNameId: TopicNameId
)
