/*
 * Reads and writes the FolderAnnotation table through Room. Each write method runs through
 * CoroutinesRoom.execute inside a transaction. It acquires one of the shared statements built in
 * init, binds its arguments, executes, marks the transaction successful, ends it, and releases the
 * statement in a finally block. The database and the statements are public fields, so
 * MoveFolderAnnotationsCallable can run the move and pair-delete statements against the same
 * database. The one read method binds its query before entering the Callable and releases it after
 * closing the cursor.
 */
package org.valnoria.ldssa.model.db.userdata.folderannotation

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

public class FolderAnnotationDao_Impl(
    __db: RoomDatabase,
) {
    public val __db: RoomDatabase

    /**
     * Because the statement is INSERT OR IGNORE, a row that would break a table constraint is
     * silently skipped instead of raising an error.
     */
    public val __insertionAdapterOfFolderAnnotation: EntityInsertionAdapter<FolderAnnotation>

    /**
     * Matches on annotationId alone, so it rewrites the position of that annotation in every
     * folder that holds it.
     */
    public val __preparedStmtOfUpdateAnnotationOrder: SharedSQLiteStatement

    /**
     * With UPDATE OR IGNORE, any row whose new folderId would break a constraint is skipped and
     * stays in the origin folder, while the remaining rows still move.
     */
    public val __preparedStmtOfMoveFolderAnnotations: SharedSQLiteStatement

    /**
     * Binds folderId at index 1 and annotationId at index 2, so callers must supply arguments in
     * that order.
     */
    public val __preparedStmtOfDeleteByFolderIdAndAnnotationId: SharedSQLiteStatement

    public val __preparedStmtOfDeleteAllByFolderId: SharedSQLiteStatement

    public val __preparedStmtOfDeleteAllByAnnotationId: SharedSQLiteStatement

    /**
     * Adds one to the position of every row in the folder, with no upper bound. For example,
     * positions 0, 1, 2 become 1, 2, 3.
     */
    public val __preparedStmtOfShiftPosition: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfFolderAnnotation =
            object : EntityInsertionAdapter<FolderAnnotation>(__db) {
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `FolderAnnotation` (`folderId`,`position`,`annotationId`) VALUES (?,?,?)"

                // Indices 1 to 3 follow the column list in createQuery: folderId, position,
                // annotationId. The Int position is widened to Long for binding.
                protected override fun bind(statement: SupportSQLiteStatement, entity: FolderAnnotation) {
                    statement.bindString(1, entity.folderId.value)
                    statement.bindLong(2, entity.position.toLong())
                    statement.bindString(3, entity.annotationId.value)
                }
            }
        this.__preparedStmtOfUpdateAnnotationOrder = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // Arguments bind in this order: new position, annotationId.
                val _query: String = "UPDATE FolderAnnotation SET position = ? WHERE annotationId = ?"
                return _query
            }
        }
        this.__preparedStmtOfMoveFolderAnnotations = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "UPDATE OR IGNORE FolderAnnotation SET folderId = ? WHERE folderId = ?"
                return _query
            }
        }
        this.__preparedStmtOfDeleteByFolderIdAndAnnotationId = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM FolderAnnotation WHERE folderId = ? AND annotationId = ?"
                return _query
            }
        }
        this.__preparedStmtOfDeleteAllByFolderId = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM FolderAnnotation WHERE folderId = ?"
                return _query
            }
        }
        this.__preparedStmtOfDeleteAllByAnnotationId = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM FolderAnnotation WHERE annotationId = ?"
                return _query
            }
        }
        this.__preparedStmtOfShiftPosition = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "UPDATE FolderAnnotation SET position = position + 1 WHERE folderId = ?"
                return _query
            }
        }
    }

    /**
     * The true flag runs the Callable as a write. When a row is ignored because of a conflict,
     * this still returns normally with no signal to the caller.
     */
    public suspend fun insert(folderAnnotation: FolderAnnotation): Unit {
        return CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfFolderAnnotation.insert(folderAnnotation)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Returns the number of rows removed, or 0 when the folder has no annotations.
     */
    public suspend fun deleteAllByFolderId(folderId: FolderId): Int {
        return CoroutinesRoom.execute(__db, true, Callable<Int> {
            // The statement is acquired before the try blocks and released only after the
            // transaction has ended, so the shared statement goes back for reuse even when
            // execution throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByFolderId.acquire()
            val _argIndex: Int = 1
            _stmt.bindString(_argIndex, folderId.value)
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return@Callable _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAllByFolderId.release(_stmt)
            }
        })
    }

    /**
     * Removes the annotation from every folder at once and returns how many links were deleted.
     */
    public suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int {
        return CoroutinesRoom.execute(__db, true, Callable<Int> {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByAnnotationId.acquire()
            val _argIndex: Int = 1
            _stmt.bindString(_argIndex, annotationId.value)
            try {
                __db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return@Callable _result
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAllByAnnotationId.release(_stmt)
            }
        })
    }

    /**
     * Discards the updated-row count, so callers cannot tell whether the folder had any rows.
     */
    public suspend fun shiftPosition(folderId: FolderId): Unit {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfShiftPosition.acquire()
            val _argIndex: Int = 1
            _stmt.bindString(_argIndex, folderId.value)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfShiftPosition.release(_stmt)
            }
        })
    }

    /**
     * Runs as a read (false flag) with a cancellation signal, so cancelling the coroutine can
     * abort the query.
     */
    public suspend fun findAllFolderIdsByAnnotationId(annotationId: AnnotationId): List<FolderId> {
        val _sql: String = "SELECT folderId FROM FolderAnnotation WHERE annotationId = ?"
        val _argCount: Int = 1
        // Acquired and bound outside the Callable, so this pooled query must be released inside
        // it, which happens in the finally at the end.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        val _argIndex: Int = 1
        _statement.bindString(_argIndex, annotationId.value)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<FolderId>> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Pre-sized to the cursor's row count. When no row matches, the result is an empty
                // list rather than null.
                val _result: MutableList<FolderId> = ArrayList<FolderId>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    // Index 0 is the only column the SELECT returns.
                    val folderId: String = _cursor.getString(0)
                    val _item: FolderId = FolderId(folderId)
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                // Closing the cursor and releasing the query happen in finally, so both run even
                // if reading a row throws.
                _cursor.close()
                _statement.release()
            }
        })
    }
}
