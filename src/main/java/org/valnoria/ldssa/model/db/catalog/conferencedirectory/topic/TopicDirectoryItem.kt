package org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.domain.inlinevalue.TopicNameId

/**
 * Plain value row. Equality and copy cover all five fields; [id] is the topic's row id, which the
 * older directory screens open the topic's talks by.
 */
public data class TopicDirectoryItem(
  public val id: Long,
  public val topicNameId: TopicNameId,
  public val name: String,
  public val subitemId: SubitemId,
  public val count: Int,
)
