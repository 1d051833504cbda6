/*
 * Holds the database handle for the language table, an insertion adapter and a shared delete
 * statement, and builds the lookup queries. Each query method acquires a RoomSQLiteQuery, binds
 * its arguments, and passes it with a queryId to LanguageDaoQueryCallable, which reads the cursor
 * and releases the statement. LanguageDaoInsertCallable type 0 writes through
 * __insertionAdapterOfLanguage.
 */
package org.valnoria.ldssa.model.db.language.language

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import coil.util._Lifecycles
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2

class LanguageDao_Impl(
  val __db: RoomDatabase,
) {
    val __insertionAdapterOfLanguage: EntityInsertionAdapter2

    val __preparedStmtOfDeleteAll: UnitProgramSubitemStatement

    init {
        this.__insertionAdapterOfLanguage = EntityInsertionAdapter2(__db, 4)

        this.__preparedStmtOfDeleteAll = UnitProgramSubitemStatement(__db, 10)
    }

    suspend fun findByLocale(locale: String?): Any? {
        val _sql = "SELECT * FROM language WHERE iso639_3 = ?"
        // The first argument to acquire matches the number of ? placeholders: one here and zero in
        // findCount.
        val _statement = ErrorUtils.acquire(1, _sql)

        var _argIndex = 1

        // A null locale throws IllegalStateException before the query is bound or run.
        if (locale == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        }

        val _tmp = locale
        _statement.bindString(_argIndex, _tmp)

        // queryId 3 maps the first matching row to a Language, or null when no row matches.
        return _Lifecycles.execute(
            __db,
            CancellationSignal(), LanguageDaoQueryCallable(
                this,
                _statement,
                3
            )
        )
    }

    suspend fun findCount(): Any? {
        val _sql = "SELECT count(1) FROM language"
        val _statement = ErrorUtils.acquire(0, _sql)

        // queryId 4 returns the row count as an Int, or 0 when no row comes back.
        return _Lifecycles.execute(
            __db,
            CancellationSignal(), LanguageDaoQueryCallable(
                this,
                _statement,
                4
            )
        )
    }
}
