/*
 * Runs one prepared Room query and turns its cursor into the result shape chosen by queryKind,
 * returned as Any? so the caller must cast it to match the kind. Every branch takes the same path:
 * open a cursor on the DAO's __db, read it, then close the cursor and release the statement in
 * finally, even if reading throws. Stored enum text is upper-cased with the root locale and
 * matched with valueOf, with a fallback constant for unknown names. Nullable columns are tested
 * with isNull before reading, because getInt cannot yield null.
 */
package org.valnoria.ldssa.model.db.content.subitemmedia

import org.valnoria.ldssa.shared.model.db.query
import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.Locale
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * Runs one of the DAO's queries, chosen by [queryKind]:
 * 0 = a single media row, 1 = a list of media types, 2 = a single int,
 * 3 = subitem ids mapped to versions, 4 = a single restriction, otherwise a single string.
 */
@Suppress("SpellCheckingInspection")
public class FindBySubitemIdAndTypeCallable(
    private val dao: SubitemMediaDao_Impl,
    private val _statement: RoomSQLiteQuery,
    private val queryKind: Int,
) : Callable<Any?> {
  /**
   * Each branch returns from inside its try block, so its finally block runs on both a normal
   * return and an exception.
   */
  public override fun call(): Any? {
    when (queryKind) {
      0 -> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          // Indices are looked up by column name once before any row is read, so the order of
          // columns in the query's select list does not matter.
          val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
          val _cursorIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "mediaType")
          val _cursorIndexOfRestriction: Int = getColumnIndexOrThrow(_cursor, "restriction")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfAssetId: Int = getColumnIndexOrThrow(_cursor, "assetId")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "fileSize")
          val _result: SubitemMedia?
          if (_cursor.moveToFirst()) {
            val _tmpSubitemId: SubitemId
            val _tmpValue17: String
            _tmpValue17 = _cursor.getString(_cursorIndexOfSubitemId)
            _tmpSubitemId = SubitemId(_tmpValue17)
            val _tmpMediaType: SubitemMediaType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfMediaType)
            // Unrecognized values fall back to UNKNOWN
            _tmpMediaType = try {
              // Names are matched by upper-casing the stored text with the root locale, so
              // "unknown" maps to UNKNOWN.
              SubitemMediaType.valueOf(_tmp.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
              SubitemMediaType.UNKNOWN
            }
            val _tmpRestriction: SubitemMediaRestrictionType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfRestriction)
            // Unrecognized values fall back to NONE
            _tmpRestriction = try {
              SubitemMediaRestrictionType.valueOf(_tmp_1.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
              SubitemMediaRestrictionType.NONE
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpAssetId: String?
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId)
            }
            val _tmpVersion: Int?
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
            }
            val _tmpFileSize: Int?
            if (_cursor.isNull(_cursorIndexOfFileSize)) {
              _tmpFileSize = null
            } else {
              _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize)
            }
            // Arguments are passed by position, so they must stay in the same order as the
            // SubitemMedia constructor's parameters.
            _result = SubitemMedia(_tmpSubitemId,_tmpMediaType,_tmpRestriction,_tmpUrl,_tmpAssetId,_tmpVersion,_tmpFileSize)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      1 -> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          // The list is pre-sized to the row count and filled in cursor order from column 0. Every
          // row is kept, duplicates included, and unknown names become UNKNOWN.
          val _result: MutableList<SubitemMediaType> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmp: String = _cursor.getString(0)
            val _item: SubitemMediaType = try {
              SubitemMediaType.valueOf(_tmp.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
              SubitemMediaType.UNKNOWN
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      2 -> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          // A query with no rows returns 0, so "no row" and a stored 0 cannot be told apart by the
          // caller.
          return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      3 -> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          // LinkedHashMap keeps the cursor's row order. For example, rows (a, 2), (b, 1), (a, 5)
          // give {a=2, b=1}.
          val _result: MutableMap<SubitemId, Int> = LinkedHashMap()
          while (_cursor.moveToNext()) {
            val _tmpValue: String = _cursor.getString(_cursorIndexOfSubitemId)
            // A single NULL version aborts the whole query with an exception instead of skipping
            // that row.
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              throw IllegalStateException("The column(s) of the map value object of type '[@androidx.room.MapColumn] Int' are NULL but the map's value type argument expect it to be NON-NULL")
            }
            val _tmpVersion: Int = _cursor.getInt(_cursorIndexOfVersion)
            // The first row for a subitem wins
            if (!_result.containsKey(SubitemId(_tmpValue))) {
              _result.put(SubitemId(_tmpValue), _tmpVersion)
            }
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      4 -> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          // The result stays null when there is no row and when the first column is NULL. Only
          // non-null text that matches no constant becomes NONE.
          var _result: SubitemMediaRestrictionType? = null
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            if (_tmp != null) {
              _result = try {
                SubitemMediaRestrictionType.valueOf(_tmp.uppercase(Locale.ROOT))
              } catch (e: IllegalArgumentException) {
                SubitemMediaRestrictionType.NONE
              }
            }
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      else -> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          // Returns the first column of the first row as text, or null when there are no rows or
          // that value is NULL.
          return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }
  }
}
