/*
 * Runs SQL on the RoleCatalog table of a RoomDatabase. The constructor builds one insertion
 * adapter and four shared statements up front, so each can be acquired, bound and released again
 * across calls. delete binds locale and name into the shared delete statement and runs it inside a
 * transaction. findVersion binds the same two keys into a pooled query and reads the version
 * column as a cancellable read. The private converters map CatalogItemSourceType to and from the
 * text kept in the catalogItemSourceType column.
 */
package org.valnoria.ldssa.model.db.gl.rolecatalog

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import androidx.room.util.query

@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "USELESS_CAST")
class RoleCatalogDao_Impl(
    __db: RoomDatabase
) {
    private val __db: RoomDatabase

    /**
     * INSERT OR IGNORE skips a row that would break a key or constraint, without raising an error.
     */
    private val __insertionAdapterOfRoleCatalog: EntityInsertionAdapter<RoleCatalog>

    /**
     * The caller binds installed to 1, locale to 2 and name to 3, in the order of the
     * placeholders.
     */
    private val __preparedStmtOfUpdateStatus: SharedSQLiteStatement

    private val __preparedStmtOfDelete: SharedSQLiteStatement

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    private val __preparedStmtOfDeleteAllByLanguage: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfRoleCatalog = object : EntityInsertionAdapter<RoleCatalog>(__db) {
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `RoleCatalog` (`id`,`locale`,`name`,`baseUrl`,`catalogItemSourceType`,`version`,`installed`) VALUES (?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RoleCatalog) {
                // Indexes follow the column list in createQuery, so the id and locale wrappers go
                // in as their string values at 1 and 2.
                statement.bindString(1, entity.id.value)
                statement.bindString(2, entity.locale.value)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.baseUrl)
                statement.bindString(5, __CatalogItemSourceType_enumToString(entity.catalogItemSourceType))
                val _tmpVersion: String? = entity.version
                // A null version is written as SQL NULL rather than as text.
                if (_tmpVersion == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpVersion)
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                val _tmp: Long = if (entity.installed) 1L else 0L
                statement.bindLong(7, _tmp)
            }
        }
        this.__preparedStmtOfUpdateStatus = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = """
        UPDATE RoleCatalog SET installed = ?
         WHERE locale = ? AND name = ?
        """.trimIndent()
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM RoleCatalog WHERE locale = ? AND name = ?"
                return _query
            }
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM RoleCatalog"
                return _query
            }
        }
        this.__preparedStmtOfDeleteAllByLanguage = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM RoleCatalog WHERE locale = ?"
                return _query
            }
        }
    }

    /**
     * Removes the row matching both locale and name; when no row matches, nothing is deleted and
     * no error is raised.
     */
    suspend fun delete(locale: LocaleIso3, name: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _argLocale: LocaleIso3 = locale
            val _argName: String = name
            // The statement is released in the outer finally, so it returns to the shared slot
            // even when the delete throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
            _stmt.bindString(1, _argLocale.value)
            _stmt.bindString(2, _argName)
            try {
                // The change commits only if setTransactionSuccessful is reached; otherwise
                // endTransaction in the finally rolls it back.
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDelete.release(_stmt)
            }
        }
    })

    /**
     * Returns null both when no row matches and when the row's version is NULL.
     */
    suspend fun findVersion(locale: LocaleIso3, name: String): String? {
        val _sql: String = "SELECT version FROM RoleCatalog WHERE locale = ? AND name = ?"
        // Two argument slots are reserved, one for each placeholder.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        val _tmpLocale: String? = locale.value
        if (_tmpLocale == null) {
            error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        } else {
            _statement.bindString(_argIndex, _tmpLocale)
        }
        _argIndex = 2
        _statement.bindString(_argIndex, name)
        // The signal lets Room cancel the read if the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        val _tmp: String?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed and the pooled query released on every path, so
                    // _statement must not be reused after this.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Source types are stored by their enum name.
    private fun __CatalogItemSourceType_enumToString(_value: CatalogItemSourceType): String = when (_value) {
        // Each constant maps to its exact name; for example, SECURE is written as "SECURE".
        CatalogItemSourceType.UNKNOWN -> "UNKNOWN"
        CatalogItemSourceType.DEFAULT -> "DEFAULT"
        CatalogItemSourceType.SECURE -> "SECURE"
        CatalogItemSourceType.FOREIGN -> "FOREIGN"
    }

    /**
     * Matching is exact and case sensitive, so any other text, such as "secure", throws
     * IllegalArgumentException.
     */
    private fun __CatalogItemSourceType_stringToEnum(_value: String): CatalogItemSourceType = when (_value) {
        "DEFAULT" -> CatalogItemSourceType.DEFAULT
        "SECURE" -> CatalogItemSourceType.SECURE
        "FOREIGN" -> CatalogItemSourceType.FOREIGN
        "UNKNOWN" -> CatalogItemSourceType.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
}
