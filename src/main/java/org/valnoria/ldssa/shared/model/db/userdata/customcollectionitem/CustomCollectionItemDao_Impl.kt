/*
 * Implements the custom collection item DAO on a Room database using prepared SQLite statements.
 * Whole-row writes go through two adapters built once in init: an INSERT OR REPLACE adapter shared
 * by upsert and insert, and an UPDATE OR ABORT adapter keyed by id. The other methods prepare
 * their own SQL, bind each typed id by its string value, step the statement and close it in
 * finally. SELECT * rows are mapped by __readCustomCollectionItem, whose reading of
 * imageRenditions and imageAssetId must match how the adapters bind them.
 */
package org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import org.valnoria.ldssa.shared.model.domain.*
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

@Suppress("CAST_NEVER_SUCCEEDS")
public class CustomCollectionItemDao_Impl(
  __db: RoomDatabase,
) : CustomCollectionItemDao {
  public val __db: RoomDatabase

  /**
   * Binds all eight columns. On a primary key clash, SQLite deletes the old row and writes this
   * one, so an existing id never makes the insert fail.
   */
  private val __insertAdapterOfCustomCollectionItem: EntityInsertAdapter<CustomCollectionItem>

  /**
   * Rewrites every column of the row whose id matches the entity's id. If no row matches, nothing
   * changes and no error is raised.
   */
  private val __updateAdapterOfCustomCollectionItem: EntityDeleteOrUpdateAdapter<CustomCollectionItem>

  init {
    this.__db = __db
    this.__insertAdapterOfCustomCollectionItem = object : EntityInsertAdapter<CustomCollectionItem>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CustomCollectionItem` (`id`,`customCollectionId`,`locale`,`itemId`,`position`,`title`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CustomCollectionItem) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.customCollectionId.value)
        statement.bindText(3, entity.locale.value)
        statement.bindText(4, entity.itemId.value)
        statement.bindLong(5, entity.position.toLong())
        statement.bindText(6, entity.title)
        // The column holds the text from toString, and reading passes that text back to the
        // ImageRenditions constructor, so the two must stay inverse. A null value binds SQL NULL.
        val _tmp: String? = entity.imageRenditions?.toString()
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        // A null asset id is stored as NULL. Reading maps both NULL and a blank string back to
        // null.
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageAssetId)
        }
      }
    }
    this.__updateAdapterOfCustomCollectionItem = object : EntityDeleteOrUpdateAdapter<CustomCollectionItem>() {
      // OR ABORT makes a constraint violation undo only this statement and throw to the caller.
      protected override fun createQuery(): String = "UPDATE OR ABORT `CustomCollectionItem` SET `id` = ?,`customCollectionId` = ?,`locale` = ?,`itemId` = ?,`position` = ?,`title` = ?,`imageRenditions` = ?,`imageAssetId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CustomCollectionItem) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.customCollectionId.value)
        statement.bindText(3, entity.locale.value)
        statement.bindText(4, entity.itemId.value)
        statement.bindLong(5, entity.position.toLong())
        statement.bindText(6, entity.title)
        val _tmp: String? = entity.imageRenditions?.toString()
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageAssetId)
        }
        // Matches the row by the entity's own id, the same value written to parameter 1, so the
        // key itself never changes.
        statement.bindText(9, entity.id.value)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (read-only false, transaction true).
   * Because the adapter uses INSERT OR REPLACE, a row with the same id is replaced whole, not
   * merged.
   */
  public override suspend fun upsert(item: CustomCollectionItem): Unit = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfCustomCollectionItem.insert(connection, item)
  }

  /**
   * Unlike upsert, this never adds a row. If no row has item.id, the statement matches nothing and
   * the call returns normally.
   */
  public override suspend fun update(item: CustomCollectionItem): Unit = performSuspending(__db, false, true) { connection ->
    __updateAdapterOfCustomCollectionItem.handle(connection, item)
  }

  /**
   * Deletes at most one row, since id is the primary key. An unknown id deletes nothing and does
   * not fail.
   */
  public override suspend fun delete(id: CustomCollectionItemId): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM CustomCollectionItem WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argValue: String? = id?.value
      if (_argValue == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, _argValue)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same query as getCustomCollectionIdByItemId, but read-only inside a transaction. It
   * returns null both when no row has this id and when the column is NULL.
   */
  public override suspend fun getCustomCollectionId(id: CustomCollectionItemId): CustomCollectionId? = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT customCollectionId FROM CustomCollectionItem WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argValue: String? = id.value
      if (_argValue == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, _argValue)
      }
      val _result: CustomCollectionId?
      if (_stmt.step()) {
        val _tmpValue: String?
        if (_stmt.isNull(0)) {
          _tmpValue = null
        } else {
          _tmpValue = _stmt.getText(0)
        }
        _result = if (_tmpValue == null) null else CustomCollectionId(_tmpValue)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("DELETE FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId") */
  override suspend fun deleteAllCustomCollectionItemsInCustomCollection(customCollectionId: CustomCollectionId): Int {
    val _sql: String = "DELETE FROM CustomCollectionItem WHERE customCollectionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, customCollectionId.value)
        _stmt.step()
        // The change count applies to the last statement on this connection, so it must be read
        // right after this DELETE. For example, a collection with three items returns 3, and an
        // empty or unknown collection returns 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT itemId FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId ORDER BY position") */
  override suspend fun getAllItemIdsInCustomCollection(customCollectionId: CustomCollectionId): List<ItemId> {
    val _sql: String = "SELECT itemId FROM CustomCollectionItem WHERE customCollectionId = ? ORDER BY position"
    // Read-only and outside a transaction. Rows come back in ascending position, and rows with
    // equal positions have no fixed order. No match gives an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, customCollectionId.value)
        val _result: MutableList<ItemId> = mutableListOf()
        while (_stmt.step()) {
          _result.add(ItemId(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId ORDER BY position") */
  override suspend fun getByCollectionId(customCollectionId: CustomCollectionId): List<CustomCollectionItem> {
    val _sql: String = "SELECT * FROM CustomCollectionItem WHERE customCollectionId = ? ORDER BY position"
    // Uses the same filter and order as getAllItemIdsInCustomCollection, but maps whole rows, so
    // SELECT * must yield every column name the reader looks up.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, customCollectionId.value)
        val _result: MutableList<CustomCollectionItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readCustomCollectionItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT customCollectionId FROM CustomCollectionItem WHERE id = :id") */
  override suspend fun getCustomCollectionIdByItemId(id: CustomCollectionItemId): CustomCollectionId? {
    val _sql: String = "SELECT customCollectionId FROM CustomCollectionItem WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        // Returns null when step finds no row or the column is NULL. Otherwise the text is wrapped
        // as a CustomCollectionId.
        if (_stmt.step() && !_stmt.isNull(0)) CustomCollectionId(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT max(position) FROM CustomCollectionItem WHERE customCollectionId = :customCollectionId") */
  override suspend fun getMaxDisplayOrder(customCollectionId: CustomCollectionId): Int? {
    val _sql: String = "SELECT max(position) FROM CustomCollectionItem WHERE customCollectionId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, customCollectionId.value)
        // max() over no rows still yields one row holding NULL, so step succeeds and the isNull
        // check returns null for an empty or unknown collection. For positions 0, 2 and 5, the
        // result is 5.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE CustomCollectionItem SET position = :position WHERE customCollectionId = :customCollectionId AND id = :id") */
  override suspend fun updatePosition(position: Int, customCollectionId: CustomCollectionId, id: CustomCollectionItemId): Unit {
    // Both conditions must match. An id that belongs to another collection leaves every row
    // unchanged, and the caller is not told, since no change count is read.
    val _sql: String = "UPDATE CustomCollectionItem SET position = ? WHERE customCollectionId = ? AND id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, position.toLong())
        _stmt.bindText(2, customCollectionId.value)
        _stmt.bindText(3, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(customCollectionItem: CustomCollectionItem) {
    // Uses the same adapter and flags as upsert, so it also replaces an existing row with the same
    // id.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCustomCollectionItem.insert(_connection, customCollectionItem)
    }
  }

  /**
   * Looks up each column by name on every row, so it works with any column order from SELECT *;
   * getColumnIndexOrThrow throws if a name is absent. A stored imageAssetId of "" or "  " is read
   * back as null.
   */
  private fun __readCustomCollectionItem(_stmt: SQLiteStatement): CustomCollectionItem {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _ccustomCollectionId: Int = getColumnIndexOrThrow(_stmt, "customCollectionId")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _citemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    return CustomCollectionItem(
      id = CustomCollectionItemId(_stmt.getText(_cid)),
      customCollectionId = CustomCollectionId(_stmt.getText(_ccustomCollectionId)),
      locale = LocaleIso3(_stmt.getText(_clocale)),
      itemId = ItemId(_stmt.getText(_citemId)),
      position = _stmt.getLong(_cposition).toInt(),
      title = _stmt.getText(_ctitle),
      imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
    )
  }
  // (end of the generated queries)
}
