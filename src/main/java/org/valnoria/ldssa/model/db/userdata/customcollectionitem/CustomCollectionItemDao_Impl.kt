/*
 * Persists and reads custom collection items in a Room database table named CustomCollectionItem,
 * translating between the entity's wrapped id and value types and SQL parameters. Each write
 * method hands a Callable to CoroutinesRoom.execute and runs its statement inside an explicit
 * begin/setSuccessful/end transaction, so a thrown exception skips setTransactionSuccessful and
 * rolls the change back. Inserts and updates bind every entity column through reusable adapters,
 * while deletes reuse prepared statements that are acquired, bound and released on each call. The
 * single lookup runs a read query through a cancellable coroutine call and turns the first row's
 * column into a CustomCollectionId.
 */
package org.valnoria.ldssa.model.db.userdata.customcollectionitem

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionItemId

/**
 * Takes the RoomDatabase it wraps, and every adapter and shared statement is built against that
 * same database in the constructor.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "SpellCheckingInspection", "UNCHECKED_CAST", "RedundantVisibilityModifier", "PrivatePropertyName", "LocalVariableName", "RemoveExplicitTypeArguments", "PropertyName")
public class CustomCollectionItemDao_Impl(
  __db: RoomDatabase,
) {
  private val __db: RoomDatabase

  /**
   * Binds the eight entity columns in the same order as the INSERT column list, so placeholder
   * numbers must stay in step with that list.
   */
  private val __insertionAdapterOfCustomCollectionItem: EntityInsertionAdapter<CustomCollectionItem>

  /**
   * Uses the same eight bindings as the insert adapter plus a ninth for the WHERE clause.
   */
  private val __updateAdapterOfCustomCollectionItem: EntityDeletionOrUpdateAdapter<CustomCollectionItem>

  /**
   * Shared statements are handed out by acquire and must be given back with release after use.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllByCollectionId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateItemOrder: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCustomCollectionItem = object : EntityInsertionAdapter<CustomCollectionItem>(__db) {
      // OR ABORT makes a constraint conflict, such as a duplicate id, throw rather than replace
      // the existing row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `CustomCollectionItem` (`id`,`customCollectionId`,`locale`,`itemId`,`position`,`title`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CustomCollectionItem) {
        statement.bindString(1, entity.id.value)
        statement.bindString(2, entity.customCollectionId.value)
        statement.bindString(3, entity.locale.value)
        statement.bindString(4, entity.itemId.value)
        // The position is stored as an SQLite integer, so it is widened to Long for binding.
        statement.bindLong(5, entity.position.toLong())
        statement.bindString(6, entity.title)
        // Nullable fields are bound with bindNull when absent, so the stored column holds SQL NULL
        // rather than a string.
        val _tmpImageRenditions: String? = entity.imageRenditions?.renditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpImageRenditions)
        }
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpImageAssetId)
        }
      }
    }
    this.__updateAdapterOfCustomCollectionItem = object : EntityDeletionOrUpdateAdapter<CustomCollectionItem>(__db) {
      // Every column, including id, is rewritten from the entity, and the row is found by that
      // same id, so an entity whose id has no row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `CustomCollectionItem` SET `id` = ?,`customCollectionId` = ?,`locale` = ?,`itemId` = ?,`position` = ?,`title` = ?,`imageRenditions` = ?,`imageAssetId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CustomCollectionItem) {
        statement.bindString(1, entity.id.value)
        statement.bindString(2, entity.customCollectionId.value)
        statement.bindString(3, entity.locale.value)
        statement.bindString(4, entity.itemId.value)
        statement.bindLong(5, entity.position.toLong())
        statement.bindString(6, entity.title)
        val _tmpImageRenditions: String? = entity.imageRenditions?.renditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpImageRenditions)
        }
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpImageAssetId)
        }
        // Placeholder 9 feeds the WHERE id = ? filter and must carry the same id bound at position
        // 1.
        statement.bindString(9, entity.id.value)
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM CustomCollectionItem WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllByCollectionId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM CustomCollectionItem WHERE customCollectionId = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateItemOrder = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE CustomCollectionItem SET position = ? WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Passing true asks Room to run the Callable as a write transaction on the coroutine path.
   */
  public suspend fun insert(customCollectionItem: CustomCollectionItem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCustomCollectionItem.insert(customCollectionItem)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public suspend fun update(customCollectionItem: CustomCollectionItem): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns how many rows were changed, but this method discards that count.
        __updateAdapterOfCustomCollectionItem.handle(customCollectionItem)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public suspend fun delete(customCollectionItemId: CustomCollectionItemId): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      // Fails with IllegalStateException before any SQL runs if the wrapped id value is null.
      val _data: String = checkNotNull(customCollectionItemId.value) { "Cannot bind NULLABLE value 'value' of inline class 'CustomCollectionItemId' to a NOT NULL column." }
      _stmt.bindString(_argIndex, _data)
      // The outer finally returns the shared statement to its pool even when the delete or
      // transaction throws.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  /**
   * Returns how many rows were removed: a collection holding three items yields 3, and an unknown
   * collection id yields 0.
   */
  public suspend fun deleteAllByCollectionId(collectionId: CustomCollectionId): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByCollectionId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, collectionId.value)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllByCollectionId.release(_stmt)
      }
    }
  })

  /**
   * Unlike the writes, this is a read with no explicit transaction, and its arguments are bound
   * before the query is handed to the database.
   */
  public suspend fun findCustomCollectionIdById(id: CustomCollectionItemId): CustomCollectionId? {
    val _sql: String = "SELECT customCollectionId FROM CustomCollectionItem WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _data: String = checkNotNull(id.value) { "Cannot bind NULLABLE value 'value' of inline class 'CustomCollectionItemId' to a NOT NULL column." }
    _statement.bindString(_argIndex, _data)
    // The signal lets cancelling the calling coroutine also cancel the running SQLite query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CustomCollectionId?> {
      public override fun call(): CustomCollectionId? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: CustomCollectionId?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            if (_tmp == null) {
              _result = null
            } else {
              _result = CustomCollectionId(_tmp)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query object is released, and both happen even when
          // reading throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
