/*
 * Runs either the folder-move statement or the folder-and-annotation delete statement of a
 * FolderAnnotationDao_Impl, chosen by classId. Every branch follows the DAO's sequence: acquire
 * the shared statement, bind, begin a transaction, execute, mark it successful, end it, and
 * release the statement. Both statements bind destinationFolderId at index 1 and originFolderId at
 * index 2.
 */
package org.valnoria.ldssa.model.db.userdata.folderannotation

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Runs one of the two-argument statements of [FolderAnnotationDao_Impl]:
 * 0 moves the annotations of [originFolderId] to [destinationFolderId] and returns [Unit];
 * any other value deletes by folder id ([destinationFolderId]) and annotation id ([originFolderId])
 * and returns the number of deleted rows.
 */
class MoveFolderAnnotationsCallable(
    private val impl: FolderAnnotationDao_Impl,
    private val destinationFolderId: String,
    private val originFolderId: String,
    private val classId: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        // Only classId 0 selects the move statement. For example, 1, 2 or −1 all fall through to
        // deleting.
        if (classId == 0) {
            val preparedStatement = impl.__preparedStmtOfMoveFolderAnnotations
            val database: RoomDatabase = impl.__db
            val statement: SupportSQLiteStatement = preparedStatement.acquire()
            statement.bindString(1, destinationFolderId)
            statement.bindString(2, originFolderId)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                preparedStatement.release(statement)
            }
            // Returns Unit rather than a count, which is why call is typed Any?.
            return Unit
        } else if (classId == 1) {
            val preparedStatement = impl.__preparedStmtOfDeleteByFolderIdAndAnnotationId
            val database: RoomDatabase = impl.__db
            val statement: SupportSQLiteStatement = preparedStatement.acquire()
            statement.bindString(1, destinationFolderId)
            statement.bindString(2, originFolderId)
            // count is assigned only after the statement runs, so the return below is reached only
            // when execution succeeded.
            val count: Int
            try {
                database.beginTransaction()
                try {
                    val executeUpdateDelete = statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    count = executeUpdateDelete
                } finally {
                    database.endTransaction()
                }
            } finally {
                preparedStatement.release(statement)
            }
            return count
        }
        // Reached for every classId other than 0 and 1. It binds destinationFolderId as the
        // folderId and originFolderId as the annotationId.
        val preparedStatement = impl.__preparedStmtOfDeleteByFolderIdAndAnnotationId
        val database: RoomDatabase = impl.__db
        val statement: SupportSQLiteStatement = preparedStatement.acquire()
        statement.bindString(1, destinationFolderId)
        statement.bindString(2, originFolderId)
        val count: Int
        try {
            database.beginTransaction()
            try {
                val executeUpdateDelete = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                count = executeUpdateDelete
            } finally {
                database.endTransaction()
            }
        } finally {
            preparedStatement.release(statement)
        }
        return count
    }
}
