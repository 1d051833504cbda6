package org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId

@Suppress("CAST_NEVER_SUCCEEDS")
public class CustomCollectionItemDao_Impl(
  __db: RoomDatabase,
) : CustomCollectionItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCustomCollectionItem: EntityInsertAdapter<CustomCollectionItem>

  private val __updateAdapterOfCustomCollectionItem: EntityDeleteOrUpdateAdapter<CustomCollectionItem>

  init {
    this.__db = __db
    // On an id conflict SQLite deletes the existing row and inserts this one, so every column
    // comes from the entity and nothing is merged.
    this.__insertAdapterOfCustomCollectionItem = object : EntityInsertAdapter<CustomCollectionItem>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CustomCollectionItem` (`id`,`customCollectionId`,`locale`,`itemId`,`position`,`title`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CustomCollectionItem) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.customCollectionId.value)
        statement.bindText(3, entity.locale.value)
        statement.bindText(4, entity.itemId.value)
        statement.bindLong(5, entity.position.toLong())
        statement.bindText(6, entity.title)
        // Renditions are stored as their toString() text. A null binds SQL NULL, not the string
        // "null".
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
      }
    }
    // Matches on id, which is bound again as parameter 9. If no row has that id, nothing changes
    // and no error is raised.
    this.__updateAdapterOfCustomCollectionItem = object : EntityDeleteOrUpdateAdapter<CustomCollectionItem>() {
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
        statement.bindText(9, entity.id.value)
      }
    }
  }

  /**
   * Runs as a write inside a transaction, like the other writes here.
   */
  public override suspend fun upsert(item: CustomCollectionItem): Unit = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfCustomCollectionItem.insert(connection, item)
  }

  public override suspend fun update(item: CustomCollectionItem): Unit = performSuspending(__db, false, true) { connection ->
    __updateAdapterOfCustomCollectionItem.handle(connection, item)
  }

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
      // Deleting an id that does not exist removes nothing and does not fail.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs as a read-only query.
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
      // Stays null both when no row has this id and when the stored column is NULL.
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
}
