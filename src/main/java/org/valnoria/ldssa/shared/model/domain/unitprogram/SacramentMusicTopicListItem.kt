/*
 * Holds one music topic for a list: its topic id, topic name id, display name and a Long count.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

data class SacramentMusicTopicListItem(
    val id: PublicationTopicId,
    val topicNameId: TopicNameId,
    val name: String,
    val count: Long,
)
