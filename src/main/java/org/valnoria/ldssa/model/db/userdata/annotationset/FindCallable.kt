/*
 * Runs a prepared Room query and converts its cursor according to classId. Branch 0 and any
 * unmatched value give the first column of the first row as an Int, 1 gives a list of
 * AnnotationSetId, 2 gives full AnnotationSet rows and 3 gives ItemPosition pairs. Each branch
 * closes the cursor and releases the query in finally, so a failed conversion still frees both.
 */
package org.valnoria.ldssa.model.db.userdata.annotationset

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.data.ItemPosition
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationSetId

internal class FindCallable(private val dao: AnnotationSetDao_Impl, private val query: RoomSQLiteQuery, private val classId: Int) : Callable<Any> {
  override fun call(): Any {

    // The caller must pair classId with a query whose columns fit the branch, then cast the
    // returned Any to the matching type.
    return when (classId) {
      0 -> {
        val _cursor1: Cursor = query(dao.__db, query, false)
         try {
    	          val _result1: Int
    	          // Only column 0 of the first row is read: an empty result gives 0, and rows
    	          // holding 7 then 9 give 7.
    	          if (_cursor1.moveToFirst()) {
    	            val _tmp: Int
    	            _tmp = _cursor1.getInt(0)
    	            _result1 = _tmp
    	          } else {
    	            _result1 = 0
    	          }
    	          _result1
    	        } finally {
    	          _cursor1.close()
    	          // After release the query belongs to Room again, so each run needs a new
    	          // RoomSQLiteQuery.
    	          query.release()
    	        }
      }
      1 -> {
        val _cursor2: Cursor = query(dao.__db, query, false)
         try {
    	          val _result2: MutableList<AnnotationSetId>
    	          // The list is sized to the row count; moveToNext starts before the first row, so
    	          // each row is visited once and an empty result gives an empty list.
    	          _result2 = ArrayList<AnnotationSetId>(_cursor2.getCount())
    	          while (_cursor2.moveToNext()) {
    	            val _item3: AnnotationSetId
    	            val _tmp_1: String
    	            // The id is read by position, so the query must select it as its first column.
    	            _tmp_1 = _cursor2.getString(0)
    	            _item3 = AnnotationSetId(_tmp_1)
    	            _result2.add(_item3)
    	          }
    	          _result2
    	        } finally {
    	          _cursor2.close()
    	          query.release()
    	        }
      }
      2 -> {
        val _cursor: Cursor = query(dao.__db, query, false)
         try {
    	          // Columns are found by name, so their order in the SELECT does not matter, but a
    	          // missing column throws before any row is read.
    	          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    	          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
    	          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
    	          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
    	          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor, "visible")
    	          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
    	          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
    	          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
    	          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
    	          val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_cursor, "dirtyPosition")
    	          val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
    	          val _result: MutableList<AnnotationSet>
    	          _result = ArrayList<AnnotationSet>(_cursor.getCount())
    	          while (_cursor.moveToNext()) {
    	            val _item: AnnotationSet
    	            val _tmpId: String
    	            val _tmpName: String
    	            val _tmpDescription: String?
    	            val _tmpPosition: Int
    	            val _tmpVisible: Boolean
    	            val _tmpCreated: OffsetDateTime
    	            val _tmp_5: String
    	            val _tmpLastModified: OffsetDateTime
    	            val _tmp_6: String
    	            val _tmpStatus: AnnotationStatusType
    	            val _tmp_7: String
    	            val _tmpDirty: Boolean
    	            val _tmpDirtyPosition: Boolean
    	            val _tmpSyncedToServer: Boolean
    	            _tmpId = _cursor.getString(_cursorIndexOfId)
    	            _tmpName = _cursor.getString(_cursorIndexOfName)
    	            // description is checked for NULL so that the nullable field receives null.
    	            if (_cursor.isNull(_cursorIndexOfDescription)) {
    	              _tmpDescription = null
    	            } else {
    	              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
    	            }
    	            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
    	            val _tmp_3: Int
    	            _tmp_3 = _cursor.getInt(_cursorIndexOfVisible)
    	            // Any non-zero integer counts as true, matching the 1 or 0 that the insertion
    	            // adapter writes.
    	            _tmpVisible = _tmp_3 != 0
    	            _tmp_5 = _cursor.getString(_cursorIndexOfCreated)
    	            // Throws DateTimeParseException if the stored text is not a full date-time
    	            // with an offset; the finally block still closes the cursor.
    	            _tmpCreated = OffsetDateTime.parse(_tmp_5)
    	            _tmp_6 = _cursor.getString(_cursorIndexOfLastModified)
    	            _tmpLastModified = OffsetDateTime.parse(_tmp_6)
    	            _tmp_7 = _cursor.getString(_cursorIndexOfStatus)
    	            // An unknown status name throws here and discards the whole list.
    	            _tmpStatus = dao.__AnnotationStatusType_stringToEnum(_tmp_7)
    	            val _tmp_9: Int
    	            _tmp_9 = _cursor.getInt(_cursorIndexOfDirty)
    	            _tmpDirty = _tmp_9 != 0
    	            val _tmp_10: Int
    	            _tmp_10 = _cursor.getInt(_cursorIndexOfDirtyPosition)
    	            _tmpDirtyPosition = _tmp_10 != 0
    	            val _tmp_11: Int
    	            _tmp_11 = _cursor.getInt(_cursorIndexOfSyncedToServer)
    	            _tmpSyncedToServer = _tmp_11 != 0
    	            // Arguments follow the AnnotationSet constructor order, and the id string is
    	            // wrapped back into AnnotationSetId.
    	            _item = AnnotationSet(AnnotationSetId(_tmpId),_tmpName,_tmpDescription,_tmpPosition,_tmpVisible,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyPosition,_tmpSyncedToServer)
    	            _result.add(_item)
    	          }
    	          _result
    	        } finally {
    	          _cursor.close()
    	          query.release()
    	        }
      }
      3 -> {
        val _cursor_1: Cursor = query(dao.__db, query, false)
         try {
    	          val _result_1: MutableList<ItemPosition>
    	          _result_1 = ArrayList<ItemPosition>(_cursor_1.getCount())
    	          while (_cursor_1.moveToNext()) {
    	            val _item_1: ItemPosition
    	            val _tmpId_1: String
    	            val _tmpPosition_1: Int
    	            // Read by position: the query must return the id first and the position
    	            // second.
    	            _tmpId_1 = _cursor_1.getString(0)
    	            _tmpPosition_1 = _cursor_1.getInt(1)
    	            _item_1 = ItemPosition(_tmpId_1,_tmpPosition_1)
    	            _result_1.add(_item_1)
    	          }
    	          _result_1
    	        } finally {
    	          _cursor_1.close()
    	          query.release()
    	        }
      }
      else -> {
        val _cursor_2: Cursor = query(dao.__db, query, false)
         try {
    	          val _result_2: Int
    	          if (_cursor_2.moveToFirst()) {
    	            val _tmp_12: Int
    	            _tmp_12 = _cursor_2.getInt(0)
    	            _result_2 = _tmp_12
    	          } else {
    	            _result_2 = 0
    	          }
    	          _result_2
    	        } finally {
    	          _cursor_2.close()
    	          query.release()
    	        }
      }
    }
  }
}
