package org.valnoria.ldssa.shared.model.db.content.topicsubitem

import androidx.room.RoomDatabase
import org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem
import org.valnoria.ldssa.model.db.content.topicsubitem.ContentTopicSubdirectoryItem
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.db.content.topic.TopicWithSubitemCount
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicNameId

/**
 * The queries of the TopicSubitem table, which TopicSubitemDao_Impl runs against its database.
 */
abstract class TopicSubitemDao(private val __db: RoomDatabase) {
    suspend fun getAllBySubitemId(subitemId: SubitemId): List<TopicSubitem> =
        __db.queryList("SELECT topicId, subitemId FROM TopicSubitem WHERE subitemId = ?", { it.bindText(1, subitemId.value) }) {
            TopicSubitem(it.getLong(0), SubitemId(it.getText(1)))
        }

    /** The topics whose name holds [filterText], by name, each with its number of subitems. */
    suspend fun getAllTopicsWithSubitemCount(filterText: String): List<TopicWithSubitemCount> =
        __db.queryList(
            "SELECT Topic.topicId, Topic.name, COUNT(TopicSubitem.subitemId) FROM Topic JOIN TopicSubitem ON TopicSubitem.topicId = Topic.id WHERE Topic.topicId IS NOT NULL AND Topic.name LIKE '%' || ? || '%' GROUP BY Topic.id ORDER BY Topic.name COLLATE NOCASE",
            { it.bindText(1, filterText) },
        ) {
            TopicWithSubitemCount(TopicNameId(it.getText(0)), it.getText(1), it.getLong(2))
        }

    /** As getAllTopicsWithSubitemCount, keyed by the topic's row id (the topic id of the older topic screens). */
    suspend fun getAllContentTopicDirectoryItems(filterText: String): List<ContentTopicDirectoryItem> =
        __db.queryList(
            "SELECT Topic.id, Topic.name, COUNT(TopicSubitem.subitemId) FROM Topic JOIN TopicSubitem ON TopicSubitem.topicId = Topic.id WHERE Topic.name LIKE '%' || ? || '%' GROUP BY Topic.id ORDER BY Topic.name COLLATE NOCASE",
            { it.bindText(1, filterText) },
        ) {
            ContentTopicDirectoryItem(it.getLong(0), it.getText(1), it.getLong(2))
        }

    /** The subitems filed under the topic whose row id is [topicId], in their order in the item. */
    suspend fun getAllContentTopicSubdirectoryItems(topicId: Long): List<ContentTopicSubdirectoryItem> =
        __db.queryList(
            "SELECT subitem.id, nav_item.title, nav_item.primary_title, nav_item.number FROM TopicSubitem JOIN subitem ON subitem.id = TopicSubitem.subitemId JOIN nav_item ON nav_item.subitem_id = subitem.id WHERE TopicSubitem.topicId = ? ORDER BY subitem.position",
            { it.bindLong(1, topicId) },
        ) {
            ContentTopicSubdirectoryItem(it.getText(0), it.textOrNull(1).orEmpty(), it.getText(2), it.textOrNull(3))
        }
}
