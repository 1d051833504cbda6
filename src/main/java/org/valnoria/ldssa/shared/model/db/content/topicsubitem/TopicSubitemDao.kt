package org.valnoria.ldssa.shared.model.db.content.topicsubitem

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.queryList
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
}
