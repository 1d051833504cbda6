package org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.link.CatalogBadgeLastCheckedInsertAdapter

/**
 * The DAO whose queries Room generates into CatalogBadgeLastCheckedDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class CatalogBadgeLastCheckedDao(private val __database: RoomDatabase) {
  private val __insertAdapter: CatalogBadgeLastCheckedInsertAdapter = CatalogBadgeLastCheckedInsertAdapter()

  /** Room: @Query("SELECT lastChecked FROM CatalogBadgeLastChecked WHERE locale = :locale") */
  suspend fun getLastChecked(locale: LocaleIso3): Instant? {
    val _sql: String = "SELECT lastChecked FROM CatalogBadgeLastChecked WHERE locale = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, locale.value)
        if (_stmt.step() && !_stmt.isNull(0)) Instant.parse(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT coalesce(lastChecked, previousLastChecked) FROM CatalogBadgeLastChecked WHERE locale = :locale") */
  suspend fun getLastCheckedFallback(locale: LocaleIso3): Instant? {
    val _sql: String = "SELECT coalesce(lastChecked, previousLastChecked) FROM CatalogBadgeLastChecked WHERE locale = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, locale.value)
        if (_stmt.step() && !_stmt.isNull(0)) Instant.parse(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(catalogBadgeLastChecked: CatalogBadgeLastChecked) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, catalogBadgeLastChecked)
    }
  }
}
