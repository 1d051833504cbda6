/*
 * Turns a Room cursor into the result a DAO method expects. The classId given at construction
 * picks one of eleven branches (0–9 and a fallback), and each branch opens a cursor on the DAO's
 * database with the prepared statement. Single-value branches read only the first row and return
 * null or false when there is none. List branches walk every row and return an empty list for an
 * empty cursor. Every branch closes the cursor and then releases the statement in a finally block,
 * so the statement is spent after one call.
 */
package org.valnoria.ldssa.model.db.content.navitem

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.LocalDate
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.converter.DateConverters
import org.valnoria.ldssa.model.domain.inlinevalue.NavItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.image.ImageRenditions

// Runs the statement and maps the cursor to the result type selected by classId
class NavItemQueryCallable(private val dao: NavItemDao_Impl, private val statement: RoomSQLiteQuery, private val classId: Int) : Callable<Any?> {
    /**
     * Each classId must agree with the cast at the call site: 0 pairs with NavItem?, 7 and 8 with
     * SubitemId?, and a mismatch surfaces there as ClassCastException.
     */
    override fun call(): Any? = when(classId) {
        0 -> {
            // The cursor is opened with a null cancellation signal; the DAO passes its own signal
            // to CoroutinesRoom instead.
            val _cursor = query(dao.__db, statement, false, null)
            try {
                // Columns are resolved by name here because SELECT * gives no fixed order; a
                // column missing from the result throws IllegalArgumentException.
                val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfNavSectionId = getColumnIndexOrThrow(_cursor, "nav_section_id")
                val _columnIndexOfPosition = getColumnIndexOrThrow(_cursor, "position")
                val _columnIndexOfImageRenditions = getColumnIndexOrThrow(_cursor, "image_renditions")
                // These strings mix snake_case and camelCase and must match the table's column
                // names exactly.
                val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_cursor, "imageAssetId")
                val _columnIndexOfCollationTitle = getColumnIndexOrThrow(_cursor, "collation_title")
                val _columnIndexOfShortTitle = getColumnIndexOrThrow(_cursor, "short_title")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _columnIndexOfPrimaryTitle = getColumnIndexOrThrow(_cursor, "primary_title")
                val _columnIndexOfTitleNumber = getColumnIndexOrThrow(_cursor, "title_number")
                val _columnIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                val _columnIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle")
                val _columnIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview")
                val _columnIndexOfUri = getColumnIndexOrThrow(_cursor, "uri")
                val _columnIndexOfSubitemId = getColumnIndexOrThrow(_cursor, "subitem_id")
                val _columnIndexOfStartDate = getColumnIndexOrThrow(_cursor, "startDate")
                val _columnIndexOfEndDate = getColumnIndexOrThrow(_cursor, "endDate")
                val _result: NavItem?
                if (_cursor.moveToFirst()) {
                  val _tmpId: Long
                  _tmpId = _cursor.getLong(_columnIndexOfId)
                  val _tmpNavSectionId: Long
                  _tmpNavSectionId = _cursor.getLong(_columnIndexOfNavSectionId)
                  val _tmpPosition: Int
                  _tmpPosition = _cursor.getInt(_columnIndexOfPosition)
                  val _tmpImageRenditions: ImageRenditions?
                  val _tmp: String?
                  if (_cursor.isNull(_columnIndexOfImageRenditions)) {
                    _tmp = null
                  } else {
                    _tmp = _cursor.getString(_columnIndexOfImageRenditions)
                  }
                  _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                  val _tmpImageAssetId: String?
                  if (_cursor.isNull(_columnIndexOfImageAssetId)) {
                    _tmpImageAssetId = null
                  } else {
                    _tmpImageAssetId = _cursor.getString(_columnIndexOfImageAssetId)
                  }
                  val _tmpCollationTitle: String?
                  if (_cursor.isNull(_columnIndexOfCollationTitle)) {
                    _tmpCollationTitle = null
                  } else {
                    _tmpCollationTitle = _cursor.getString(_columnIndexOfCollationTitle)
                  }
                  val _tmpShortTitle: String?
                  if (_cursor.isNull(_columnIndexOfShortTitle)) {
                    _tmpShortTitle = null
                  } else {
                    _tmpShortTitle = _cursor.getString(_columnIndexOfShortTitle)
                  }
                  val _tmpTitle: String
                  // title, primary_title, uri and subitem_id are read without a null check because
                  // NavItem declares them non-null.
                  _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                  val _tmpPrimaryTitle: String
                  _tmpPrimaryTitle = _cursor.getString(_columnIndexOfPrimaryTitle)
                  val _tmpTitleNumber: String?
                  if (_cursor.isNull(_columnIndexOfTitleNumber)) {
                    _tmpTitleNumber = null
                  } else {
                    _tmpTitleNumber = _cursor.getString(_columnIndexOfTitleNumber)
                  }
                  val _tmpNumber: String?
                  if (_cursor.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                  } else {
                    _tmpNumber = _cursor.getString(_columnIndexOfNumber)
                  }
                  val _tmpSubtitle: String?
                  if (_cursor.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                  } else {
                    _tmpSubtitle = _cursor.getString(_columnIndexOfSubtitle)
                  }
                  val _tmpPreview: String?
                  if (_cursor.isNull(_columnIndexOfPreview)) {
                    _tmpPreview = null
                  } else {
                    _tmpPreview = _cursor.getString(_columnIndexOfPreview)
                  }
                  val _tmpUri: String
                  _tmpUri = _cursor.getString(_columnIndexOfUri)
                  val _tmpSubitemId: String
                  _tmpSubitemId = _cursor.getString(_columnIndexOfSubitemId)
                  val _tmpStartDate: LocalDate?
                  val _tmp_1: String?
                  if (_cursor.isNull(_columnIndexOfStartDate)) {
                    _tmp_1 = null
                  } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfStartDate)
                  }
                  // Both dates arrive as text and go through DateConverters, which receives null
                  // when the column is NULL.
                  _tmpStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
                  val _tmpEndDate: LocalDate?
                  val _tmp_2: String?
                  if (_cursor.isNull(_columnIndexOfEndDate)) {
                    _tmp_2 = null
                  } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfEndDate)
                  }
                  _tmpEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
                  // Arguments are positional, so this order must follow NavItem's constructor;
                  // swapping title and primary_title here would still compile and would silently
                  // swap the values.
                  _result =
                      NavItem(_tmpId,_tmpNavSectionId,_tmpPosition,_tmpImageRenditions,_tmpImageAssetId,_tmpCollationTitle,_tmpShortTitle,_tmpTitle,_tmpPrimaryTitle,_tmpTitleNumber,_tmpNumber,_tmpSubtitle,_tmpPreview,_tmpUri,_tmpSubitemId,_tmpStartDate,_tmpEndDate)
                } else {
                  _result = null
                }
                _result
              } finally {
                // The cursor is closed before the pooled statement goes back, and this happens
                // both on success and on any exception.
                _cursor.close()
                statement.release()
              }
        }
        1 -> {
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: Boolean
                // Column 0 is read as a flag: 1 or any other non-zero value gives true, 0 gives
                // false, and an empty result also gives false.
                if (_cursor.moveToFirst()) {
                  val _tmp: Int
                  _tmp = _cursor.getInt(0)
                  _result = _tmp != 0
                } else {
                  _result = false
                }
                _result
              } finally {
                _cursor.close()
                statement.release()
              }
        }
        2 -> {
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: NavItemId?
                if (_cursor.moveToFirst()) {
                  val _tmp: Long?
                  if (_cursor.isNull(0)) {
                    _tmp = null
                  } else {
                    _tmp = _cursor.getLong(0)
                  }
                  _result = if (_tmp != null) NavItemId(_tmp) else null
                } else {
                  _result = null
                }
                _result
              } finally {
                _cursor.close()
                statement.release()
              }
        }
        3 -> {
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: ImageRenditions?
                if (_cursor.moveToFirst()) {
                  val _tmp: String?
                  if (_cursor.isNull(0)) {
                    _tmp = null
                  } else {
                    _tmp = _cursor.getString(0)
                  }
                  // A NULL column gives null, and any text, even an empty string, is wrapped into
                  // ImageRenditions.
                  _result = _tmp?.let { ImageRenditions(it) }
                } else {
                  _result = null
                }
                _result
              } finally {
                _cursor.close()
                statement.release()
              }
        }
        4 -> {
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: MutableList<DbGotoSearchSuggestion>
                // Capacity comes from getCount so the list does not grow while it fills; an empty
                // cursor yields an empty list, never null.
                _result= ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {
                  val _item: DbGotoSearchSuggestion
                  val _tmpId: String
                  // Columns are read by position, so the query must select id, title, subtitle,
                  // image renditions and uri in exactly this order; the first three are read
                  // without null checks.
                  _tmpId = _cursor.getString(0)
                  val _tmpTitle: String
                  _tmpTitle = _cursor.getString(1)
                  val _tmpSubtitle: String
                  _tmpSubtitle = _cursor.getString(2)
                  val _tmpImageRenditions: ImageRenditions?
                  val _tmp: String?
                  if (_cursor.isNull(3)) {
                    _tmp = null
                  } else {
                    _tmp = _cursor.getString(3)
                  }
                  _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                  val _tmpUri: String?
                  if (_cursor.isNull(4)) {
                    _tmpUri = null
                  } else {
                    _tmpUri = _cursor.getString(4)
                  }
                  // Column 4 (uri) is passed before column 3 (renditions) because that is the
                  // constructor's parameter order.
                  _item = DbGotoSearchSuggestion(_tmpId,_tmpTitle,_tmpSubtitle,_tmpUri,_tmpImageRenditions)
                  _result.add(_item)
                }
                _result
              } finally {
                _cursor.close()
                statement.release()
              }
        }
        5 -> {
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: MutableList<DbGotoSearchSuggestion>
                _result= ArrayList(_cursor.getCount())
                // This uses the same column layout and mapping as classId 4, so both queries must
                // select their columns in the same order.
                while (_cursor.moveToNext()) {
                  val _item: DbGotoSearchSuggestion
                  val _tmpId: String
                  _tmpId = _cursor.getString(0)
                  val _tmpTitle: String
                  _tmpTitle = _cursor.getString(1)
                  val _tmpSubtitle: String
                  _tmpSubtitle = _cursor.getString(2)
                  val _tmpImageRenditions: ImageRenditions?
                  val _tmp: String?
                  if (_cursor.isNull(3)) {
                    _tmp = null
                  } else {
                    _tmp = _cursor.getString(3)
                  }
                  _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                  val _tmpUri: String?
                  if (_cursor.isNull(4)) {
                    _tmpUri = null
                  } else {
                    _tmpUri = _cursor.getString(4)
                  }
                  _item = DbGotoSearchSuggestion(_tmpId,_tmpTitle,_tmpSubtitle,_tmpUri,_tmpImageRenditions)
                  _result.add(_item)
                }
                _result
              } finally {
                _cursor.close()
                statement.release()
              }
        }
        6 -> {
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: MutableList<SubItemPosition>
                _result= ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {
                  val _item: SubItemPosition
                  val _tmpSubitemId: SubitemId
                  val _tmp: String
                  _tmp = _cursor.getString(0)
                  // subitem_id is wrapped without a null check and paired with the integer
                  // position from column 1.
                  _tmpSubitemId = SubitemId(_tmp)
                  val _tmpPosition: Int
                  _tmpPosition = _cursor.getInt(1)
                  _item = SubItemPosition(_tmpSubitemId,_tmpPosition)
                  _result.add(_item)
                }
                _result
              } finally {
                _cursor.close()
                statement.release()
              }
        }
        7 -> {
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: SubitemId?
                if (_cursor.moveToFirst()) {
                  val _tmp: String?
                  if (_cursor.isNull(0)) {
                    _tmp = null
                  } else {
                    _tmp = _cursor.getString(0)
                  }
                  // A NULL in column 0 gives null here rather than a SubitemId holding null.
                  _result = if (_tmp != null) SubitemId(_tmp) else null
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
            val _cursor = query(dao.__db, statement, false, null)
            try {
                val _result: SubitemId?
                if (_cursor.moveToFirst()) {
                  val _tmp: String?
                  if (_cursor.isNull(0)) {
                    _tmp = null
                  } else {
                    _tmp = _cursor.getString(0)
                  }
                  _result = if (_tmp != null) SubitemId(_tmp) else null
                } else {
                  _result = null
                }
                _result
              } finally {
                _cursor.close()
                statement.release()
              }
        }
        // Returns column 0 of the first row as a plain string, or null for an empty result or a
        // NULL value.
        9 -> {
            val _cursor = query(dao.__db, statement, false, null)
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
            // Reached by any classId outside 0–9, such as 10 or -1, and reads the result the same
            // way as classId 9.
            val _cursor = query(dao.__db, statement, false, null)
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
}
