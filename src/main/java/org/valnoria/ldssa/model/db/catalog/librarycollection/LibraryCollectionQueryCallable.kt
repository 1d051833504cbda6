/*
 * Runs a prepared Room statement against the DAO's database and turns the resulting cursor into
 * the value a DAO method expects, returned as Any? for the caller to cast. The when on classId
 * picks the mapping: 0 reads a Long, 1 and 2 collect ItemId values from every row, 3 to 5 build
 * one CatalogDirectoryItem per row from sixteen columns, 6 to 8 wrap the first value in
 * CollectionId, ImageAssetId or ImageRenditions, and the rest read a nullable String. Each branch
 * closes its cursor in finally; every branch except 3 to 5 also releases the statement there,
 * leaving those three to finalize.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.Locale
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

// classId selects which DAO query result mapping this callable performs.
class LibraryCollectionQueryCallable(
  private val `dao`: LibraryCollectionDao_Impl,
  private val statement: RoomSQLiteQuery,
  private val classId: Int,
) : Callable<Any?> {
  /**
   * Each branch queries with Trace.query on the DAO's __db and maps the cursor only inside its own
   * try, so the cursor is never handed back to the caller.
   */
  public override fun call(): Any? = when (classId) {
		0 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: Long?
				if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
					_result = _cursor.getLong(0)
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		1 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: MutableList<ItemId>
				// The list is presized to the row count, so an empty result returns an empty list
				// rather than null.
				_result = ArrayList(_cursor.getCount())
				while (_cursor.moveToNext()) {
					_result.add(ItemId(_cursor.getString(0)))
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		// Same mapping as case 1: column 0 of every row, in cursor order, becomes an ItemId.
		2 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: MutableList<ItemId>
				_result = ArrayList(_cursor.getCount())
				while (_cursor.moveToNext()) {
					_result.add(ItemId(_cursor.getString(0)))
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		3 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: MutableList<CatalogDirectoryItem>
				// Columns are read by fixed index, so the query feeding this case must select
				// exactly these sixteen columns in this order: id, uri, parent id, title, type,
				// kind, subtitle, sort position, last modified, thumbnail url, path, renditions,
				// description, item count, version, name.
				_result = ArrayList(_cursor.getCount())
				while (_cursor.moveToNext()) {
					val _item: CatalogDirectoryItem
					val _tmpId: Long
					_tmpId = _cursor.getLong(0)
					val _tmpUri: String
					_tmpUri = _cursor.getString(1)
					val _tmpParentId: Long
					_tmpParentId = _cursor.getLong(2)
					val _tmpTitle: String
					_tmpTitle = _cursor.getString(3)
					val _tmpType: String
					_tmpType = _cursor.getString(4)
					val _tmp_type: LibraryCollectionType
					// Stored text is upper-cased with Locale.ROOT before valueOf, so "default"
					// maps to DEFAULT on any device locale, and text matching no constant falls
					// back to DEFAULT instead of throwing.
					_tmp_type = try {
						LibraryCollectionType.valueOf(_tmpType.uppercase(Locale.ROOT))
					} catch (_e: IllegalArgumentException) {
						LibraryCollectionType.DEFAULT
					}
					val _tmpKind: String
					_tmpKind = _cursor.getString(5)
					val _tmp_kind: CatalogDirectoryItemType
					// Kind uses the same upper-case lookup but falls back to UNKNOWN.
					_tmp_kind = try {
						CatalogDirectoryItemType.valueOf(_tmpKind.uppercase(Locale.ROOT))
					} catch (_e: IllegalArgumentException) {
						CatalogDirectoryItemType.UNKNOWN
					}
					val _tmpSubtitle: String?
					if (_cursor.isNull(6)) {
						_tmpSubtitle = null
					} else {
						_tmpSubtitle = _cursor.getString(6)
					}
					val _tmpSortPosition: Long
					_tmpSortPosition = _cursor.getLong(7)
					val _tmpLastModified: Long
					_tmpLastModified = _cursor.getLong(8)
					val _tmpThumbnailUrl: String?
					if (_cursor.isNull(9)) {
						_tmpThumbnailUrl = null
					} else {
						_tmpThumbnailUrl = _cursor.getString(9)
					}
					val _tmpPath: String
					_tmpPath = _cursor.getString(10)
					val _tmpRenditions: ImageRenditions?
					val _tmp_1: String?
					if (_cursor.isNull(11)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _cursor.getString(11)
					}
					// A NULL renditions column leaves renditions null instead of building an
					// ImageRenditions from null text, unlike case 8.
					_tmpRenditions = _tmp_1?.let {
						ImageRenditions(it)
					}
					val _tmpDescription: String?
					if (_cursor.isNull(12)) {
						_tmpDescription = null
					} else {
						_tmpDescription = _cursor.getString(12)
					}
					val _tmpItemCount: Int
					_tmpItemCount = _cursor.getInt(13)
					val _tmpVersion: Int
					_tmpVersion = _cursor.getInt(14)
					val _tmpName: String
					_tmpName = _cursor.getString(15)
					// Constructor order differs from column order: name from column 15 is the
					// third argument and path from column 10 the fourth, so a change to either
					// list must be matched in the other.
					_item =
							CatalogDirectoryItem(_tmpId,_tmpUri,_tmpName,_tmpPath,_tmp_kind,_tmpParentId,_tmpTitle,_tmpSubtitle,_tmpSortPosition,_tmpLastModified,_tmpThumbnailUrl,_tmpItemCount,_tmp_type,_tmpRenditions,_tmpDescription,_tmpVersion)
					_result.add(_item)
				}
				_result
			} finally {
				_cursor.close()
			}
		}
		// Same sixteen-column mapping as case 3, including the enum fallbacks and the four
		// nullable columns, under its own classId.
		4 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: MutableList<CatalogDirectoryItem>
				_result = ArrayList(_cursor.getCount())
				while (_cursor.moveToNext()) {
					val _item: CatalogDirectoryItem
					val _tmpId: Long
					_tmpId = _cursor.getLong(0)
					val _tmpUri: String
					_tmpUri = _cursor.getString(1)
					val _tmpParentId: Long
					_tmpParentId = _cursor.getLong(2)
					val _tmpTitle: String
					_tmpTitle = _cursor.getString(3)
					val _tmpType: String
					_tmpType = _cursor.getString(4)
					val _tmp_type: LibraryCollectionType
					_tmp_type = try {
						LibraryCollectionType.valueOf(_tmpType.uppercase(Locale.ROOT))
					} catch (_e: IllegalArgumentException) {
						LibraryCollectionType.DEFAULT
					}
					val _tmpKind: String
					_tmpKind = _cursor.getString(5)
					val _tmp_kind: CatalogDirectoryItemType
					_tmp_kind = try {
						CatalogDirectoryItemType.valueOf(_tmpKind.uppercase(Locale.ROOT))
					} catch (_e: IllegalArgumentException) {
						CatalogDirectoryItemType.UNKNOWN
					}
					val _tmpSubtitle: String?
					if (_cursor.isNull(6)) {
						_tmpSubtitle = null
					} else {
						_tmpSubtitle = _cursor.getString(6)
					}
					val _tmpSortPosition: Long
					_tmpSortPosition = _cursor.getLong(7)
					val _tmpLastModified: Long
					_tmpLastModified = _cursor.getLong(8)
					val _tmpThumbnailUrl: String?
					if (_cursor.isNull(9)) {
						_tmpThumbnailUrl = null
					} else {
						_tmpThumbnailUrl = _cursor.getString(9)
					}
					val _tmpPath: String
					_tmpPath = _cursor.getString(10)
					val _tmpRenditions: ImageRenditions?
					val _tmp_1: String?
					if (_cursor.isNull(11)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _cursor.getString(11)
					}
					_tmpRenditions = _tmp_1?.let {
						ImageRenditions(it)
					}
					val _tmpDescription: String?
					if (_cursor.isNull(12)) {
						_tmpDescription = null
					} else {
						_tmpDescription = _cursor.getString(12)
					}
					val _tmpItemCount: Int
					_tmpItemCount = _cursor.getInt(13)
					val _tmpVersion: Int
					_tmpVersion = _cursor.getInt(14)
					val _tmpName: String
					_tmpName = _cursor.getString(15)
					// Argument order matches case 3: name third, path fourth.
					_item =
							CatalogDirectoryItem(_tmpId,_tmpUri,_tmpName,_tmpPath,_tmp_kind,_tmpParentId,_tmpTitle,_tmpSubtitle,_tmpSortPosition,_tmpLastModified,_tmpThumbnailUrl,_tmpItemCount,_tmp_type,_tmpRenditions,_tmpDescription,_tmpVersion)
					_result.add(_item)
				}
				_result
			} finally {
				_cursor.close()
			}
		}
		// Third copy of the case 3 mapping; an edit to the column indices in one copy has to be
		// repeated in cases 3 and 4.
		5 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: MutableList<CatalogDirectoryItem>
				_result = ArrayList(_cursor.getCount())
				while (_cursor.moveToNext()) {
					val _item: CatalogDirectoryItem
					val _tmpId: Long
					_tmpId = _cursor.getLong(0)
					val _tmpUri: String
					_tmpUri = _cursor.getString(1)
					val _tmpParentId: Long
					_tmpParentId = _cursor.getLong(2)
					val _tmpTitle: String
					_tmpTitle = _cursor.getString(3)
					val _tmpType: String
					_tmpType = _cursor.getString(4)
					val _tmp_type: LibraryCollectionType
					_tmp_type = try {
						LibraryCollectionType.valueOf(_tmpType.uppercase(Locale.ROOT))
					} catch (_e: IllegalArgumentException) {
						LibraryCollectionType.DEFAULT
					}
					val _tmpKind: String
					_tmpKind = _cursor.getString(5)
					val _tmp_kind: CatalogDirectoryItemType
					_tmp_kind = try {
						CatalogDirectoryItemType.valueOf(_tmpKind.uppercase(Locale.ROOT))
					} catch (_e: IllegalArgumentException) {
						CatalogDirectoryItemType.UNKNOWN
					}
					val _tmpSubtitle: String?
					if (_cursor.isNull(6)) {
						_tmpSubtitle = null
					} else {
						_tmpSubtitle = _cursor.getString(6)
					}
					val _tmpSortPosition: Long
					_tmpSortPosition = _cursor.getLong(7)
					val _tmpLastModified: Long
					_tmpLastModified = _cursor.getLong(8)
					val _tmpThumbnailUrl: String?
					if (_cursor.isNull(9)) {
						_tmpThumbnailUrl = null
					} else {
						_tmpThumbnailUrl = _cursor.getString(9)
					}
					val _tmpPath: String
					_tmpPath = _cursor.getString(10)
					val _tmpRenditions: ImageRenditions?
					val _tmp_1: String?
					if (_cursor.isNull(11)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _cursor.getString(11)
					}
					_tmpRenditions = _tmp_1?.let {
						ImageRenditions(it)
					}
					val _tmpDescription: String?
					if (_cursor.isNull(12)) {
						_tmpDescription = null
					} else {
						_tmpDescription = _cursor.getString(12)
					}
					val _tmpItemCount: Int
					_tmpItemCount = _cursor.getInt(13)
					val _tmpVersion: Int
					_tmpVersion = _cursor.getInt(14)
					val _tmpName: String
					_tmpName = _cursor.getString(15)
					_item =
							CatalogDirectoryItem(_tmpId,_tmpUri,_tmpName,_tmpPath,_tmp_kind,_tmpParentId,_tmpTitle,_tmpSubtitle,_tmpSortPosition,_tmpLastModified,_tmpThumbnailUrl,_tmpItemCount,_tmp_type,_tmpRenditions,_tmpDescription,_tmpVersion)
					_result.add(_item)
				}
				_result
			} finally {
				_cursor.close()
			}
		}
		// Only the first row is read, so for the ordered default-collection query the row with the
		// lowest item position decides the result.
		6 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: CollectionId?
				if (_cursor.moveToFirst()) {
					val _tmp: CollectionId?
					if (_cursor.isNull(0)) {
						_tmp = null
					} else {
						// A SQL NULL id gives null, as does an empty result.
						_tmp = CollectionId(_cursor.getLong(0))
					}
					_result = _tmp
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		7 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: ImageAssetId?
				if (_cursor.moveToFirst()) {
					val _tmp: ImageAssetId?
					val _tmpValue: String?
					if (_cursor.isNull(0)) {
						_tmpValue = null
					} else {
						_tmpValue = _cursor.getString(0)
					}
					// An imageAssetId that is NULL yields null, the same as a uri matching no row.
					_tmp = _tmpValue?.let {
						ImageAssetId(it)
					}
					_result = _tmp
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		8 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: ImageRenditions?
				if (_cursor.moveToFirst()) {
					val _tmp: ImageRenditions
					val _tmp_1: String?
					if (_cursor.isNull(0)) {
						_tmp_1 = null
					} else {
						_tmp_1 = _cursor.getString(0)
					}
					// Any present row yields an ImageRenditions, even when column 0 is NULL, since
					// the nullable text is passed straight to the constructor; only an empty
					// result gives null.
					_tmp = ImageRenditions(_tmp_1)
					_result = _tmp
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		// Cases 9, 10, 11 and the else branch share one mapping: column 0 of the first row as
		// String?, null for no row or SQL NULL.
		9 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: String?
				if (_cursor.moveToFirst()) {
					if (_cursor.isNull(0)) {
						_result = null
					} else {
						_result = _cursor.getString(0)
					}
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		// Same first-row string read as case 9.
		10 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: String?
				if (_cursor.moveToFirst()) {
					if (_cursor.isNull(0)) {
						_result = null
					} else {
						_result = _cursor.getString(0)
					}
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		11 -> {
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: String?
				if (_cursor.moveToFirst()) {
					if (_cursor.isNull(0)) {
						_result = null
					} else {
						_result = _cursor.getString(0)
					}
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
		else -> {
			// Any classId not matched above, including negative values, reads a string here, so an
			// unknown classId never throws from the when itself.
			val _cursor: Cursor = Trace.query(`dao`.__db, statement, false)
			try {
				val _result: String?
				if (_cursor.moveToFirst()) {
					if (_cursor.isNull(0)) {
						_result = null
					} else {
						_result = _cursor.getString(0)
					}
				} else {
					_result = null
				}
				_result
			} finally {
				_cursor.close()
				statement.release()
			}
		}
	}

  // The list queries keep their statement open after the query and release it here.
  protected fun finalize() {
    // finalize runs only when the garbage collector reclaims this callable, so for cases 3 to 5
    // the statement stays held until then; other classIds already released it in call and do
    // nothing here, which avoids releasing twice.
    when (classId) {
		3 -> statement.release()
		4 -> statement.release()
		5 -> statement.release()
		else -> Unit
	}
  }
}
