/*
 * Runs one of three single-row lookups keyed by a LanguageId on a given SQLiteConnection and
 * returns the result as Any?, so callers must cast it. The classId fixed at construction picks the
 * query. It returns either a full Language row, only the name text from language_name, or a
 * LanguageName built from a language_name row. Every branch binds the id the same way and reads at
 * most one row. Each also closes its statement in a finally block, so the statement is released
 * even when a mapping error is thrown.
 */
package org.valnoria.ldssa.shared.model.db.language.language

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.valnoria.ldssa.shared.model.db.catalog.languagename.LanguageName
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

// Statement provider lambda: dispatches on classId
// 0 -> Language lookup, 1 -> name text by language_id, else LanguageName first row
class LanguageDao_ImplExternalSyntheticLambda8(
    private val id: LanguageId?,
    private val classId: Int
) : (SQLiteConnection) -> Any? {

    /**
     * The return type depends on classId, so a caller casting to the wrong type fails at the cast.
     * When the query yields no row, the result is null.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (classId) {
            0 -> {
                val statement = connection.prepare("SELECT * FROM language WHERE id = ?")
                try {
                    // A null id binds SQL NULL, and because id = NULL never matches in SQL, the
                    // lookup then returns null.
                    val idValue = id?.value
                    if (idValue == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, idValue)
                    }

                    // With SELECT *, columns are found by name rather than position. A column
                    // missing from the table throws here, before any row is stepped.
                    val cursorIdIndex = getColumnIndexOrThrow(statement, "id")
                    val cursorNativeNameIndex = getColumnIndexOrThrow(statement, "nativeName")
                    val cursorLdsLanguageCodeIndex = getColumnIndexOrThrow(statement, "lds_language_code")
                    val cursorIso6393Index = getColumnIndexOrThrow(statement, "iso639_3")
                    val cursorBcp47Index = getColumnIndexOrThrow(statement, "bcp47")

                    val result: Language?
                    if (statement.step()) {
                        // A NULL id column throws IllegalStateException instead of producing a
                        // Language.
                        val id0 = if (statement.isNull(cursorIdIndex)) null else statement.getLong(cursorIdIndex)
                        val id1 = if (id0 != null) LanguageId(id0) else null
                        if (id1 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL.")
                        }
                        val nativeName = statement.getText(cursorNativeNameIndex)
                        // Optional codes stay null when their column is NULL and are otherwise
                        // wrapped. For example, iso639_3 NULL gives iso6393 = null, while a text
                        // value becomes LocaleIso3 of that text.
                        val ldsLanguageCode = if (statement.isNull(cursorLdsLanguageCodeIndex)) null else statement.getText(cursorLdsLanguageCodeIndex)

                        val iso6393TmpId = if (statement.isNull(cursorIso6393Index)) null else statement.getText(cursorIso6393Index)
                        val iso6393 = if (iso6393TmpId != null) LocaleIso3(iso6393TmpId) else null

                        val bcp47TmpId = if (statement.isNull(cursorBcp47Index)) null else statement.getText(cursorBcp47Index)
                        val bcp47 = if (bcp47TmpId != null) LangBcp47(bcp47TmpId) else null
                        result = Language(id1, nativeName, ldsLanguageCode, iso6393, bcp47)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Returns only the name text. When several rows share the language_id, the first row
            // SQLite yields is used, and without ORDER BY that order is unspecified.
            1 -> {
                val statement = connection.prepare("SELECT name FROM language_name WHERE language_id = ?")
                try {
                    val idValue = id?.value
                    if (idValue == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, idValue)
                    }

                    return if (statement.step()) {
                        // A NULL name gives null, the same as no row, so callers cannot tell the
                        // two cases apart.
                        if (statement.isNull(0)) null else statement.getText(0)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Handles every classId other than 0 and 1, for example 2 or -1.
                val statement = connection.prepare("SELECT * FROM language_name WHERE language_id = ?")
                try {
                    val idValue = id?.value
                    if (idValue == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, idValue)
                    }

                    // Columns are found by name here as well. localization_language_id is read as
                    // a plain Long and not wrapped in LanguageId.
                    val cursorLanguageIdIndex = getColumnIndexOrThrow(statement, "language_id")
                    val cursorLocalizationLanguageIdIndex = getColumnIndexOrThrow(statement, "localization_language_id")
                    val cursorNameIndex = getColumnIndexOrThrow(statement, "name")

                    var id0: Long?
                    val languageId: LanguageId?
                    val localizationLanguageId: Long
                    val name: String
                    return if (statement.step()) {
                        id0 = if (statement.isNull(cursorLanguageIdIndex)) null else statement.getLong(cursorLanguageIdIndex)
                        languageId = if (id0 != null) LanguageId(id0) else null
                        // As in branch 0, a NULL language_id throws instead of building a
                        // LanguageName.
                        if (languageId == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL.")
                        }
                        localizationLanguageId = statement.getLong(cursorLocalizationLanguageIdIndex)
                        name = statement.getText(cursorNameIndex)
                        LanguageName(languageId, localizationLanguageId, name)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
        }
    }
}
