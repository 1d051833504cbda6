/*
 * Reads and updates LanguageNotification rows, which hold one notification state per locale and
 * uri. Each method prepares its statement on a connection from performSuspending or createFlow and
 * closes it in finally. Enum states are bound by name and read back with valueOf. Full rows are
 * mapped by __readLanguageNotification.
 */
package org.valnoria.ldssa.shared.model.db.userdata.languagenotifications

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The DAO whose queries Room generates into LanguageNotificationDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class LanguageNotificationDao(private val __database: RoomDatabase) {
  /** Room: @Query("DELETE FROM LanguageNotification WHERE locale = :locale") */
  suspend fun deleteByLanguageIso3(locale: LocaleIso3): Int {
    val _sql: String = "DELETE FROM LanguageNotification WHERE locale = ?"
    // The delete runs writable in a transaction, and getTotalChangedRows then returns how many
    // rows of the locale were removed; an unknown locale gives 0.
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, locale.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM LanguageNotification WHERE state = :state AND locale = :locale") */
  suspend fun getLanguageNotifications(locale: LocaleIso3, state: LanguageNotificationStateType): List<LanguageNotification> {
    val _sql: String = "SELECT * FROM LanguageNotification WHERE state = ? AND locale = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The enum is bound as its name, for example ENABLED, matching how
        // __readLanguageNotification parses it back.
        _stmt.bindText(1, state.name)
        _stmt.bindText(2, locale.value)
        val _result: MutableList<LanguageNotification> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readLanguageNotification(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM LanguageNotification WHERE locale = :locale ORDER BY title") */
  fun findAllByLocaleFlow(locale: LocaleIso3): Flow<List<LanguageNotification>> {
    val _sql: String = "SELECT * FROM LanguageNotification WHERE locale = ? ORDER BY title"
    // createFlow runs the query again whenever Room sees a write to the LanguageNotification
    // table, then emits the new list; the false argument keeps each run outside a transaction.
    return createFlow(__database, false, arrayOf("LanguageNotification")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, locale.value)
        val _result: MutableList<LanguageNotification> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readLanguageNotification(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) > 0 FROM LanguageNotification WHERE uri = :uri AND state = 'ENABLED'") */
  suspend fun getNotificationEnabledForUri(uri: String): Boolean {
    // count(1) > 0 yields 1 or 0, so the Boolean is true when at least one ENABLED row has this
    // uri in any locale.
    val _sql: String = "SELECT count(1) > 0 FROM LanguageNotification WHERE uri = ? AND state = 'ENABLED'"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, uri)
        if (_stmt.step()) _stmt.getLong(0) != 0L else false
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE LanguageNotification SET state = :state WHERE locale = :locale AND uri = :uri") */
  suspend fun setNotificationState(locale: LocaleIso3, uri: String, state: LanguageNotificationStateType): Unit {
    // The return type is Unit, so the result of step() is dropped and callers cannot tell whether
    // any row matched locale and uri.
    val _sql: String = "UPDATE LanguageNotification SET state = ? WHERE locale = ? AND uri = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, state.name)
        _stmt.bindText(2, locale.value)
        _stmt.bindText(3, uri)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Like the other mappers, this resolves the column indexes by name on each row. valueOf throws
  // IllegalArgumentException when a stored state matches no constant.
  private fun __readLanguageNotification(_stmt: SQLiteStatement): LanguageNotification {
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _clanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
    val _curi: Int = getColumnIndexOrThrow(_stmt, "uri")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _cstate: Int = getColumnIndexOrThrow(_stmt, "state")
    return LanguageNotification(
      locale = LocaleIso3(_stmt.getText(_clocale)),
      languageId = LanguageId(_stmt.getLong(_clanguageId)),
      uri = _stmt.getText(_curi),
      title = _stmt.getText(_ctitle),
      state = LanguageNotificationStateType.valueOf(_stmt.getText(_cstate)),
    )
  }
}
