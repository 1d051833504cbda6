/*
 * Looks up single values in the paragraph_metadata table by subitem together with a paragraph id,
 * a paragraph aid or a verse number. Every method follows the same steps: write the SQL text, get
 * a RoomSQLiteQuery from ErrorUtils.acquire sized to its placeholder count, bind the arguments in
 * placeholder order, then pass the statement and a fresh CancellationSignal to
 * _Lifecycles.execute. ParagraphMetadataQueryCallable reads the cursor, and its integer selector
 * picks how the row is mapped. The DAO then casts the returned Any? to its own result type, so
 * each selector and its cast must agree.
 */
package org.valnoria.ldssa.model.db.content.paragraphmetadata

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import coil.util._Lifecycles
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

public class ParagraphMetadataDao_Impl(
    __db: RoomDatabase
) {
    /**
     * Database handle shared with every ParagraphMetadataQueryCallable this DAO creates; the
     * callable reads it as dao.__db to run the statement.
     */
    public val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * Returns the aid of the paragraph with this id inside the subitem, or null when no row
     * matches. Selector 11 reads column 0 of the first row and wraps it in ParagraphAid.
     */
    public suspend fun findParagraphAidBySubitemIdParagraphId(subitemId: SubitemId,
            paragraphId: ParagraphId): ParagraphAid? {
        val _sql: String = "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id = ?"
        // The count 2 matches the two ? placeholders. Bind indexes are 1-based, so subitem_id is
        // bound at 1 and paragraph_id at 2.
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
        var _argIndex: Int = 1
        val _tmpSubitemId: String? = subitemId.value
        // A null inline value makes error() throw IllegalStateException before any query runs,
        // because the column can't take NULL.
        if (_tmpSubitemId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpSubitemId)
        _argIndex = 2
        val _tmpParagraphId: String? = paragraphId.value
        if (_tmpParagraphId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'ParagraphId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpParagraphId)
        // Each call makes its own signal, so cancelling one lookup doesn't affect another.
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        // The cast depends on selector 11 returning a ParagraphAid or null. A selector that
        // returned another non-null type would make this cast throw ClassCastException.
        return _Lifecycles.execute(__db, _cancellationSignal,
            ParagraphMetadataQueryCallable(this, _statement, 11)) as ParagraphAid?
    }

    /**
     * Does the reverse of findParagraphAidBySubitemIdParagraphId by mapping an aid back to its
     * paragraph id within the subitem. Selector 13 wraps the first row's column 0 in ParagraphId,
     * or returns null when there is no row or the value is NULL.
     */
    public suspend fun findParagraphIdByAid(subitemId: SubitemId, paragraphAid: ParagraphAid):
            ParagraphId? {
        val _sql: String = "SELECT paragraph_id FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_aid = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
        var _argIndex: Int = 1
        val _tmpSubitemId: String? = subitemId.value
        if (_tmpSubitemId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpSubitemId)
        _argIndex = 2
        val _tmpParagraphAid: String? = paragraphAid.value
        if (_tmpParagraphAid == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'ParagraphAid' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpParagraphAid)
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return _Lifecycles.execute(__db, _cancellationSignal,
            ParagraphMetadataQueryCallable(this, _statement, 13)) as ParagraphId?
    }

    /**
     * Runs the same query as findParagraphAidBySubitemIdParagraphId, but paragraphId may be null
     * and is then bound as SQL NULL instead of being rejected. The row is read through selector 0.
     */
    public suspend fun findAid(subitemId: SubitemId, paragraphId: ParagraphId?): ParagraphAid? {
        val _sql: String = "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
        var _argIndex: Int = 1
        val _tmpSubitemId: String? = subitemId.value
        if (_tmpSubitemId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpSubitemId)
        _argIndex = 2
        val _tmpParagraphId: String? = paragraphId?.value
        // Under SQL comparison rules, paragraph_id = NULL is never true. A null paragraphId
        // therefore matches no row, and the method returns null.
        if (_tmpParagraphId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmpParagraphId)
        }
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return _Lifecycles.execute(__db, _cancellationSignal,
            ParagraphMetadataQueryCallable(this, _statement, 0)) as ParagraphAid?
    }

    /**
     * Returns the aid of the subitem row with the smallest start_index. With one placeholder, the
     * statement is sized 1. When rows tie on start_index, SQLite decides which one comes first.
     */
    public suspend fun findTopMostAid(subitemId: SubitemId): ParagraphAid? {
        val _sql: String = "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? ORDER BY start_index LIMIT 1"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        var _argIndex: Int = 1
        val _tmpSubitemId: String? = subitemId.value
        if (_tmpSubitemId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpSubitemId)
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return _Lifecycles.execute(__db, _cancellationSignal,
            ParagraphMetadataQueryCallable(this, _statement, 15)) as ParagraphAid?
    }

    /**
     * Finds the aid for a verse number in the subitem. verseNumber is a non-null String, so it is
     * bound directly with no null check. If several rows share the verse number, selector 1 keeps
     * only the first row the cursor returns.
     */
    public suspend fun findAidByVerseNumber(subitemId: SubitemId, verseNumber: String):
            ParagraphAid? {
        val _sql: String = "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND verse_number = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
        var _argIndex: Int = 1
        val _tmpSubitemId: String? = subitemId.value
        if (_tmpSubitemId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpSubitemId)
        _argIndex = 2
        _statement.bindString(_argIndex, verseNumber)
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return _Lifecycles.execute(__db, _cancellationSignal,
            ParagraphMetadataQueryCallable(this, _statement, 1)) as ParagraphAid?
    }

    /**
     * Returns the verse_number text, or null when no row matches or the column is NULL. Selector
     * 16 returns the raw String without wrapping it.
     */
    public suspend fun findVerseNumberByParagraphId(subitemId: SubitemId, paragraphId: String):
            String? {
        val _sql: String = "SELECT verse_number FROM paragraph_metadata WHERE paragraph_id = ? and subitem_id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
        var _argIndex: Int = 1
        // This SQL lists paragraph_id before subitem_id, so the bind order is the reverse of the
        // other methods. Swapping these two binds would compare each value against the wrong
        // column.
        _statement.bindString(_argIndex, paragraphId)
        _argIndex = 2
        val _tmpSubitemId: String? = subitemId.value
        if (_tmpSubitemId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpSubitemId)
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return _Lifecycles.execute(__db, _cancellationSignal,
            ParagraphMetadataQueryCallable(this, _statement, 16)) as String?
    }

    /**
     * Returns start_index as a Long through selector 14, which reads it with getLong. Null means
     * there was no matching row or the value was NULL. paragraphId is a plain String here and is
     * bound without the inline-class null check.
     */
    public suspend fun findStartIndexByParagraphId(subitemId: SubitemId, paragraphId: String):
            Long? {
        val _sql: String = "SELECT start_index FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
        var _argIndex: Int = 1
        val _tmpSubitemId: String? = subitemId.value
        if (_tmpSubitemId == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, _tmpSubitemId)
        _argIndex = 2
        _statement.bindString(_argIndex, paragraphId)
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return _Lifecycles.execute(__db, _cancellationSignal,
            ParagraphMetadataQueryCallable(this, _statement, 14)) as Long?
    }
}
