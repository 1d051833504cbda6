/*
 * Turns each page of rows from the supplied query into Annotation objects for Paging.
 * LimitOffsetPagingSource runs the query with limit and offset and passes the cursor to
 * convertRows. That method resolves column indices once, then reads each row. SQL nulls in the
 * optional text columns become Kotlin nulls, timestamps become OffsetDateTime, the status string
 * goes through the dao's converter, and integer flags become Booleans.
 */
package org.valnoria.ldssa.model.db.userdata.annotation

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType

// Paging source that maps each row of the recent-annotations query to an Annotation
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class AnnotationRecentPagingSource(
   query: RoomSQLiteQuery,
   private val dao: AnnotationDao_Impl,
   db: RoomDatabase,
   vararg tables: String
) : LimitOffsetPagingSource<org.valnoria.ldssa.model.db.userdata.annotation.Annotation>(query, db, *tables) {
  /**
   * The base class calls this with the page's cursor, and the returned list keeps the cursor's row
   * order.
   */
  override fun convertRows(cursor: Cursor): List<org.valnoria.ldssa.model.db.userdata.annotation.Annotation> {
    // Indices are resolved by column name once per page rather than per row, so the loop below
    // reads only by index.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _columnIndexOfAnnotationSetId: Int = getColumnIndexOrThrow(cursor, "annotationSetId")
    val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(cursor, "contentVersion")
    val _columnIndexOfDevice: Int = getColumnIndexOrThrow(cursor, "device")
    val _columnIndexOfSource: Int = getColumnIndexOrThrow(cursor, "source")
    val _columnIndexOfDocId: Int = getColumnIndexOrThrow(cursor, "docId")
    val _columnIndexOfCitation: Int = getColumnIndexOrThrow(cursor, "citation")
    val _columnIndexOfLocale: Int = getColumnIndexOrThrow(cursor, "locale")
    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(cursor, "created")
    val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(cursor, "lastModified")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
    val _columnIndexOfDirty: Int = getColumnIndexOrThrow(cursor, "dirty")
    val _columnIndexOfDirtyBookmarkPosition: Int = getColumnIndexOrThrow(cursor, "dirtyBookmarkPosition")
    val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(cursor, "syncedToServer")
    // The capacity is the cursor's row count, so the list does not need to grow while it fills.
    val _result: MutableList<org.valnoria.ldssa.model.db.userdata.annotation.Annotation> =
        ArrayList<org.valnoria.ldssa.model.db.userdata.annotation.Annotation>(cursor.getCount())
    // moveToNext returns false after the last row. An empty cursor therefore yields an empty list.
    while (cursor.moveToNext()) {
      val _item: org.valnoria.ldssa.model.db.userdata.annotation.Annotation
      val _tmpId: String
      // id is read without an isNull check, and so are created, lastModified and status below.
      // Only the nullable text columns are tested first.
      _tmpId = cursor.getString(_columnIndexOfId)
      val _tmpAnnotationSetId: String?
      if (cursor.isNull(_columnIndexOfAnnotationSetId)) {
        _tmpAnnotationSetId = null
      } else {
        _tmpAnnotationSetId = cursor.getString(_columnIndexOfAnnotationSetId)
      }
      val _tmpContentVersion: Int
      _tmpContentVersion = cursor.getInt(_columnIndexOfContentVersion)
      val _tmpDevice: String?
      if (cursor.isNull(_columnIndexOfDevice)) {
        _tmpDevice = null
      } else {
        _tmpDevice = cursor.getString(_columnIndexOfDevice)
      }
      val _tmpSource: String?
      if (cursor.isNull(_columnIndexOfSource)) {
        _tmpSource = null
      } else {
        _tmpSource = cursor.getString(_columnIndexOfSource)
      }
      val _tmpDocId: String?
      if (cursor.isNull(_columnIndexOfDocId)) {
        _tmpDocId = null
      } else {
        _tmpDocId = cursor.getString(_columnIndexOfDocId)
      }
      val _tmpCitation: String?
      if (cursor.isNull(_columnIndexOfCitation)) {
        _tmpCitation = null
      } else {
        _tmpCitation = cursor.getString(_columnIndexOfCitation)
      }
      val _tmpLocale: String?
      if (cursor.isNull(_columnIndexOfLocale)) {
        _tmpLocale = null
      } else {
        _tmpLocale = cursor.getString(_columnIndexOfLocale)
      }
      val _tmp: String
      _tmp = cursor.getString(_columnIndexOfCreated)
      // The stored text must parse as an offset date-time such as 2020-01-02T03:04:05+01:00. Text
      // without an offset makes parse throw DateTimeParseException.
      val _tmpCreated: OffsetDateTime = OffsetDateTime.parse(_tmp)
      val _tmp_1: String
      _tmp_1 = cursor.getString(_columnIndexOfLastModified)
      val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
      val _tmp_2: String
      _tmp_2 = cursor.getString(_columnIndexOfStatus)
      // This is the only use of dao in this class: it maps the status text to
      // AnnotationStatusType.
      val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp_2)
      val _tmpDirty: Boolean
      val _tmp_3: Int
      _tmp_3 = cursor.getInt(_columnIndexOfDirty)
      // Flags are stored as integers. 0 gives false, and any other value, such as 1 or -1, gives
      // true.
      _tmpDirty = _tmp_3 != 0
      val _tmpDirtyBookmarkPosition: Boolean
      val _tmp_4: Int
      _tmp_4 = cursor.getInt(_columnIndexOfDirtyBookmarkPosition)
      _tmpDirtyBookmarkPosition = _tmp_4 != 0
      val _tmpSyncedToServer: Boolean
      val _tmp_5: Int
      _tmp_5 = cursor.getInt(_columnIndexOfSyncedToServer)
      _tmpSyncedToServer = _tmp_5 != 0
      // The arguments are positional and must follow the Annotation constructor's parameter order.
      // Swapping two String? values would still compile but would mix up the fields.
      _item = org.valnoria.ldssa.model.db.userdata.annotation.Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
      _result.add(_item)
    }
    return _result
  }
}
