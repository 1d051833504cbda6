package org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.domain.inlinevalue.TopicNameId

/**
 * Plain value row. Equality and copy cover all four fields.
 */
public data class TopicDirectoryItem(
  public val topicNameId: TopicNameId,
  public val name: String,
  public val subitemId: SubitemId,
  public val count: Int,
)
