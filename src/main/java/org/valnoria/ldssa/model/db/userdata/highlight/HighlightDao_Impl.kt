/*
 * Room data access for highlight rows: the database and its prepared statements are set up once in
 * init and reused by the callables that this class hands itself to. Writes wrap their work in an
 * AnnotationIdDeleteCallable and either run it in place when a transaction is already open or move
 * to a transaction dispatcher. Reads build a one-parameter RoomSQLiteQuery and pass it with a
 * HighlightQueryCallable to execute, and that callable maps the rows.
 */
package org.valnoria.ldssa.model.db.userdata.highlight

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import androidx.work.transactionDispatcher
import coil.util.execute
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.slf4j.`Logger$_CC`

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
class HighlightDao_Impl(
    __db: RoomDatabase,
) {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertionAdapterOfHighlight: EntityInsertionAdapter2

    @JvmField
    val __preparedStmtOfDeleteAllByAnnotationId: DeleteAllByAnnotationIdStatement

    @JvmField
    val __preparedStmtOfDeleteByParagraphAid: DeleteAllByAnnotationIdStatement

    @JvmField
    val __preparedStmtOfUpdateHighlightColor: DeleteAllByAnnotationIdStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfHighlight = EntityInsertionAdapter2(__db, 26)
        // Created but not stored.
        `WorkSpecDao_Impl$2`(__db, 12)
        DeleteAllByAnnotationIdStatement(__db, 1)
        // HighlightStatementCallable acquires this statement and the update-color one below, binds
        // two strings and releases them after each run.
        this.__preparedStmtOfDeleteByParagraphAid = DeleteAllByAnnotationIdStatement(__db, 2)
        this.__preparedStmtOfDeleteAllByAnnotationId = DeleteAllByAnnotationIdStatement(__db, 3)
        this.__preparedStmtOfUpdateHighlightColor = DeleteAllByAnnotationIdStatement(__db, 4)
    }

    suspend fun insert(highlight: Highlight): Any? {
        val callable = AnnotationIdDeleteCallable(9, this, highlight)
        val database: RoomDatabase = this.__db
        // Inside an open transaction the callable runs on the current thread, so the write joins
        // that transaction instead of starting on another thread.
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call()
        }
        // A TransactionElement in the coroutine context means an enclosing Room transaction, whose
        // dispatcher is reused; otherwise the database's own transaction dispatcher is used.
        val element = coroutineContext[TransactionElement.Key]
        return withContext(element?.transactionDispatcher ?: database.transactionDispatcher) {
            callable.call()
        }
    }

    suspend fun deleteAllByAnnotationId(annotationId: AnnotationId) {
        // Only the raw string of the inline id is passed to the callable.
        val callable = AnnotationIdDeleteCallable(8, this, annotationId.value)
        val database: RoomDatabase = this.__db
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(element?.transactionDispatcher ?: database.transactionDispatcher) {
                callable.call()
            }
        }
    }

    suspend fun findAllByAnnotationId(annotationId: AnnotationId): List<Highlight> {
        val _sql: String = "SELECT * FROM Highlight WHERE annotationId = ?"
        val query: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val signal: CancellationSignal = `Logger$_CC`.m(query, 1, annotationId.value)
        val callable = HighlightQueryCallable(this, query, 2)
        // The result is cast unchecked; branch 2 of HighlightQueryCallable builds a
        // List<Highlight>, so changing its classId would break this cast where the list is used.
        return execute(this.__db, signal, callable) as List<Highlight>
    }

    suspend fun findAllParagraphAidsByAnnotationId(annotationId: AnnotationId): List<ParagraphAid> {
        // GROUP BY collapses repeated paragraphAid values, so three highlights in two paragraphs
        // give two entries; branch 3 of HighlightQueryCallable reads the first column.
        val _sql: String = "SELECT paragraphAid FROM Highlight WHERE annotationId = ? GROUP BY paragraphAid"
        val query: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val signal: CancellationSignal = `Logger$_CC`.m(query, 1, annotationId.value)
        val callable = HighlightQueryCallable(this, query, 3)
        return execute(this.__db, signal, callable) as List<ParagraphAid>
    }
}
