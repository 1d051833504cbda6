package org.valnoria.ldssa.shared.model.db.language.language

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.userdata.link.LanguageInsertAdapter

@Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
public class LanguageDao_Impl(
  database: RoomDatabase,
) {
  private val __db: RoomDatabase

  val __insertAdapterOfLanguage: LanguageInsertAdapter
  init {
    this.__db = database
    this.__insertAdapterOfLanguage = LanguageInsertAdapter()
  }

  /**
   * Returns the number of language rows. count(*) always yields exactly one row, so the null
   * branch is not reached in practice.
   */
  public suspend fun findCount(): Int? {
    val _sql: String = "SELECT count(*) FROM language"
    // Runs as a read-only access outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The count is read as a Long and narrowed with toInt(). Values above Int.MAX_VALUE
            // would wrap.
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
    }
  }
}
