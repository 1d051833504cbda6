/*
 * Runs one of two prepared delete statements from the DAO inside a database transaction, chosen by
 * classId. The statement is taken from the DAO's shared holder, executed, and handed back in the
 * outer finally, so it is returned even when the transaction throws. The transaction is closed in
 * the inner finally, and the update is committed only if executeUpdateDelete returned normally.
 */
package org.valnoria.ldssa.model.db.unitprogram.item

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement

// classId 0 deletes all rows, any other value deletes the rows marked as deleted
public class DeleteAllCallable(
    public val dao: UnitProgramItemDao_Impl,
    public val classId: Int,
) : Callable<Unit> {
    public override fun call() {
        when (classId) {
            0 -> {
                val _stmt: UnitProgramSubitemStatement = dao.__preparedStmtOfDeleteAll
                val _db: RoomDatabase = dao.__db
                // The acquired statement belongs to the shared holder and must go back through
                // release, which the outer finally does.
                val _statement: SupportSQLiteStatement = _stmt.acquire()
                try {
                    _db.beginTransaction()
                    try {
                        _statement.executeUpdateDelete()
                        // If executeUpdateDelete throws, this mark is skipped, so ending the
                        // transaction discards the delete instead of committing it.
                        _db.setTransactionSuccessful()
                    } finally {
                        _db.internalEndTransaction()
                    }
                } finally {
                    _stmt.release(_statement)
                }
            }
            else -> {
                val _stmt: UnitProgramSubitemStatement = dao.__preparedStmtOfDeletedAllMarkedDeleted
                val _db: RoomDatabase = dao.__db
                val _statement: SupportSQLiteStatement = _stmt.acquire()
                // Status value of deleted entities
                _statement.bindLong(1, 1L)
                try {
                    _db.beginTransaction()
                    try {
                        // The number of deleted rows is ignored, so call returns Unit whether zero
                        // or many rows matched.
                        _statement.executeUpdateDelete()
                        _db.setTransactionSuccessful()
                    } finally {
                        _db.internalEndTransaction()
                    }
                } finally {
                    _stmt.release(_statement)
                }
            }
        }
    }
}
