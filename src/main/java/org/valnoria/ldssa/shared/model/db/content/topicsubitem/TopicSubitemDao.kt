package org.valnoria.ldssa.shared.model.db.content.topicsubitem

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The queries of the TopicSubitem table, which TopicSubitemDao_Impl runs against its database.
 */
abstract class TopicSubitemDao(private val __db: RoomDatabase) {
    suspend fun getAllBySubitemId(subitemId: SubitemId): List<TopicSubitem> =
        __db.queryList("SELECT topicId, subitemId FROM TopicSubitem WHERE subitemId = ?", { it.bindText(1, subitemId.value) }) {
            TopicSubitem(it.getLong(0), SubitemId(it.getText(1)))
        }
}
