/*
 * Runs one of two shared delete statements held by LinkDao_Impl against a single string argument
 * and returns the number of rows removed. Kind 0 uses the delete-by-id statement and any other
 * kind uses the delete-by-annotationId one; LinkDao_Impl.deleteAllByAnnotationId passes 1. Each
 * branch acquires the statement, binds the string to its only placeholder, runs it inside a
 * transaction, and releases it in a finally block so the statement goes back to the shared pool
 * even when execution throws.
 */
package org.valnoria.ldssa.model.db.userdata.link

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/** Runs one of the DAO's delete statements, selected by [kind]. */
class DeleteCallable(
    private val `__dao`: LinkDao_Impl,
    private val id: String,
    private val kind: Int
) : Callable<Int> {
    override fun call(): Int = when (kind) {
        0 -> {
            val _stmt: SupportSQLiteStatement = `__dao`.__preparedStmtOfDeleteById.acquire()
            if (id == null) {
                throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LinkId' to a NOT NULL column.")
            }
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, id)
            try {
                `__dao`.__db.beginTransaction()
                try {
                    val _result: Int = _stmt.executeUpdateDelete()
                    `__dao`.__db.setTransactionSuccessful()
                    _result
                } finally {
                    `__dao`.__db.endTransaction()
                }
            } finally {
                `__dao`.__preparedStmtOfDeleteById.release(_stmt)
            }
        }
        else -> {
            val _stmt: SupportSQLiteStatement = `__dao`.__preparedStmtOfDeleteAllByAnnotationId.acquire()
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, id)
            try {
                `__dao`.__db.beginTransaction()
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls back.
                    val _result: Int = _stmt.executeUpdateDelete()
                    `__dao`.__db.setTransactionSuccessful()
                    _result
                } finally {
                    `__dao`.__db.endTransaction()
                }
            } finally {
                `__dao`.__preparedStmtOfDeleteAllByAnnotationId.release(_stmt)
            }
        }
    }
}
