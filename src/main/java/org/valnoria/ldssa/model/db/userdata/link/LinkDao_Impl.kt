/*
 * Provides Room data access for the Link table: it inserts rows, and it counts, lists and deletes
 * them by annotation id. Reads bind the annotation id into a RoomSQLiteQuery and hand it to
 * AnnotationIdQueryCallable, which runs the cursor and releases the query. Deletes go through
 * DeleteCallable using the shared statements held here, and every call runs via
 * CoroutinesRoom.execute.
 */
package org.valnoria.ldssa.model.db.userdata.link

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class LinkDao_Impl(
    @JvmField val __db: RoomDatabase
) {
    @JvmField
    val __insertionAdapterOfLink: EntityInsertionAdapter<Link> = object : EntityInsertionAdapter<Link>(__db) {
        // With INSERT OR ABORT, a duplicate id makes the insert throw instead of replacing the
        // existing row.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `Link` (`id`,`annotationId`,`name`,`docId`,`paragraphAid`,`contentVersion`,`locale`,`position`) VALUES (?,?,?,?,?,?,?,?)"

        // Values are bound in the INSERT's column order; docId, paragraphAid and locale get SQL
        // NULL when the property is null.
        override fun bind(statement: SupportSQLiteStatement, entity: Link) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.annotationId)
            statement.bindString(3, entity.name)
            val _tmpDocId: String? = entity.docId
            if (_tmpDocId == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpDocId)
            }
            val _tmpParagraphAid: String? = entity.paragraphAidCsvList
            if (_tmpParagraphAid == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpParagraphAid)
            }
            statement.bindLong(6, entity.contentVersion.toLong())
            val _tmpLocale: String? = entity.locale
            if (_tmpLocale == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmpLocale)
            }
            statement.bindLong(8, entity.position.toLong())
        }
    }

    /**
     * Selectors 0 and 16 pick the delete-by-id and delete-by-annotationId SQL.
     */
    @JvmField
    val __preparedStmtOfDeleteById: DeleteAllByAnnotationIdStatement = DeleteAllByAnnotationIdStatement(__db, 0)

    @JvmField
    val __preparedStmtOfDeleteAllByAnnotationId: DeleteAllByAnnotationIdStatement = DeleteAllByAnnotationIdStatement(__db, 16)

    /**
     * If the insert aborts, setTransactionSuccessful is skipped, so endTransaction rolls the
     * insert back.
     */
    suspend fun insert(link: Link): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
            __insertionAdapterOfLink.insert(link)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    suspend fun findCountByAnnotationId(annotationId: String): Int {
        val _sql: String = "SELECT count(1) FROM Link WHERE annotationId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, annotationId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // Selector 4 falls into the callable's count branch, which returns the first column of the
        // first row.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, AnnotationIdQueryCallable(this, _statement, 4)) as Int
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun findAllByAnnotationId(annotationId: String): List<Link> {
        val _sql: String = "SELECT * FROM Link WHERE annotationId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, annotationId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // Selector 1 returns every matching row, or an empty list when nothing matches.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, AnnotationIdQueryCallable(this, _statement, 1)) as List<Link>
    }

    /**
     * Selector 1 reaches DeleteCallable's else branch and returns how many Links were removed, 0
     * if none matched.
     */
    suspend fun deleteAllByAnnotationId(annotationId: String): Int =
        CoroutinesRoom.execute(__db, true, DeleteCallable(this, annotationId, 1))
}
