/*
 * Executes one of four single-id write statements owned by AnnotationDao_Impl, each inside its own
 * database transaction. The classId picks the shared statement: 0 deletes by id and returns the
 * affected row count, 1 and 2 return Unit, and every other value falls through to the
 * bookmark-position update. Each branch acquires the statement, binds the id, begins a
 * transaction, executes, marks success, ends the transaction and finally releases the statement,
 * in that order.
 */
package org.valnoria.ldssa.model.db.userdata.annotation

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkStatement

/**
 * Runs one of the annotation update statements for [id]; [classId] selects the statement.
 */
class AnnotationStatementCallable(
    val dao: AnnotationDao_Impl,
    val id: String,
    val classId: Int
) : Callable<Any?> {
    /**
     * Any classId other than 0, 1 or 2 runs the else branch rather than failing, so a value such
     * as 5 still updates bookmark position.
     */
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val sharedStatement: BookmarkStatement = dao.__preparedStmtOfDeleteById
                val database: RoomDatabase = dao.__db
                val statement: SupportSQLiteStatement = sharedStatement.acquire()
                // Binding is 1-based, so index 1 is the first ? in the statement.
                statement.bindString(1, id)
                // The outer finally hands the statement back to its shared holder even when
                // beginTransaction or the update throws, so later calls can acquire it again.
                return try {
                    database.beginTransaction()
                    try {
                        // Number of rows removed, e.g. 1 when the id exists and 0 when it does
                        // not; only this branch returns it.
                        val updated: Int = statement.executeUpdateDelete()
                        // This is reached only when the update succeeded. If the update throws,
                        // the transaction ends without this mark and its changes roll back.
                        database.setTransactionSuccessful()
                        updated
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
            }
            1 -> {
                val sharedStatement: BookmarkStatement = dao.__preparedStmtOfSyncClearDirtyBookmarkPosition
                val database: RoomDatabase = dao.__db
                val statement: SupportSQLiteStatement = sharedStatement.acquire()
                statement.bindString(1, id)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                // The result of executeUpdateDelete is dropped here, so callers cannot tell
                // whether any row changed.
                return Unit
            }
            2 -> {
                val sharedStatement: BookmarkStatement = dao.__preparedStmtOfUpdateDirty_1
                val database: RoomDatabase = dao.__db
                val statement: SupportSQLiteStatement = sharedStatement.acquire()
                statement.bindString(1, id)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                return Unit
            }
            else -> {
                val sharedStatement: BookmarkStatement = dao.__preparedStmtOfUpdateDirtyBookmarkPosition
                val database: RoomDatabase = dao.__db
                val statement: SupportSQLiteStatement = sharedStatement.acquire()
                statement.bindString(1, id)
                // The statement takes the id twice, and both slots get the same value.
                statement.bindString(2, id)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                return Unit
            }
        }
    }
}
