/*
 * Holds one directory topic: its id, display name and count.
 */
package org.valnoria.ldssa.model.domain.content

import org.valnoria.ldssa.model.domain.inlinevalue.TopicNameId

data class ContentDirectoryTopicItem(
    val topicNameId: TopicNameId,
    val name: String,
    val count: Long
)
