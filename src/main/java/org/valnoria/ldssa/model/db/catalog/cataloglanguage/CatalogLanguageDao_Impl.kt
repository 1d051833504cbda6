/*
 * Suspends while Room runs a one-row query for the language's ISO 639-3 code and returns it as a
 * LocaleIso3, or null. The cursor and pooled statement are read and freed inside the execute
 * block, so nothing stays open after the call returns.
 */
package org.valnoria.ldssa.model.db.catalog.cataloglanguage

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "REDUNDANT_PROJECTION", "UNUSED_PARAMETER")
class CatalogLanguageDao_Impl(
  public val __db: RoomDatabase,
) {
  /**
   * Returns null both for an empty table and for a NULL code, so callers cannot tell these apart.
   */
  public suspend fun findLocale(): LocaleIso3? {
    val _statement: RoomSQLiteQuery = acquire("SELECT iso639_3 FROM language LIMIT 1", 0)
    // The false flag runs the query outside a transaction, and a new CancellationSignal is made
    // for each call.
    return execute(__db, false, CancellationSignal()) {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            null
          } else {
            LocaleIso3(_cursor.getString(0))
          }
        } else {
          null
        }
      } finally {
        // The finally block closes the cursor and returns the statement to its pool even when
        // reading throws, so the statement must not be used after this.
        _cursor.close()
        _statement.release()
      }
    }
  }
}
