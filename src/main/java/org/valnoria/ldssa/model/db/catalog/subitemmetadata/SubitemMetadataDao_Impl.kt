/*
 * Reads rows of the subitem_metadata table and maps them to domain values: whole SubitemMetadata
 * rows, subitem/version pairs, counts, or single columns such as item id, title, subtitle and
 * image asset id. Every method follows the same path. It takes a pooled RoomSQLiteQuery and binds
 * the key values, then hands a Callable to CoroutinesRoom.execute as a suspend call with
 * inTransaction set to false. The Callable opens a cursor, converts rows, and in finally closes
 * the cursor and releases the statement. The only shared state is the RoomDatabase held in __db,
 * and no method here writes, so calls can come in any order.
 */
package org.valnoria.ldssa.model.db.catalog.subitemmetadata

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class SubitemMetadataDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * Database every query runs against. It is set once in init and shared by all methods, each of
   * which opens and closes its own cursor on it.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns one SubitemVersion per row whose item_id matches, in whatever order SQLite yields
   * them. No match gives an empty list, never null.
   */
  public suspend fun findAllSubitemVersionsByItemId(itemId: ItemId): List<SubitemVersion> {
    // Columns are aliased and read by position (0 for subitemId, 1 for version), so the select
    // list order must stay in step with the getString(0) and getInt(1) calls below.
    val _sql: String = "SELECT subitem_id as subitemId, version FROM subitem_metadata WHERE item_id = ?"
    // acquire takes a statement from Room's shared pool sized for one bind argument. The finally
    // block releases it once the cursor is done.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    val _tmpValue: String? = itemId.value
    // ItemId.value is typed nullable, so a null here fails fast with IllegalStateException from
    // error() before any query is executed.
    if (_tmpValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmpValue)
    }
    // Passed to execute so that cancelling the calling coroutine can cancel the running SQLite
    // query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false argument runs the query outside a transaction. The Callable's return value becomes
    // this suspend function's result.
    return execute(__db, false, _cancellationSignal, object : Callable<List<SubitemVersion>> {
      public override fun call(): List<SubitemVersion> {
        // No cursor copy is requested, so rows are read straight from the live cursor, which
        // finally closes even if a read throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Presizes the list with the row count; for example, three matching rows give capacity 3
          // and no regrowth while adding.
          val _result: MutableList<SubitemVersion> = ArrayList<SubitemVersion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SubitemVersion
            val _tmpSubitemId_1: String = _cursor.getString(0)
            _item = SubitemVersion(
              subitemId = _tmpSubitemId_1,
              version = _cursor.getInt(1)
            )
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs whether mapping succeeds or throws. Release hands the statement back to Room's
          // pool, so it must not be used after this point.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Loads the full row for a subitem id, or null when no row matches. If several rows match, only
   * the first one the cursor yields is returned.
   */
  public suspend fun findBySubitemId(subitemId: SubitemId): SubitemMetadata? {
    // SELECT * gives no fixed column order, so each column is located by name below. A missing
    // column makes getColumnIndexOrThrow throw IllegalArgumentException.
    val _sql: String = "SELECT * FROM subitem_metadata WHERE subitem_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    val _tmpValue: String? = subitemId.value
    if (_tmpValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmpValue)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<SubitemMetadata?> {
      public override fun call(): SubitemMetadata? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are resolved once, before the cursor moves, and then reused for reading the
          // row.
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "item_id")
          val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
          val _columnIndexOfSubitemUri: Int = getColumnIndexOrThrow(_cursor, "subitem_uri")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "image_renditions")
          val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
          val _result: SubitemMetadata?
          if (_cursor.moveToFirst()) {
            val _tmpItemId: ItemId
            // item_id, subitem_id, subitem_uri, version and position are read without null checks
            // into non-null fields. title, subtitle, image_renditions, imageAssetId and number get
            // isNull checks and map to nullable fields.
            val _tmpValue_1: String = _cursor.getString(_columnIndexOfItemId)
            _tmpItemId = ItemId(value = _tmpValue_1)
            val _tmpSubitemId_1: SubitemId
            val _tmpValue_2: String = _cursor.getString(_columnIndexOfSubitemId)
            _tmpSubitemId_1 = SubitemId(value = _tmpValue_2)
            val _tmpSubitemUri: String
            _tmpSubitemUri = _cursor.getString(_columnIndexOfSubitemUri)
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_columnIndexOfVersion)
            val _tmpTitle: String?
            if (_cursor.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            }
            val _tmpSubtitle: String?
            if (_cursor.isNull(_columnIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = _cursor.getString(_columnIndexOfSubtitle)
            }
            val _tmpImageRenditions: ImageRenditions?
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfImageRenditions)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfImageRenditions)
            }
            _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
            val _tmpImageAssetId: ImageAssetId?
            if (_cursor.isNull(_columnIndexOfImageAssetId)) {
              _tmpImageAssetId = null
            } else {
              val _tmpValue_3: String = _cursor.getString(_columnIndexOfImageAssetId)
              _tmpImageAssetId = ImageAssetId(_tmpValue_3)
            }
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_columnIndexOfPosition)
            val _tmpNumber: String?
            if (_cursor.isNull(_columnIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _cursor.getString(_columnIndexOfNumber)
            }
            _result = SubitemMetadata(
              itemId = _tmpItemId,
              subitemId = _tmpSubitemId_1,
              subitemUri = _tmpSubitemUri,
              version = _tmpVersion,
              title = _tmpTitle,
              subtitle = _tmpSubtitle,
              imageRenditions = _tmpImageRenditions,
              imageAssetId = _tmpImageAssetId,
              position = _tmpPosition,
              number = _tmpNumber
            )
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns how many rows have this subitem id; for example, 2 for two matching rows and 0 when
   * none match.
   */
  public suspend fun findCountBySubitemId(subitemId: SubitemId): Int {
    // count(1) yields exactly one row even when nothing matches, so the else branch that gives 0
    // is only a fallback.
    val _sql: String = "SELECT count(1) FROM subitem_metadata WHERE subitem_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    val _tmpValue: String? = subitemId.value
    if (_tmpValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmpValue)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Column 0 holds the single count value.
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Looks up the image asset id of the row matching both keys. Null means either that no such row
   * exists or that the row's imageAssetId is NULL; callers cannot tell these apart.
   */
  public suspend fun findImageAssetIdByItemIdAndSubitemId(itemId: ItemId, subitemId: SubitemId): ImageAssetId? {
    val _sql: String = "SELECT imageAssetId FROM subitem_metadata WHERE item_id = ? AND subitem_id = ?"
    // Two bind slots are filled in placeholder order: item id at index 1, subitem id at index 2.
    // Swapping them would match against the wrong columns.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    val _tmpValue: String? = itemId.value
    if (_tmpValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmpValue)
    }
    // Each key gets its own null check, so a null subitem value still throws after the item value
    // has been bound.
    val _tmpValue_1: String? = subitemId.value
    if (_tmpValue_1 == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(2, _tmpValue_1)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<ImageAssetId?> {
      public override fun call(): ImageAssetId? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ImageAssetId?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // A NULL column becomes null rather than an ImageAssetId wrapping nothing.
            _result = _tmp?.let { ImageAssetId(it) }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Performs the same lookup keyed by subitem_uri alone. The plain String parameter is non-null,
   * so it is bound directly without the inline-class null check.
   */
  public suspend fun findImageAssetIdBySubitemUri(subitemUri: String): ImageAssetId? {
    val _sql: String = "SELECT imageAssetId FROM subitem_metadata WHERE subitem_uri = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, subitemUri)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<ImageAssetId?> {
      public override fun call(): ImageAssetId? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ImageAssetId?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp?.let { ImageAssetId(it) }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the owning item id for a subitem, or null when no row matches or the stored value is
   * NULL. A null result therefore does not prove the subitem is absent.
   */
  public suspend fun findItemIdBySubItemId(subitemId: SubitemId): ItemId? {
    val _sql: String = "SELECT item_id FROM subitem_metadata WHERE subitem_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    val _tmpValue: String? = subitemId.value
    if (_tmpValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmpValue)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<ItemId?> {
      public override fun call(): ItemId? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ItemId?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp?.let { ItemId(it) }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Works like findItemIdBySubItemId but is keyed by subitem_uri. When several rows share a URI,
   * the first row's item id wins.
   */
  public suspend fun findItemIdBySubitemUri(subitemUri: String): ItemId? {
    val _sql: String = "SELECT item_id FROM subitem_metadata WHERE subitem_uri = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, subitemUri)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<ItemId?> {
      public override fun call(): ItemId? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ItemId?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp?.let { ItemId(it) }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns just the title column. Null covers both a missing row and a row with no title,
   * matching the nullable title in findBySubitemId.
   */
  public suspend fun findSubItemTitleBySubitemId(subitemId: SubitemId): String? {
    val _sql: String = "SELECT title FROM subitem_metadata WHERE subitem_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    val _tmpValue: String? = subitemId.value
    if (_tmpValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmpValue)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps a subitem URI back to its SubitemId, wrapping the string only when a non-NULL value is
   * found in the first matching row.
   */
  public suspend fun findSubitemIdByUri(subitemUri: String): SubitemId? {
    val _sql: String = "SELECT subitem_id FROM subitem_metadata WHERE subitem_uri = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, subitemUri)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<SubitemId?> {
      public override fun call(): SubitemId? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: SubitemId?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp?.let { SubitemId(it) }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Subtitle counterpart of findSubItemTitleBySubitemId, with the same meaning for null: either no
   * row exists or no subtitle is stored.
   */
  public suspend fun findSubtitleBySubitemId(subitemId: SubitemId): String? {
    val _sql: String = "SELECT subtitle FROM subitem_metadata WHERE subitem_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    val _tmpValue: String? = subitemId.value
    if (_tmpValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmpValue)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
