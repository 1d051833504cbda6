/*
 * Reads and writes the language table of one RoomDatabase. Most reads go through the queryOne or
 * queryList helpers with a row mapper such as readLanguage. findCount instead runs its statement
 * directly inside performSuspending and closes it in a finally block. getLanguageById hands its
 * work to LanguageDao_ImplExternalSyntheticLambda8 with classId 0. The database and insert adapter
 * are set once in init and shared by every call; single-row lookups give null when nothing
 * matches, and counts fall back to 0.
 */
package org.valnoria.ldssa.shared.model.db.language.language

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.userdata.link.LanguageInsertAdapter
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
public class LanguageDao_Impl(
  database: RoomDatabase,
) {
  private val __db: RoomDatabase

  /**
   * Does the row writing for insertAll; one instance is created per DAO and reused.
   */
  val __insertAdapterOfLanguage: LanguageInsertAdapter
  init {
    this.__db = database
    this.__insertAdapterOfLanguage = LanguageInsertAdapter()
  }

  /**
   * Counts all language rows. A missing or NULL count becomes null inside the block, and the elvis
   * operator then turns it into 0.
   */
  public suspend fun findCount(): Int {
    val _sql: String = "SELECT count(*) FROM language"
    // The flags mark this as a read that runs without a transaction, unlike insertAll, which
    // passes false and true.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // SQLite returns the count as a Long, which is narrowed to Int here.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    } ?: 0
  }

  /** Inserts or replaces each language, in the caller's transaction. */
  public suspend fun insertAll(languages: List<Language>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLanguage.insert(_connection, languages)
  }

  /**
   * Counts rows whose iso639_3 equals locale.value; a null result from queryOne becomes 0.
   */
  public suspend fun countByLocale(locale: LocaleIso3): Int =
      __db.queryOne("SELECT count(*) FROM language WHERE iso639_3 = ?", { it.bindText(1, locale.value) }) { it.getLong(0).toInt() } ?: 0

  public suspend fun getAllLanguages(): List<Language> =
      __db.queryList("SELECT $COLUMNS FROM language", row = ::readLanguage)

  public suspend fun getLanguageByLocale(locale: LocaleIso3): Language? =
      __db.queryOne("SELECT $COLUMNS FROM language WHERE iso639_3 = ?", { it.bindText(1, locale.value) }, ::readLanguage)

  /**
   * Same query and result as getLanguageByLocale.
   */
  public suspend fun findByLocale(locale: LocaleIso3): Language? = getLanguageByLocale(locale)

  /**
   * Runs classId 0 of the lambda, which selects the row by id and maps columns by name; the Any?
   * result is cast back to Language?.
   */
  public suspend fun getLanguageById(id: LanguageId): Language? =
      performSuspending(__db, true, false, LanguageDao_ImplExternalSyntheticLambda8(id, 0)) as Language?

  public suspend fun getNativeNameByLocale(locale: LocaleIso3): String? =
      __db.queryOne("SELECT nativeName FROM language WHERE iso639_3 = ?", { it.bindText(1, locale.value) }) { it.textOrNull(0) }

  /**
   * Reads only the id column and wraps it in LanguageId, or gives null when queryOne finds
   * nothing.
   */
  public suspend fun getLanguageIdByLocale(locale: LocaleIso3): LanguageId? =
      __db.queryOne("SELECT id FROM language WHERE iso639_3 = ?", { it.bindText(1, locale.value) }) { LanguageId(it.getLong(0)) }

  /** The id and locale of each language that has a locale. */
  public suspend fun getLanguageIdLocales(): List<LanguageIdLocale> =
      __db.queryList("SELECT id, iso639_3 FROM language WHERE iso639_3 IS NOT NULL") { LanguageIdLocale(LanguageId(it.getLong(0)), LocaleIso3(it.getText(1))) }

  /** Reads a row of [COLUMNS]. */
  private fun readLanguage(statement: SQLiteStatement): Language = Language(
      id = LanguageId(statement.getLong(0)),
      nativeName = statement.getText(1),
      ldsLanguageCode = statement.textOrNull(2),
      iso6393 = statement.textOrNull(3)?.let { LocaleIso3(it) },
      bcp47 = statement.textOrNull(4)?.let { LangBcp47(it) },
  )

  /**
   * COLUMNS is spliced into SQL text, so adding or reordering a name here needs the same change to
   * the indexes in readLanguage. Otherwise values land in the wrong fields; for example, index 1
   * would no longer be nativeName.
   */
  private companion object {
    /** The columns of a language row, in the order readLanguage reads them. */
    const val COLUMNS = "id, nativeName, lds_language_code, iso639_3, bcp47"
  }
}
