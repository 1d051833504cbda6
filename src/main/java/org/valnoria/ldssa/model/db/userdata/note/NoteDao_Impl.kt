/*
 * Stores and reads Note rows through Room, with every suspend method handing its work to
 * CoroutinesRoom.execute as a Callable. The two writes pass true and wrap their statement in
 * beginTransaction, setTransactionSuccessful and endTransaction. The two reads bind the
 * annotationId's string value into a pooled RoomSQLiteQuery, then close the cursor and release the
 * query in finally. The insertion adapter and the shared delete statement are built once in init
 * and reused by later calls.
 */
package org.valnoria.ldssa.model.db.userdata.note

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

@Suppress("UNCHECKED_CAST")
public class NoteDao_Impl(
    __db: RoomDatabase,
) {
    private val __db: RoomDatabase

    private val __insertionAdapterOfNote: EntityInsertionAdapter<Note>

    private val __deletionAdapterOfNote: EntityDeletionOrUpdateAdapter<Note>

    private val __preparedStmtOfDeleteAllByAnnotationId: SharedSQLiteStatement

    init {
        this.__db = __db
        // INSERT OR IGNORE means a note whose annotationId is already stored leaves the existing
        // row untouched, instead of failing or replacing it.
        this.__insertionAdapterOfNote = object : EntityInsertionAdapter<Note>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `Note` (`annotationId`,`title`,`content`) VALUES (?,?,?)"

            // Binds by position to the three placeholders. A null title or content is bound with
            // bindNull so the column stores SQL NULL.
            protected override fun bind(statement: SupportSQLiteStatement, entity: Note) {
                statement.bindString(1, entity.annotationId.value)
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpTitle)
                }
                val _tmpContent: String? = entity.content
                if (_tmpContent == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpContent)
                }
            }
        }
        this.__deletionAdapterOfNote = object : EntityDeletionOrUpdateAdapter<Note>(__db) {
            protected override fun createQuery(): String = "DELETE FROM `Note` WHERE `annotationId` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: Note) {
                statement.bindString(1, entity.annotationId.value)
            }
        }
        // Compiles this DELETE once and hands the same statement out through acquire, so every
        // caller must release it when done.
        this.__preparedStmtOfDeleteAllByAnnotationId = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM Note WHERE annotationId = ?"
                return _query
            }
        }
    }

    /**
     * Runs the insert in its own transaction and returns whatever insertAndReturnId reports for
     * the INSERT OR IGNORE statement.
     */
    public suspend fun insert(note: Note): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                val _result: Long = __insertionAdapterOfNote.insertAndReturnId(note)
                // Marking success before endTransaction is what commits. If the insert throws,
                // this line is skipped and endTransaction rolls the change back.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    public suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // The statement is bound again on every call because acquire may return the same
                // compiled statement used by the previous call.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByAnnotationId.acquire()
                _stmt.bindString(1, annotationId.value)
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    // Releasing in the outer finally frees the shared statement even when the
                    // delete or the transaction throws.
                    __preparedStmtOfDeleteAllByAnnotationId.release(_stmt)
                }
            }
        })

    /**
     * annotationId is the primary key, so at most one row matches and only the first cursor row is
     * read. An empty result gives null.
     */
    public suspend fun findByAnnotationId(annotationId: AnnotationId): Note? {
        val _sql: String = "SELECT * FROM Note WHERE annotationId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, annotationId.value)
        // The signal lets cancelling the calling coroutine cancel the running query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Note?> {
            public override fun call(): Note? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are found by name, so the mapping does not depend on the column
                    // order of SELECT *. A missing column throws.
                    val _columnIndexOfAnnotationId: Int = getColumnIndexOrThrow(_cursor, "annotationId")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _columnIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
                    val _result: Note?
                    if (_cursor.moveToFirst()) {
                        val _tmpAnnotationId: AnnotationId
                        val _tmp: String
                        _tmp = _cursor.getString(_columnIndexOfAnnotationId)
                        _tmpAnnotationId = AnnotationId(_tmp)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                        }
                        val _tmpContent: String?
                        if (_cursor.isNull(_columnIndexOfContent)) {
                            _tmpContent = null
                        } else {
                            _tmpContent = _cursor.getString(_columnIndexOfContent)
                        }
                        _result = Note(
                            annotationId = _tmpAnnotationId,
                            title = _tmpTitle,
                            content = _tmpContent,
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Both run in finally, so an exception while mapping still closes the cursor
                    // and frees the pooled query.
                    _statement.release()
                }
            }
        })
    }

    /**
     * count(1) returns one row even when nothing matches, and with annotationId as primary key its
     * value is 0 or 1. For example, it is 1 after a successful insert of that id. The 0 branch
     * covers a cursor with no rows.
     */
    public suspend fun findCountByAnnotationId(annotationId: AnnotationId): Int {
        val _sql: String = "SELECT count(1) FROM Note WHERE annotationId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, annotationId.value)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
