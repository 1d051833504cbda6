/*
 * Looks up ItemMedia rows by item id and media type, either as one row or as a count. Each method
 * builds a statement with two placeholders, binds the id at index 1 and the type at index 2, and
 * hands the statement to ItemMediaQueryCallable. The queryType it passes (0 for a row, 1 for a
 * count) decides how the callable reads the cursor. The callable closes the cursor and releases
 * the statement.
 */
package org.valnoria.ldssa.model.db.catalog.itemmedia

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import coil.util.execute
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.slf4j.`Logger$_CC`

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ItemMediaDao_Impl(
  @JvmField public val __db: RoomDatabase,
) {
  public suspend fun findByItemIdAndType(itemId: ItemId, mediaType: ItemMediaType):
      ItemMedia? {
    val _sql: String = "SELECT * FROM ItemMedia WHERE itemId = ? AND mediaType = ?"
    val _stmt: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
    // itemId.value is typed String?, so it is checked before binding. A null id stops the lookup
    // with IllegalStateException from error() before any query runs.
    val _tmp: String? = itemId.value
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    }
    // The media type goes in as its toString() text, and the reader maps that text back by
    // upper-casing it and calling valueOf.
    _stmt.bindString(1, _tmp)
    // binds the media type at index 2 and creates the cancellation signal
    val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_stmt, 2, mediaType.toString())
    // queryType 0 maps the first matching row to ItemMedia, or gives null when nothing matches.
    // The Any? result is cast back here.
    return execute(__db, _cancellationSignal, ItemMediaQueryCallable(this, _stmt, 0)) as ItemMedia?
  }

  public suspend fun findCountByItemIdAndType(itemId: ItemId, mediaType: ItemMediaType):
      Int {
    val _sql: String = "SELECT count(1) FROM ItemMedia WHERE itemId = ? AND mediaType = ?"
    val _stmt: RoomSQLiteQuery = ErrorUtils.acquire(2, _sql)
    val _tmp: String? = itemId.value
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    }
    _stmt.bindString(1, _tmp)
    // binds the media type at index 2 and creates the cancellation signal
    val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_stmt, 2, mediaType.toString())
    // queryType 1 reads the count from column 0 of the first row, and a cursor with no row gives
    // 0.
    return execute(__db, _cancellationSignal, ItemMediaQueryCallable(this, _stmt, 1)) as Int
  }
}
