/*
 * Queues a content item and locale pair in ContentItemAnnotationSyncQueue using INSERT OR REPLACE,
 * so adding a pair whose key already exists replaces that row instead of failing. Both columns
 * take the wrapped text value, or NULL when the wrapper is null.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueue

class ContentItemAnnotationSyncQueueInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ContentItemAnnotationSyncQueue` (`itemId`,`locale`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val queue = obj as ContentItemAnnotationSyncQueue
        val _tmp = queue.itemId?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1 = queue.locale?.value
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
    }
}
