/*
 * Maps the cursor of one item-table query to a typed value, picking the mapping by an integer
 * code. Each instance holds the owning ItemDao_Impl, a statement with its arguments already bound,
 * and the code. call() opens a cursor on the dao's database and reads rows in the branch for that
 * code. A finally block then closes the cursor and releases the statement. Results leave as Any?
 * and the caller casts them, so the code must match the type the caller expects. Single-value
 * branches read column 0 of the first row only, and list branches read every row.
 */
package org.valnoria.ldssa.model.db.catalog.item

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.time.fromDateTimeStringToLocalDate
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SearchCategoryId
import org.valnoria.ldssa.model.domain.unitprogram.SacramentMeetingMusicCatalogSourceItem
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * The finally blocks release the statement, so each instance serves a single call() and its
 * statement must not be reused afterwards.
 */
@Suppress("BlockingMethodInNonBlockingContext", "DEPRECATION")
class ItemQueryCallable(
  public val `dao`: ItemDao_Impl,
  public val statement: RoomSQLiteQuery,
  private val belongsTo: Int
) : Callable<Any?> {
  // belongsTo selects which query's result mapping runs on the cursor.
  public override fun call(): Any? {
    if ((belongsTo == 0)) {
      val _db: RoomDatabase = `dao`.__db
      val _stmt: RoomSQLiteQuery = statement
      // The false argument asks for the cursor as opened rather than a copied one, and no
      // cancellation signal is passed here.
      val _cursor: Cursor = query(_db, _stmt, false, null)
      try {
        // Each column index is resolved by name once before any row is read; a column missing from
        // the result throws IllegalArgumentException instead of reading the wrong slot.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
        val _cursorIndexOfLanguageId: Int = getColumnIndexOrThrow(_cursor, "language_id")
        val _cursorIndexOfSourceId: Int = getColumnIndexOrThrow(_cursor, "source_id")
        val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "image_renditions")
        val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
        val _cursorIndexOfItemCategoryId: Int = getColumnIndexOrThrow(_cursor, "item_category_id")
        val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
        val _cursorIndexOfIsObsolete: Int = getColumnIndexOrThrow(_cursor, "is_obsolete")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "createdDate")
        val _cursorIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_cursor, "lastModifiedDate")
        val _cursorIndexOfSearchPrimaryCategoryId: Int =
            getColumnIndexOrThrow(_cursor, "searchPrimaryCategoryId")
        val _cursorIndexOfSearchSubCategoryId: Int = getColumnIndexOrThrow(_cursor, "searchSubCategoryId")
        val _cursorIndexOfAiChatbotEnabled: Int = getColumnIndexOrThrow(_cursor, "aiChatbotEnabled")
        val _result: Item?
        if (_cursor.moveToFirst()) {
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpExternalId: String
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId)
          val _tmpLanguageId: Long
          _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId)
          val _tmpSourceId: Long
          _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId)
          val _tmpUri: String
          _tmpUri = _cursor.getString(_cursorIndexOfUri)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpImageRenditions: ImageRenditions?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfImageRenditions)
          }
          _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
          val _tmpImageAssetId: ImageAssetId?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfImageAssetId)
          }
          _tmpImageAssetId = _tmp_1?.let { ImageAssetId(it) }
          val _tmpItemCategoryId: Long
          _tmpItemCategoryId = _cursor.getLong(_cursorIndexOfItemCategoryId)
          val _tmpVersion: Int
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
          val _tmpIsObsolete: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsObsolete)
          // Booleans are stored as integers: 0 gives false, and 1 or any other nonzero value gives
          // true.
          _tmpIsObsolete = _tmp_2 != 0
          val _tmpType: ContentType
          val _tmp_3: String
          _tmp_3 = _cursor.getString(_cursorIndexOfType)
          // Matching against enum names ignores stored case: "abc" becomes "ABC" before valueOf.
          // If no constant has that name, valueOf throws and ContentType.DEFAULT is used.
          // Uppercasing uses the root locale, independent of the device's language.
          val _tmp_4: String? = _tmp_3.uppercase(Locale.ROOT)
          val _result_1: ContentType = _tmp_4?.let {
            try {
              ContentType.valueOf(it)
            } catch (_: IllegalArgumentException) {
              ContentType.DEFAULT
            }
          } ?: ContentType.DEFAULT
          _tmpType = _result_1
          val _tmpCreatedDate: LocalDate?
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedDate)
          }
          // The raw date text, or null for a NULL column, goes to fromDateTimeStringToLocalDate,
          // which alone decides how it is parsed.
          _tmpCreatedDate = fromDateTimeStringToLocalDate(_tmp_5)
          val _tmpLastModifiedDate: LocalDate?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfLastModifiedDate)
          }
          _tmpLastModifiedDate = fromDateTimeStringToLocalDate(_tmp_6)
          val _tmpSearchPrimaryCategoryId: Long
          // The primary category id is kept as a plain Long, while the sub-category id below is
          // wrapped in SearchCategoryId only when the column is not NULL.
          _tmpSearchPrimaryCategoryId =
              _cursor.getLong(_cursorIndexOfSearchPrimaryCategoryId)
          val _tmpSearchSubCategoryId: SearchCategoryId?
          val _tmpId_1: Long?
          if (_cursor.isNull(_cursorIndexOfSearchSubCategoryId)) {
            _tmpId_1 = null
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfSearchSubCategoryId)
          }
          _tmpSearchSubCategoryId = _tmpId_1?.let { SearchCategoryId(it) }
          val _tmpAiChatbotEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfAiChatbotEnabled)
          _tmpAiChatbotEnabled = _tmp_7 != 0
          // Arguments are positional and must follow Item's constructor order; adding a column
          // means adding its index lookup, its read, and its argument in the matching position.
          _result = Item(_tmpId,_tmpExternalId,_tmpLanguageId,_tmpSourceId,_tmpUri,_tmpTitle,_tmpImageRenditions,_tmpImageAssetId,_tmpItemCategoryId,_tmpVersion,_tmpIsObsolete,_tmpType,_tmpCreatedDate,_tmpLastModifiedDate,_tmpSearchPrimaryCategoryId,_tmpSearchSubCategoryId,_tmpAiChatbotEnabled)
        } else {
          _result = null
        }
        return _result
      } finally {
        // These run on success and on any exception, for example when getColumnIndexOrThrow fails,
        // so the cursor is always closed and the statement always returned.
        _cursor.close()
        _stmt.release()
      }
    } else if ((belongsTo == 1)) {
      val _db_1: RoomDatabase = `dao`.__db
      val _stmt_1: RoomSQLiteQuery = statement
      val _cursor_1: Cursor = query(_db_1, _stmt_1, false, null)
      try {
        val _result_2: MutableList<ItemId>
        // The list is presized to the cursor's row count. moveToNext starts before the first row
        // and visits each row, so an empty result yields an empty list, never null.
        _result_2 = ArrayList<ItemId>(_cursor_1.count)
        while (_cursor_1.moveToNext()) {
          val _item: ItemId
          val _tmp_8: String
          // Column 0 of each row becomes an ItemId, whatever that column is named.
          _tmp_8 = _cursor_1.getString(0)
          _item = ItemId(_tmp_8)
          _result_2.add(_item)
        }
        return _result_2
      } finally {
        _cursor_1.close()
        _stmt_1.release()
      }
    } else if ((belongsTo == 2)) {
      val _db_2: RoomDatabase = `dao`.__db
      val _stmt_2: RoomSQLiteQuery = statement
      val _cursor_2: Cursor = query(_db_2, _stmt_2, false, null)
      try {
        val _result_3: MutableList<ItemId>
        // Same row mapping as code 1: every row's column 0 becomes an ItemId in an empty-safe
        // list.
        _result_3 = ArrayList<ItemId>(_cursor_2.count)
        while (_cursor_2.moveToNext()) {
          val _item_1: ItemId
          val _tmp_9: String
          _tmp_9 = _cursor_2.getString(0)
          _item_1 = ItemId(_tmp_9)
          _result_3.add(_item_1)
        }
        return _result_3
      } finally {
        _cursor_2.close()
        _stmt_2.release()
      }
    } else if ((belongsTo == 3)) {
      val _db_3: RoomDatabase = `dao`.__db
      val _stmt_3: RoomSQLiteQuery = statement
      val _cursor_3: Cursor = query(_db_3, _stmt_3, false, null)
      try {
        val _result_4: Boolean
        // Code 3 serves findContainsId. A count of 2 gives true and 0 gives false, and an empty
        // cursor also gives false, so the result is never null.
        if (_cursor_3.moveToFirst()) {
          val _tmp_10: Int
          _tmp_10 = _cursor_3.getInt(0)
          _result_4 = _tmp_10 != 0
        } else {
          _result_4 = false
        }
        return _result_4
      } finally {
        _cursor_3.close()
        _stmt_3.release()
      }
    } else if ((belongsTo == 4)) {
      val _db_4: RoomDatabase = `dao`.__db
      val _stmt_4: RoomSQLiteQuery = statement
      val _cursor_4: Cursor = query(_db_4, _stmt_4, false, null)
      try {
        val _result_5: Boolean
        // Code 4 applies the same count-to-Boolean rule as code 3, with false when there is no
        // row.
        if (_cursor_4.moveToFirst()) {
          val _tmp_11: Int
          _tmp_11 = _cursor_4.getInt(0)
          _result_5 = _tmp_11 != 0
        } else {
          _result_5 = false
        }
        return _result_5
      } finally {
        _cursor_4.close()
        _stmt_4.release()
      }
    } else if ((belongsTo == 5)) {
      val _db_5: RoomDatabase = `dao`.__db
      val _stmt_5: RoomSQLiteQuery = statement
      val _cursor_5: Cursor = query(_db_5, _stmt_5, false, null)
      try {
        val _result_6: Int
        // Code 5 returns column 0 of the first row as an Int, and 0 when the cursor has no row.
        if (_cursor_5.moveToFirst()) {
          _result_6 = _cursor_5.getInt(0)
        } else {
          _result_6 = 0
        }
        return _result_6
      } finally {
        _cursor_5.close()
        _stmt_5.release()
      }
    } else if ((belongsTo == 6)) {
      val _db_6: RoomDatabase = `dao`.__db
      val _stmt_6: RoomSQLiteQuery = statement
      val _cursor_6: Cursor = query(_db_6, _stmt_6, false, null)
      try {
        val _result_7: String?
        if (_cursor_6.moveToFirst()) {
          val _tmp_12: String?
          if (_cursor_6.isNull(0)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor_6.getString(0)
          }
          _result_7 = _tmp_12
        } else {
          _result_7 = null
        }
        return _result_7
      } finally {
        _cursor_6.close()
        _stmt_6.release()
      }
    } else if ((belongsTo == 7)) {
      val _db_7: RoomDatabase = `dao`.__db
      val _stmt_7: RoomSQLiteQuery = statement
      val _cursor_7: Cursor = query(_db_7, _stmt_7, false, null)
      try {
        val _result_8: ImageAssetId?
        if (_cursor_7.moveToFirst()) {
          val _tmp_13: String?
          if (_cursor_7.isNull(0)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor_7.getString(0)
          }
          // Code 7 wraps non-NULL text in ImageAssetId, matching findImageAssetIdCoverById's
          // declared return type.
          _result_8 = _tmp_13?.let { ImageAssetId(it) }
        } else {
          _result_8 = null
        }
        return _result_8
      } finally {
        _cursor_7.close()
        _stmt_7.release()
      }
    } else if ((belongsTo == 8)) {
      val _db_8: RoomDatabase = `dao`.__db
      val _stmt_8: RoomSQLiteQuery = statement
      val _cursor_8: Cursor = query(_db_8, _stmt_8, false, null)
      try {
        val _result_9: String?
        if (_cursor_8.moveToFirst()) {
          val _tmp_14: String?
          if (_cursor_8.isNull(0)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor_8.getString(0)
          }
          // Code 8 returns the text unchanged; findImageCoverRenditionsById declares String?, so
          // no ImageRenditions is built here.
          _result_9 = _tmp_14
        } else {
          _result_9 = null
        }
        return _result_9
      } finally {
        _cursor_8.close()
        _stmt_8.release()
      }
    } else if ((belongsTo == 9)) {
      val _db_9: RoomDatabase = `dao`.__db
      val _stmt_9: RoomSQLiteQuery = statement
      val _cursor_9: Cursor = query(_db_9, _stmt_9, false, null)
      try {
        val _result_10: ImageRenditions?
        if (_cursor_9.moveToFirst()) {
          val _tmp_15: String?
          if (_cursor_9.isNull(0)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor_9.getString(0)
          }
          // Code 9 builds ImageRenditions from non-NULL text for findImageRenditionsByUri.
          _result_10 = _tmp_15?.let { ImageRenditions(it) }
        } else {
          _result_10 = null
        }
        return _result_10
      } finally {
        _cursor_9.close()
        _stmt_9.release()
      }
    } else if ((belongsTo == 10)) {
      val _db_10: RoomDatabase = `dao`.__db
      val _stmt_10: RoomSQLiteQuery = statement
      val _cursor_10: Cursor = query(_db_10, _stmt_10, false, null)
      try {
        val _result_11: ContentType?
        if (_cursor_10.moveToFirst()) {
          val _tmp_16: String?
          if (_cursor_10.isNull(0)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor_10.getString(0)
          }
          // Code 10 uppercases the stored text with the device's default locale and then matches
          // it against ContentType names. An unmatched name gives ContentType.DEFAULT, but a NULL
          // column or a missing row gives null, not DEFAULT.
          _result_11 = _tmp_16?.let {
            val _tmp_17: String? = it.uppercase(Locale.getDefault())
            _tmp_17?.let {
              try {
                ContentType.valueOf(it)
              } catch (_: IllegalArgumentException) {
                ContentType.DEFAULT
              }
            } ?: ContentType.DEFAULT
          }
        } else {
          _result_11 = null
        }
        return _result_11
      } finally {
        _cursor_10.close()
        _stmt_10.release()
      }
    } else if ((belongsTo == 11)) {
      val _db_11: RoomDatabase = `dao`.__db
      val _stmt_11: RoomSQLiteQuery = statement
      val _cursor_11: Cursor = query(_db_11, _stmt_11, false, null)
      try {
        val _result_12: String?
        if (_cursor_11.moveToFirst()) {
          val _tmp_18: String?
          if (_cursor_11.isNull(0)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _cursor_11.getString(0)
          }
          // Code 11 passes column 0 of the first row through as text, or null.
          _result_12 = _tmp_18
        } else {
          _result_12 = null
        }
        return _result_12
      } finally {
        _cursor_11.close()
        _stmt_11.release()
      }
    } else if ((belongsTo == 12)) {
      val _db_12: RoomDatabase = `dao`.__db
      val _stmt_12: RoomSQLiteQuery = statement
      val _cursor_12: Cursor = query(_db_12, _stmt_12, false, null)
      try {
        val _result_13: MutableList<SacramentMeetingMusicCatalogSourceItem>
        // Code 12 reads every row by column position: 0 is the version id, 1 the uri, 2 the
        // renditions, 3 the group name and 4 the secondary group name. The query feeding it must
        // select the columns in that order.
        _result_13 = ArrayList<SacramentMeetingMusicCatalogSourceItem>(_cursor_12.count)
        while (_cursor_12.moveToNext()) {
          val _item_2: SacramentMeetingMusicCatalogSourceItem
          val _tmpVersionId: String
          _tmpVersionId = _cursor_12.getString(0)
          val _tmpUri: String
          _tmpUri = _cursor_12.getString(1)
          val _tmpImageRenditions: ImageRenditions
          val _tmp_19: String?
          if (_cursor_12.isNull(2)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor_12.getString(2)
          }
          val _tmp_20: ImageRenditions? = _tmp_19?.let { ImageRenditions(it) }
          // A NULL renditions value in any row throws IllegalStateException and aborts the whole
          // list, though the finally block still closes the cursor.
          if (_tmp_20 == null) {
            error("Expected NON-NULL 'org.valnoria.mobile.image.ImageRenditions', but it was NULL.")
          } else {
            _tmpImageRenditions = _tmp_20
          }
          val _tmpGroupName: String
          _tmpGroupName = _cursor_12.getString(3)
          val _tmpSecondaryGroupName: String
          _tmpSecondaryGroupName = _cursor_12.getString(4)
          _item_2 =
              SacramentMeetingMusicCatalogSourceItem(_tmpVersionId,_tmpUri,_tmpGroupName,_tmpSecondaryGroupName,_tmpImageRenditions)
          _result_13.add(_item_2)
        }
        return _result_13
      } finally {
        _cursor_12.close()
        _stmt_12.release()
      }
    } else if ((belongsTo == 13)) {
      val _db_13: RoomDatabase = `dao`.__db
      val _stmt_13: RoomSQLiteQuery = statement
      val _cursor_13: Cursor = query(_db_13, _stmt_13, false, null)
      try {
        val _result_14: String?
        if (_cursor_13.moveToFirst()) {
          val _tmp_21: String?
          if (_cursor_13.isNull(0)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _cursor_13.getString(0)
          }
          _result_14 = _tmp_21
        } else {
          _result_14 = null
        }
        return _result_14
      } finally {
        _cursor_13.close()
        _stmt_13.release()
      }
    } else if ((belongsTo == 14)) {
      val _db_14: RoomDatabase = `dao`.__db
      val _stmt_14: RoomSQLiteQuery = statement
      val _cursor_14: Cursor = query(_db_14, _stmt_14, false, null)
      try {
        val _result_15: String?
        if (_cursor_14.moveToFirst()) {
          val _tmp_22: String?
          if (_cursor_14.isNull(0)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _cursor_14.getString(0)
          }
          _result_15 = _tmp_22
        } else {
          _result_15 = null
        }
        return _result_15
      } finally {
        _cursor_14.close()
        _stmt_14.release()
      }
    } else if ((belongsTo == 15)) {
      val _db_15: RoomDatabase = `dao`.__db
      val _stmt_15: RoomSQLiteQuery = statement
      val _cursor_15: Cursor = query(_db_15, _stmt_15, false, null)
      try {
        val _result_16: String?
        if (_cursor_15.moveToFirst()) {
          val _tmp_23: String?
          if (_cursor_15.isNull(0)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _cursor_15.getString(0)
          }
          _result_16 = _tmp_23
        } else {
          _result_16 = null
        }
        return _result_16
      } finally {
        _cursor_15.close()
        _stmt_15.release()
      }
    } else if ((belongsTo == 16)) {
      val _db_16: RoomDatabase = `dao`.__db
      val _stmt_16: RoomSQLiteQuery = statement
      val _cursor_16: Cursor = query(_db_16, _stmt_16, false, null)
      try {
        val _result_17: Int?
        if (_cursor_16.moveToFirst()) {
          val _tmp_24: Int?
          if (_cursor_16.isNull(0)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _cursor_16.getInt(0)
          }
          _result_17 = _tmp_24
        } else {
          _result_17 = null
        }
        return _result_17
      } finally {
        _cursor_16.close()
        _stmt_16.release()
      }
    } else {
      val _db_17: RoomDatabase = `dao`.__db
      val _stmt_17: RoomSQLiteQuery = statement
      val _cursor_17: Cursor = query(_db_17, _stmt_17, false, null)
      try {
        val _result_18: Boolean?
        if (_cursor_17.moveToFirst()) {
          val _tmp_25: Int?
          if (_cursor_17.isNull(0)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _cursor_17.getInt(0)
          }
          val _tmp_26: Int? = _tmp_25
          // Nonzero gives true and 0 gives false, while NULL or no row gives null, so this mapping
          // has three outcomes.
          _result_18 = _tmp_26?.let { it != 0 }
        } else {
          _result_18 = null
        }
        return _result_18
      } finally {
        _cursor_17.close()
        _stmt_17.release()
      }
    }
  }

}
