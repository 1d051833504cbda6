/*
 * Runs one of two prepared write statements from HighlightDao_Impl inside its own transaction,
 * binding two strings and releasing the statement back to the dao afterwards.
 */
package org.valnoria.ldssa.model.db.userdata.highlight

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Runs the delete-by-paragraph statement when [classId] is 0 and the update-color statement otherwise,
 * binding [annotationId] and [paragraphAid] as its two arguments.
 */
class HighlightStatementCallable(
    @JvmField val dao: HighlightDao_Impl,
    @JvmField val annotationId: String,
    @JvmField val paragraphAid: String,
    @JvmField val classId: Int
) : Callable<Unit> {
    override fun call(): Unit {
        // Only classId 0 takes the delete path and returns; any other value falls through to the
        // update-color code below.
        when (this.classId) {
            0 -> {
                var __db: RoomDatabase = this.dao.__db
                var __stmt: SupportSQLiteStatement = this.dao.__preparedStmtOfDeleteByParagraphAid.acquire()
                // Arguments are bound by position, annotationId first and paragraphAid second, so
                // they must match the statement's placeholder order.
                __stmt.bindString(1, annotationId)
                __stmt.bindString(2, paragraphAid)
                try {
                    __db.beginTransaction()
                    try {
                        __stmt.executeUpdateDelete()
                        // Success is marked only after the update ran without throwing, so a
                        // failure ends the transaction without committing.
                        __db.setTransactionSuccessful()
                    }
                    finally {
                        __db.internalEndTransaction()
                    }
                }
                finally {
                    // The outer finally releases the statement even if beginTransaction throws.
                    this.dao.__preparedStmtOfDeleteByParagraphAid.release(__stmt)
                }
                return Unit
            }
            else -> {
            }
        }
        var __db: RoomDatabase = this.dao.__db
        var __stmt: SupportSQLiteStatement = this.dao.__preparedStmtOfUpdateHighlightColor.acquire()
        __stmt.bindString(1, annotationId)
        __stmt.bindString(2, paragraphAid)
        try {
            __db.beginTransaction()
            try {
                __stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            }
            finally {
                __db.internalEndTransaction()
            }
        }
        finally {
            this.dao.__preparedStmtOfUpdateHighlightColor.release(__stmt)
        }
        return Unit
    }
}
