/*
 * Runs one read query chosen by kind against the DAO's database and turns the cursor into a typed
 * result. The result is a count, a list of catalog items, ids, collections or positions, or a
 * single nullable Boolean, Int or String. Each branch opens its cursor through Trace.query and
 * closes it in finally, so a conversion that throws still closes it. Kinds 0 and 3 to 8 also
 * release the RoomSQLiteQuery inside call(). The remaining kinds leave that to finalize.
 */
package org.valnoria.ldssa.model.db.userdata.customcollection

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.data.ItemPosition
import org.valnoria.ldssa.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.mobile.image.ImageRenditions

// kind selects which query result is read from the cursor.
@Suppress("UNCHECKED_CAST")
public class FindCountCallable(
  private val dao: CustomCollectionDao_Impl,
  private val query: RoomSQLiteQuery,
  private val kind: Int,
) : Callable<Any?> {
  /**
   * Returns Any? because the branches produce unrelated types. The kind fixed at construction
   * decides the runtime type.
   */
  public override fun call(): Any? {
    when (kind) {
      0 -> {
        val _db: RoomDatabase = dao.__db
        val _cursor: Cursor = Trace.query(_db, query, false)
        try {
          val _result: Int
          // Only the first column of the first row is read. When there is no row the result is 0,
          // never null.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      1 -> {
        val _cursor: Cursor = Trace.query(dao.__db, query, false)
        try {
          // The cursor's row count presizes the list. A query with no rows returns an empty list.
          val _result: MutableList<CatalogDirectoryItem> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _col0: Long = _cursor.getLong(0)
            val _col1: String = _cursor.getString(1)
            val _col2: String = _cursor.getString(2)
            val _col3: Long = _cursor.getLong(3)
            val _itemTypeText: String = _cursor.getString(4)
            // Unknown type text throws IllegalArgumentException here and ends the loop. The
            // finally still closes the cursor, and no partial list is returned.
            val _itemType: CatalogDirectoryItemType = dao.__CatalogDirectoryItemType_stringToEnum(_itemTypeText)
            val _collectionTypeText: String = _cursor.getString(5)
            val _collectionType: LibraryCollectionType = dao.__LibraryCollectionType_stringToEnum(_collectionTypeText)
            val _col6: String? = if (_cursor.isNull(6)) null else _cursor.getString(6)
            val _col7: Long = _cursor.getLong(7)
            val _col8: Long = _cursor.getLong(8)
            val _col9: String? = if (_cursor.isNull(9)) null else _cursor.getString(9)
            val _col10: String = _cursor.getString(10)
            val _renditionsText: String? = if (_cursor.isNull(11)) null else _cursor.getString(11)
            // A NULL renditions column stays null. Otherwise the raw text goes straight to
            // ImageRenditions.
            val _renditions: ImageRenditions? = if (_renditionsText == null) null else ImageRenditions(_renditionsText)
            val _col12: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
            val _col13: Int = _cursor.getInt(13)
            val _col14: Int = _cursor.getInt(14)
            val _col15: String = _cursor.getString(15)
            // Arguments are not in column order. Column 15 is the third argument, column 10 the
            // fourth, the Long in column 3 the sixth and column 2 the seventh, so the query's
            // column order must match these positions exactly.
            _result.add(CatalogDirectoryItem(_col0, _col1, _col15, _col10, _itemType, _col3, _col2, _col6, _col7, _col8,
                _col9, _col13, _collectionType, _renditions, _col12, _col14))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
      // Fills the same sixteen constructor arguments as kind 1 from a different layout. Here
      // columns 1 to 3 are Strings and column 4 is the Long, so a query shaped for kind 1 would be
      // read wrongly here.
      2 -> {
        val _cursor: Cursor = Trace.query(dao.__db, query, false)
        try {
          val _result: MutableList<CatalogDirectoryItem> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _col0: Long = _cursor.getLong(0)
            val _col1: String = _cursor.getString(1)
            val _col2: String = _cursor.getString(2)
            val _col3: String = _cursor.getString(3)
            val _col4: Long = _cursor.getLong(4)
            val _itemTypeText: String = _cursor.getString(5)
            val _itemType: CatalogDirectoryItemType = dao.__CatalogDirectoryItemType_stringToEnum(_itemTypeText)
            val _collectionTypeText: String = _cursor.getString(6)
            val _collectionType: LibraryCollectionType = dao.__LibraryCollectionType_stringToEnum(_collectionTypeText)
            val _col7: String? = if (_cursor.isNull(7)) null else _cursor.getString(7)
            val _col8: Long = _cursor.getLong(8)
            val _col9: Long = _cursor.getLong(9)
            val _col10: String? = if (_cursor.isNull(10)) null else _cursor.getString(10)
            val _renditionsText: String? = if (_cursor.isNull(11)) null else _cursor.getString(11)
            val _renditions: ImageRenditions? = if (_renditionsText == null) null else ImageRenditions(_renditionsText)
            val _col12: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
            val _col13: Int = _cursor.getInt(13)
            val _col14: Int = _cursor.getInt(14)
            val _col15: String = _cursor.getString(15)
            // Column 2 is the second argument, column 1 the fourth and column 3 the seventh. Kind
            // 1 puts columns 1, 10 and 2 in those places.
            _result.add(CatalogDirectoryItem(_col0, _col2, _col15, _col1, _itemType, _col4, _col3, _col7, _col8, _col9,
                _col10, _col13, _collectionType, _renditions, _col12, _col14))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
      3 -> {
        val _db: RoomDatabase = dao.__db
        val _cursor: Cursor = Trace.query(_db, query, false)
        try {
          val _result: MutableList<CustomCollectionId> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmp: String = _cursor.getString(0)
            // Each first-column string is wrapped as a CustomCollectionId, keeping row order and
            // any duplicates.
            _result.add(CustomCollectionId(_tmp))
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      4 -> {
        val _db: RoomDatabase = dao.__db
        val _cursor: Cursor = Trace.query(_db, query, false)
        try {
          // Columns are looked up by name once, before the loop, so their order in the query does
          // not matter.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_cursor, "dirtyPosition")
          val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
          val _result: MutableList<CustomCollection> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: String = _cursor.getString(_columnIndexOfId)
            val _tmpName: String = _cursor.getString(_columnIndexOfName)
            val _tmpPosition: Int = _cursor.getInt(_columnIndexOfPosition)
            val _createdText: String = _cursor.getString(_columnIndexOfCreated)
            // OffsetDateTime.parse expects ISO-8601 text that includes an offset. Text without one
            // throws DateTimeParseException, which aborts the read after the finally closes the
            // cursor.
            val _tmpCreated: OffsetDateTime = OffsetDateTime.parse(_createdText)
            val _lastModifiedText: String = _cursor.getString(_columnIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_lastModifiedText)
            val _tmp_1: String = _cursor.getString(_columnIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp_1)
            // Flags are stored as integers: 0 means false and any other value, such as 1 or -1,
            // means true.
            val _tmpDirty: Boolean = _cursor.getInt(_columnIndexOfDirty) != 0
            val _tmpDirtyPosition: Boolean = _cursor.getInt(_columnIndexOfDirtyPosition) != 0
            val _tmpSyncedToServer: Boolean = _cursor.getInt(_columnIndexOfSyncedToServer) != 0
            _result.add(CustomCollection(CustomCollectionId(_tmpId), _tmpName, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus,
                _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer))
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      5 -> {
        val _db: RoomDatabase = dao.__db
        val _cursor: Cursor = Trace.query(_db, query, false)
        try {
          val _result: MutableList<ItemPosition> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: String = _cursor.getString(0)
            val _tmpPosition: Int = _cursor.getInt(1)
            // Column 0 supplies the id and column 1 the position of each ItemPosition.
            _result.add(ItemPosition(_tmpId, _tmpPosition))
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      // Reads exactly as kind 0 does: the first column of the first row, or 0 when there is no
      // row.
      6 -> {
        val _db: RoomDatabase = dao.__db
        val _cursor: Cursor = Trace.query(_db, query, false)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          query.release()
        }
      }
      // Three outcomes: null when there is no row or the value is NULL, false for 0, and true for
      // any other integer.
      7 -> {
        val _db: RoomDatabase = dao.__db
        val _cursor: Cursor = Trace.query(_db, query, false)
        var _result: Boolean? = null
        try {
          if (_cursor.moveToFirst()) {
            val _tmp: Int? = if (_cursor.isNull(0)) null else _cursor.getInt(0)
            if (_tmp != null) {
              _result = _tmp != 0
            }
          }
        } finally {
          _cursor.close()
          query.release()
        }
        return _result
      }
      // Returns null when there is no row or the value is NULL, unlike kinds 0 and 6, which turn a
      // missing row into 0.
      8 -> {
        val _db: RoomDatabase = dao.__db
        val _cursor: Cursor = Trace.query(_db, query, false)
        try {
          return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) else null
        } finally {
          _cursor.close()
          query.release()
        }
      }
      else -> {
        // Every kind not matched above reads a nullable String the same way. The query is not
        // released here.
        val _cursor: Cursor = Trace.query(dao.__db, query, false)
        try {
          return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
        } finally {
          _cursor.close()
        }
      }
    }
  }

  // Queries that call() leaves open are released once this callable is collected.
  protected fun finalize() {
    // Covers kinds 1, 2 and 9, whose call() branches close the cursor without releasing the query.
    // The other listed kinds already release it inside call().
    when (kind) {
      1 -> query.release()
      2 -> query.release()
      9 -> query.release()
    }
  }
}
