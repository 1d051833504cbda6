package org.valnoria.ldssa.shared.model.db.catalog.topic

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery

/**
 * Holds the database that the paging sources run their reads on.
 */
public class TopicDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db

  public suspend fun getTopicsCount(): Int =
      performSuspending(__db, true, false, ItemDaoImplQuery(25)) as Int

  /**
   * The topic directory: each topic whose name matches the LIKE pattern [name], with the number of
   * its talks and one of them, in name order.
   */
  public fun findAllTopicDirectoryItemsByNameLike(name: String): PagingSource<Int, Any> =
      TopicFindAllFlowPagingSource(
        RoomRawQuery("SELECT topic.topicId AS topicNameId, topic.name AS name, MIN(topic_subitem.subitem_id) AS subitemId, count(topic_subitem.subitem_id) AS count FROM topic JOIN topic_subitem ON topic_subitem.topic_id = topic.id WHERE topic.name LIKE ? GROUP BY topic.id ORDER BY topic.name") { it.bindText(1, name) },
        this, __db, arrayOf("topic", "topic_subitem"), 3,
      )
}
