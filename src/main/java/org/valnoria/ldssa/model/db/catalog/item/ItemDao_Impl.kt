/*
 * Looks up single values or whole rows in the item table by id or by uri. Each public method takes
 * a pooled RoomSQLiteQuery for its SQL text and binds its one argument at index 1. It then passes
 * the statement to an ItemQueryCallable, along with a numeric code that picks how the cursor
 * becomes a result. CoroutinesRoom.execute runs that callable with a cancellation signal, outside
 * a transaction, and the method casts the Any? it returns to the declared type. The callable
 * closes the cursor and releases the statement, so each statement serves exactly one call.
 */
package org.valnoria.ldssa.model.db.catalog.item

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

class ItemDao_Impl(
  _db: RoomDatabase
) {
  /**
   * ItemQueryCallable reads this as dao.__db to open its cursor, so it must stay a public JVM
   * field.
   */
  @JvmField
  val __db: RoomDatabase

  init {
    this.__db = _db
  }

  /**
   * Selects every column; the row mapping finds each column by name, so column order in the table
   * does not matter.
   */
  private val __itemSql: String = "SELECT * FROM item WHERE id = ?"

  /**
   * An aggregate count always yields one row; the callable turns 0 into false and any positive
   * count into true.
   */
  private val __findContainsIdSql: String = "SELECT count(1) FROM item WHERE id = ?"

  private val __findIdByUriSql: String = "SELECT id FROM item WHERE uri = ?"

  private val __findImageAssetIdCoverByIdSql: String = "SELECT imageAssetId FROM item WHERE id = ?"

  private val __findImageCoverRenditionsByIdSql: String =
      "SELECT image_renditions FROM item WHERE id = ?"

  private val __findImageRenditionsByUriSql: String =
      "SELECT image_renditions FROM item WHERE uri =?"

  private val __findItemContentTypeSql: String = "SELECT type FROM item WHERE id = ?"

  private val __findTitleByIdSql: String = "SELECT title FROM item WHERE id = ?"

  public suspend fun findById(id: ItemId): Item? {
    // The argument count of 1 matches the single ? placeholder in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__itemSql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = id.value
    // ItemId.value is typed nullable; a null makes error() throw IllegalStateException before any
    // statement runs or any cursor opens.
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Code 0 maps the first row to an Item and gives null when no row matches the id.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 0)) as Item?
  }

  public suspend fun findContainsId(id: ItemId): Boolean {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__findContainsIdSql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = id.value
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The cast to non-null Boolean holds because code 3 returns false, not null, when the cursor
    // is empty.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 3)) as Boolean
  }

  public suspend fun findIdByUri(uri: String): String? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__findIdByUriSql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uri)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Code 6 returns the id text as a plain String; it is not wrapped in ItemId, and a missing uri
    // gives null.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 6)) as String?
  }

  public suspend fun findImageAssetIdCoverById(id: ItemId): ImageAssetId? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__findImageAssetIdCoverByIdSql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = id.value
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Code 7 wraps a non-NULL column value in ImageAssetId; NULL or no row gives null.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 7)) as ImageAssetId?
  }

  public suspend fun findImageCoverRenditionsById(id: ItemId): String? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__findImageCoverRenditionsByIdSql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = id.value
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Code 8 returns the raw renditions text without building ImageRenditions, unlike
    // findImageRenditionsByUri.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 8)) as String?
  }

  public suspend fun findImageRenditionsByUri(uri: String): ImageRenditions? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__findImageRenditionsByUriSql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uri)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Code 9 wraps non-NULL text in ImageRenditions; a NULL column and a missing row both give
    // null.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 9)) as ImageRenditions?
  }

  public suspend fun findItemContentType(id: ItemId): ContentType? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__findItemContentTypeSql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = id.value
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Code 10 turns the stored type text into a ContentType, falling back to DEFAULT for unknown
    // names.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 10)) as ContentType?
  }

  public suspend fun findTitleById(id: ItemId): String? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__findTitleByIdSql, 1)
    var _argIndex: Int = 1
    val _tmp: String? = id.value
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Code 13 returns column 0 of the first row, or null.
    return execute(__db, false, _cancellationSignal, ItemQueryCallable(this, _statement, 13)) as String?
  }
}
