/*
 * Pairs a topic's name id and display name with one subitem id and an integer count.
 */
package org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic

import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

data class TopicDirectoryItem(
  val topicNameId: TopicNameId,
  val name: String,
  val subitemId: SubitemId,
  val count: Int
)
