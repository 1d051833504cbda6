/*
 * Holds the Room database and three reusable write statements for the VerseOfTheDay table. The
 * first is an insertion adapter that upserts entities. The other two are shared delete statements,
 * one removing rows older than a date and one removing rows for a locale. Everything is built once
 * in init, and the fields are exposed so readers such as FindByDateCallable can query through
 * __db.
 */
package org.valnoria.ldssa.model.db.verseoftheday.verseoftheday

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.format.DateTimeFormatter

class VerseOfTheDayDao_Impl(
    _db: RoomDatabase,
) {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertionAdapterOfVerseOfTheDayEntity: EntityInsertionAdapter<VerseOfTheDayEntity>

    /**
     * SharedSQLiteStatement compiles its SQL once and reuses it across calls.
     */
    @JvmField
    val __preparedStmtOfDeleteAllBeforeDate: SharedSQLiteStatement

    @JvmField
    val __preparedStmtOfDeleteAllByLocale: SharedSQLiteStatement

    init {
        this.__db = _db
        this.__insertionAdapterOfVerseOfTheDayEntity = object :
            EntityInsertionAdapter<VerseOfTheDayEntity>(_db) {
            protected override fun createQuery(): String {
                // OR REPLACE replaces any existing row with the same locale and date.
                return "INSERT OR REPLACE INTO `VerseOfTheDay` (`locale`,`date`,`title`,`uri`,`text`) VALUES (?,?,?,?,?)"
            }

            protected override fun bind(statement: SupportSQLiteStatement,
                    entity: VerseOfTheDayEntity) {
                statement.bindString(1, entity.locale.value)
                // Dates are stored as yyyy-MM-dd text, so for four-digit years a text comparison
                // orders them the same way as calendar order, which the date-cutoff delete depends
                // on.
                val _tmpDate: String = entity.date.format(DateTimeFormatter.ISO_LOCAL_DATE)
                statement.bindString(2, _tmpDate)
                // A null title, uri or text is bound as SQL NULL, which those columns allow.
                if (entity.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.title)
                }
                if (entity.uri == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.uri)
                }
                if (entity.text == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.text)
                }
            }
        }
        this.__preparedStmtOfDeleteAllBeforeDate = object : SharedSQLiteStatement(_db) {
            public override fun createQuery(): String {
                // The comparison is strict, so rows on the cutoff date itself are kept.
                val _query: String = "DELETE FROM VerseOfTheDay WHERE date <  ?"
                return _query
            }
        }
        this.__preparedStmtOfDeleteAllByLocale = object : SharedSQLiteStatement(_db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM VerseOfTheDay WHERE locale =  ?"
                return _query
            }
        }
    }
}
