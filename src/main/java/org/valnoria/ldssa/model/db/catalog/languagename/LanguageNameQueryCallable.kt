/*
 * Runs a bound language-name statement against the database held by a LanguageNameDao_Impl and
 * maps the cursor according to queryType. A value of 0 collects every row into a list, 1 maps only
 * the first row or gives null, and any other value returns column 0 of the first row as a nullable
 * String. Rows are read from the language_id, localization_language_id and name columns, and
 * language_id is wrapped in LanguageId. Each branch closes the cursor and releases the statement
 * in finally, whether mapping succeeds or throws.
 */
package org.valnoria.ldssa.model.db.catalog.languagename

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId

// Shared query callable; queryType selects how the result is read from the cursor
class LanguageNameQueryCallable(
    @JvmField val dao: LanguageNameDao_Impl,
    @JvmField val statement: RoomSQLiteQuery,
    @JvmField val queryType: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        return when (queryType) {
            0 -> {
                val database: RoomDatabase = dao.__db
                val cursor: Cursor = Trace.query(database, statement, false)
                val languages: ArrayList<LanguageName>
                try {
                    val columnLanguageId = getColumnIndexOrThrow(cursor, "language_id")
                    val columnLocalizationLanguageId = getColumnIndexOrThrow(cursor, "localization_language_id")
                    val columnName = getColumnIndexOrThrow(cursor, "name")
                    // The list is pre-sized to the row count, and moveToNext visits each row once
                    // from before the first row. Three rows give a list of three in cursor order,
                    // and an empty cursor gives an empty list rather than null.
                    languages = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val languageId = cursor.getLong(columnLanguageId)
                        val localizationLanguageId = cursor.getLong(columnLocalizationLanguageId)
                        val name: String = cursor.getString(columnName)
                        languages.add(
                            LanguageName(
                                LanguageId(languageId),
                                localizationLanguageId,
                                name,
                            ),
                        )
                    }
                } finally {
                    // The cursor is closed and the statement released here even if a column lookup
                    // or read inside the loop throws.
                    cursor.close()
                    statement.release()
                }
                languages
            }
            1 -> {
                val database: RoomDatabase = dao.__db
                val cursor: Cursor = Trace.query(database, statement, false)
                val language: LanguageName?
                try {
                    val columnLanguageId = getColumnIndexOrThrow(cursor, "language_id")
                    val columnLocalizationLanguageId = getColumnIndexOrThrow(cursor, "localization_language_id")
                    val columnName = getColumnIndexOrThrow(cursor, "name")
                    // Only the first row is mapped and any others are ignored; no row gives null.
                    if (cursor.moveToFirst()) {
                        val languageId = cursor.getLong(columnLanguageId)
                        val localizationLanguageId = cursor.getLong(columnLocalizationLanguageId)
                        val name: String = cursor.getString(columnName)
                        language = LanguageName(LanguageId(languageId), localizationLanguageId, name)
                    } else {
                        language = null
                    }
                } finally {
                    cursor.close()
                    statement.release()
                }
                language
            }
            else -> {
                val database: RoomDatabase = dao.__db
                val cursor: Cursor = Trace.query(database, statement, false)
                try {
                    // Column 0 of the first row is returned as a String, or null when there is no
                    // row or when the value is SQL NULL.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
