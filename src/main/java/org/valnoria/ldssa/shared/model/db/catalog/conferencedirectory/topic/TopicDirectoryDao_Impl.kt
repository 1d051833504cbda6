package org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem as OlderTopicDirectoryItem
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId as OlderSubitemId
import org.valnoria.ldssa.model.domain.inlinevalue.TopicNameId as OlderTopicNameId

class TopicDirectoryDao_Impl(
  @JvmField val __db: RoomDatabase
) {
  /** The topic with this name id. */
  suspend fun findByTopicNameId(topicNameId: TopicNameId): Topic? =
    performSuspending(__db, true, false, TopicDirectoryDao_ImplExternalSyntheticLambda0(topicNameId, 0)) as Topic?

  /**
   * The topic directory of the older View screens: each topic whose name matches the LIKE pattern
   * [name], with its row id, the number of its talks and one of them, in name order.
   */
  suspend fun findAllTopicDirectoryItemsByNameLike(name: String): List<OlderTopicDirectoryItem> =
    __db.queryList(
      "SELECT topic.id, topic.topicId, topic.name, MIN(topic_subitem.subitem_id), count(topic_subitem.subitem_id) FROM topic JOIN topic_subitem ON topic_subitem.topic_id = topic.id WHERE topic.name LIKE ? GROUP BY topic.id ORDER BY topic.name",
      { it.bindText(1, name) },
    ) { OlderTopicDirectoryItem(it.getLong(0), OlderTopicNameId(it.getText(1)), it.getText(2), OlderSubitemId(it.getText(3)), it.getInt(4)) }
}
