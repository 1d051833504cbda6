/*
 * Runs a single-item write for the DownloadedItem DAO. It acquires one of the DAO's shared
 * statements, binds the item id, executes the statement inside its own database transaction and
 * then hands the statement back. The release sits in the outer finally, so the statement returns
 * to its shared holder even when execution or the transaction fails.
 */
package org.valnoria.ldssa.model.db.gl.downloadeditem

import java.util.concurrent.Callable

// classId 0 deletes by item id, any other value marks the item as FTS indexable.
class ItemIdStatementCallable(
    private val dao: DownloadedItemDao_Impl,
    private val itemId: String?,
    private val classId: Int,
) : Callable<Unit> {
    override fun call() {
        when (classId) {
            0 -> {
                val _stmtTest = dao.__preparedStmtOfDeleteByItemId
                val _db = dao.__db
                val _stmt = _stmtTest.acquire()
                val _argIndex = 1
                // A null item id throws IllegalStateException before the transaction starts, so
                // nothing is written.
                val _tmp = itemId ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
                _stmt.bindString(_argIndex, _tmp)
                try {
                    // setTransactionSuccessful is reached only if executeUpdateDelete returns, so
                    // a failure makes endTransaction roll the change back.
                    _db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        _db.setTransactionSuccessful()
                    } finally {
                        _db.endTransaction()
                    }
                } finally {
                    _stmtTest.release(_stmt)
                }
            }
            else -> {
                val _stmtTest = dao.__preparedStmtOfUpdateFtsIndexable
                val _db = dao.__db
                val _stmt = _stmtTest.acquire()
                var _argIndex = 1
                // Binds 1 as the first argument, the stored form of true for boolean columns, and
                // then the item id as the second argument.
                _stmt.bindLong(_argIndex, 1)
                _argIndex = 2
                val _tmp = itemId ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
                _stmt.bindString(_argIndex, _tmp)
                try {
                    _db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        _db.setTransactionSuccessful()
                    } finally {
                        _db.endTransaction()
                    }
                } finally {
                    _stmtTest.release(_stmt)
                }
            }
        }
    }
}
