/*
 * Runs one prepared Room query against the database held by impl and turns the cursor's rows into
 * the Kotlin value the caller expects, returned through the Callable as Any?. The integer classId
 * picks the reading routine inside call(). Some routines map all fourteen named columns into an
 * Annotation, for the first row only or for every row as a list. Others read only column 0 as
 * AnnotationId values, an Int, a Boolean, or a nullable SubitemId or LocaleIso3. Every branch
 * closes its cursor in a finally block, and statement is released either at the end of call() or,
 * for classes 1, 4, 5, 9 and 11, in finalize().
 */
package org.valnoria.ldssa.model.db.userdata.annotation

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * Holds the three inputs a query run needs, and none of them change after construction, so one
 * instance always runs the same statement with the same reading routine. The classId must match
 * the shape of the SQL in statement. A routine that maps an Annotation looks up fourteen columns
 * by name: id, annotationSetId, contentVersion, device, source, docId, citation, locale, created,
 * lastModified, status, dirty, dirtyBookmarkPosition and syncedToServer. The single-value routines
 * read column 0 by position instead.
 */
class AnnotationDaoQuery(
      val impl: org.valnoria.ldssa.model.db.userdata.annotation.AnnotationDao_Impl, 
      val statement: RoomSQLiteQuery,
  val classId: Int, 
) : Callable<Any?> {
  /**
   * Executes statement and returns the mapped result. The declared return type is Any?, so the
   * caller must cast it to the type its classId produces, for example a list of Annotation for
   * class 1 or an Int for class 12. Exceptions from the query, from OffsetDateTime.parse or from
   * the status converter pass out of call() unchanged, after the branch's finally block has closed
   * the cursor.
   */
  override fun call(): Any? {
    // Results by classId: 0 and 11 give Annotation?; 1, 3, 4, 5, 7 and 9 give a list of
    // Annotation; 2, 6 and 8 give a list of AnnotationId; 10 gives Boolean; 12 and 13 give Int; 14
    // and 16 give SubitemId?; 15 gives LocaleIso3?. Every other value gives Boolean?.
    when (classId) {
      // Single-row Annotation lookup that releases statement when done. Branch 11 maps a row the
      // same way but leaves the release to finalize().
      0 -> {
        // The fourteen indexes are declared before the try block and assigned inside it. They are
        // used only inside the try, so placing the declarations here does not change behaviour.
        val _cursorIndexOfId: Int
        val _cursorIndexOfAnnotationSetId: Int
        val _cursorIndexOfContentVersion: Int
        val _cursorIndexOfDevice: Int
        val _cursorIndexOfSource: Int
        val _cursorIndexOfDocId: Int
        val _cursorIndexOfCitation: Int
        val _cursorIndexOfLocale: Int
        val _cursorIndexOfCreated: Int
        val _cursorIndexOfLastModified: Int
        val _cursorIndexOfStatus: Int
        val _cursorIndexOfDirty: Int
        val _cursorIndexOfDirtyBookmarkPosition: Int
        val _cursorIndexOfSyncedToServer: Int
        // The cursor is created before the try, so the finally block only ever closes a cursor
        // that was actually opened.
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          // Columns are located by name rather than by position, so the SELECT may list them in
          // any order or include extra columns. Each lookup runs once per call, not once per row.
          _cursorIndexOfId = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "id")
          _cursorIndexOfAnnotationSetId = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "annotationSetId")
          _cursorIndexOfContentVersion = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "contentVersion")
          _cursorIndexOfDevice = androidx.glance.text.getColumnIndexOrThrow(_cursor, "device")
          _cursorIndexOfSource = androidx.glance.text.getColumnIndexOrThrow(_cursor, "source")
          _cursorIndexOfDocId = androidx.glance.text.getColumnIndexOrThrow(_cursor, "docId")
          _cursorIndexOfCitation = androidx.glance.text.getColumnIndexOrThrow(_cursor, "citation")
          _cursorIndexOfLocale = androidx.glance.text.getColumnIndexOrThrow(_cursor, "locale")
          _cursorIndexOfCreated = androidx.glance.text.getColumnIndexOrThrow(_cursor, "created")
          _cursorIndexOfLastModified = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "lastModified")
          _cursorIndexOfStatus = androidx.glance.text.getColumnIndexOrThrow(_cursor, "status")
          _cursorIndexOfDirty = androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirty")
          _cursorIndexOfDirtyBookmarkPosition =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          _cursorIndexOfSyncedToServer =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          // Only the first row is mapped. Any further rows the query returns are ignored.
          val _result: Annotation?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            // id, contentVersion, created, lastModified, status and the three flag columns are
            // read without an isNull check, so they are treated as always holding a value. Only
            // annotationSetId, device, source, docId, citation and locale get a null guard.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            // Checking isNull first keeps an SQL NULL as Kotlin null instead of depending on what
            // getString returns for a NULL cell. The same pattern repeats for each nullable text
            // column below.
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            // created is stored as text and becomes an OffsetDateTime by parsing, so the text must
            // hold an ISO-8601 date-time with an offset. Text without an offset makes
            // OffsetDateTime.parse throw DateTimeParseException, which ends the call once the
            // finally block has run.
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            // lastModified follows the same parsing rule as created, so a bad value in either
            // column stops the whole call rather than skipping the row.
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            // The status text is turned into AnnotationStatusType by impl's converter, so this
            // field can only hold values that the converter produces.
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            // SQLite has no boolean type, so the flag is stored as an integer and any non-zero
            // value counts as true. A stored 0 gives false, while 1 and 2 both give true.
            // dirtyBookmarkPosition and syncedToServer below are converted the same way.
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            // Arguments are passed by position, in the order the columns were looked up, so this
            // order must match Annotation's constructor. Several neighbouring arguments share the
            // type String?, and swapping two of them would still compile.
            _result =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
          } else {
            // An empty result gives null rather than an exception, so callers test for null to
            // learn that no row matched.
            _result = null
          }
          // Returning from inside the try still runs the finally block before the value reaches
          // the caller.
          return _result
        } finally {
          // The cursor is closed before statement is released, and both happen whether the mapping
          // succeeded or threw.
          _cursor.close()
          statement.release()
        }
      }
      // All-rows Annotation query that leaves statement open. It is one of the five classes that
      // finalize() releases, so the same instance can run call() again.
      1 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<Annotation>
          // Here each index is declared and assigned in one step inside the try, unlike branch 0,
          // and the effect is the same.
          val _cursorIndexOfId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAnnotationSetId: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "annotationSetId")
          val _cursorIndexOfContentVersion: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "contentVersion")
          val _cursorIndexOfDevice: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "device")
          val _cursorIndexOfSource: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "source")
          val _cursorIndexOfDocId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "docId")
          val _cursorIndexOfCitation: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "citation")
          val _cursorIndexOfLocale: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "locale")
          val _cursorIndexOfCreated: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfLastModified: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfStatus: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfDirty: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "dirty")
          val _cursorIndexOfDirtyBookmarkPosition: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          val _cursorIndexOfSyncedToServer: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          // The list's initial capacity equals the row count, so filling it never has to grow the
          // backing array. An empty cursor gives an empty list, never null.
          _result = java.util.ArrayList<Annotation>(_cursor.getCount())
          // A freshly returned cursor sits before the first row, so moveToNext visits each row
          // once in query order and returns false after the last one.
          while (_cursor.moveToNext()) {
            val _item: Annotation
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            // A malformed timestamp in any row aborts the whole call, so no partial list is
            // returned.
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            // Each row builds a fresh Annotation and nothing is reused between iterations, so the
            // list entries are independent of one another.
            _item =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here. statement stays bound for later calls and is released
          // in finalize().
          _cursor.close()
        }
      }
      // Wraps the first column of every row as an AnnotationId. The value is read at position 0,
      // so the column's name in the SQL does not matter.
      2 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<AnnotationId>
          // The capacity comes from the row count, so a query that matches three rows builds a
          // list sized for exactly three ids.
          _result = java.util.ArrayList<AnnotationId>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AnnotationId
            val _tmp: String
            // Column 0 is read without an isNull check, so each row is taken to hold a non-null
            // id. If the SQL selects more than one column, the others are ignored.
            _tmp = _cursor.getString(0)
            _item = AnnotationId(_tmp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This branch releases statement at the end of its run, so finalize() has nothing to do
          // for class 2.
          statement.release()
        }
      }
      // Same all-rows Annotation mapping as branch 1, except that statement is released here once
      // the list is built.
      3 -> {
        val _cursorIndexOfId: Int
        val _cursorIndexOfAnnotationSetId: Int
        val _cursorIndexOfContentVersion: Int
        val _cursorIndexOfDevice: Int
        val _cursorIndexOfSource: Int
        val _cursorIndexOfDocId: Int
        val _cursorIndexOfCitation: Int
        val _cursorIndexOfLocale: Int
        val _cursorIndexOfCreated: Int
        val _cursorIndexOfLastModified: Int
        val _cursorIndexOfStatus: Int
        val _cursorIndexOfDirty: Int
        val _cursorIndexOfDirtyBookmarkPosition: Int
        val _cursorIndexOfSyncedToServer: Int
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          _cursorIndexOfId = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "id")
          _cursorIndexOfAnnotationSetId = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "annotationSetId")
          _cursorIndexOfContentVersion = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "contentVersion")
          _cursorIndexOfDevice = androidx.glance.text.getColumnIndexOrThrow(_cursor, "device")
          _cursorIndexOfSource = androidx.glance.text.getColumnIndexOrThrow(_cursor, "source")
          _cursorIndexOfDocId = androidx.glance.text.getColumnIndexOrThrow(_cursor, "docId")
          _cursorIndexOfCitation = androidx.glance.text.getColumnIndexOrThrow(_cursor, "citation")
          _cursorIndexOfLocale = androidx.glance.text.getColumnIndexOrThrow(_cursor, "locale")
          _cursorIndexOfCreated = androidx.glance.text.getColumnIndexOrThrow(_cursor, "created")
          _cursorIndexOfLastModified = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "lastModified")
          _cursorIndexOfStatus = androidx.glance.text.getColumnIndexOrThrow(_cursor, "status")
          _cursorIndexOfDirty = androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirty")
          _cursorIndexOfDirtyBookmarkPosition =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          _cursorIndexOfSyncedToServer =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          val _result: java.util.ArrayList<Annotation>
          _result = java.util.ArrayList<Annotation>(_cursor.getCount())
          // Rows are mapped and appended one at a time in cursor order, so the returned list keeps
          // whatever ordering the SQL applied.
          while (_cursor.moveToNext()) {
            val _item_1: Annotation
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            _item_1 =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // After this release the instance is meant for a single call(), and finalize() skips
          // class 3 for the same reason.
          statement.release()
        }
      }
      // Same mapping and statement lifetime as branch 1: every row becomes an Annotation and
      // statement is left for finalize().
      4 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<Annotation>
          val _cursorIndexOfId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAnnotationSetId: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "annotationSetId")
          val _cursorIndexOfContentVersion: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "contentVersion")
          val _cursorIndexOfDevice: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "device")
          val _cursorIndexOfSource: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "source")
          val _cursorIndexOfDocId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "docId")
          val _cursorIndexOfCitation: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "citation")
          val _cursorIndexOfLocale: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "locale")
          val _cursorIndexOfCreated: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfLastModified: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfStatus: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfDirty: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "dirty")
          val _cursorIndexOfDirtyBookmarkPosition: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          val _cursorIndexOfSyncedToServer: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          // An empty result yields an empty ArrayList created with capacity 0.
          _result = java.util.ArrayList<Annotation>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Annotation
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            _item =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing only the cursor lets a later call() run the same statement again.
          _cursor.close()
        }
      }
      // Another all-rows Annotation query, with the same statement lifetime as branches 1 and 4.
      5 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<Annotation>
          val _cursorIndexOfId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAnnotationSetId: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "annotationSetId")
          val _cursorIndexOfContentVersion: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "contentVersion")
          val _cursorIndexOfDevice: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "device")
          val _cursorIndexOfSource: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "source")
          val _cursorIndexOfDocId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "docId")
          val _cursorIndexOfCitation: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "citation")
          val _cursorIndexOfLocale: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "locale")
          val _cursorIndexOfCreated: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfLastModified: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfStatus: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfDirty: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "dirty")
          val _cursorIndexOfDirtyBookmarkPosition: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          val _cursorIndexOfSyncedToServer: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          // getCount is read once, for the capacity only. The loop itself still relies on
          // moveToNext to know when to stop.
          _result = java.util.ArrayList<Annotation>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Annotation
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            _item =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
      // Id-list query shaped like branch 2: position 0 of each row is wrapped as an AnnotationId,
      // and statement is released afterwards.
      6 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<AnnotationId>
          _result = java.util.ArrayList<AnnotationId>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AnnotationId
            val _tmp: String
            _tmp = _cursor.getString(0)
            _item = AnnotationId(_tmp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // All-rows Annotation mapping that releases statement at the end, as branch 3 does.
      7 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<Annotation>
          val _cursorIndexOfId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAnnotationSetId: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "annotationSetId")
          val _cursorIndexOfContentVersion: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "contentVersion")
          val _cursorIndexOfDevice: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "device")
          val _cursorIndexOfSource: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "source")
          val _cursorIndexOfDocId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "docId")
          val _cursorIndexOfCitation: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "citation")
          val _cursorIndexOfLocale: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "locale")
          val _cursorIndexOfCreated: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfLastModified: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfStatus: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfDirty: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "dirty")
          val _cursorIndexOfDirtyBookmarkPosition: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          val _cursorIndexOfSyncedToServer: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          _result = java.util.ArrayList<Annotation>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Annotation
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            _item =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // The third id-list branch. Like 2 and 6, it releases statement once the list is ready to
      // return.
      8 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<AnnotationId>
          _result = java.util.ArrayList<AnnotationId>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AnnotationId
            val _tmp: String
            _tmp = _cursor.getString(0)
            _item = AnnotationId(_tmp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // All-rows Annotation mapping whose statement is kept for reuse and released only in
      // finalize().
      9 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: java.util.ArrayList<Annotation>
          val _cursorIndexOfId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAnnotationSetId: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "annotationSetId")
          val _cursorIndexOfContentVersion: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "contentVersion")
          val _cursorIndexOfDevice: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "device")
          val _cursorIndexOfSource: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "source")
          val _cursorIndexOfDocId: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "docId")
          val _cursorIndexOfCitation: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "citation")
          val _cursorIndexOfLocale: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "locale")
          val _cursorIndexOfCreated: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfLastModified: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfStatus: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfDirty: Int = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "dirty")
          val _cursorIndexOfDirtyBookmarkPosition: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          val _cursorIndexOfSyncedToServer: Int =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          _result = java.util.ArrayList<Annotation>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Annotation
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            _item =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
      // Reads one yes-or-no answer from the first column of the first row. A stored 0 gives false
      // and any other integer, such as 1 or 7, gives true. An empty result also gives false, so
      // the caller cannot tell no row from a stored 0.
      10 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // getInt(0) takes the first selected column, whatever its name in the SQL.
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // Single-row Annotation lookup like branch 0, but statement is not released here. finalize()
      // releases it, so the instance can be called again.
      11 -> {
        val _cursorIndexOfId: Int
        val _cursorIndexOfAnnotationSetId: Int
        val _cursorIndexOfContentVersion: Int
        val _cursorIndexOfDevice: Int
        val _cursorIndexOfSource: Int
        val _cursorIndexOfDocId: Int
        val _cursorIndexOfCitation: Int
        val _cursorIndexOfLocale: Int
        val _cursorIndexOfCreated: Int
        val _cursorIndexOfLastModified: Int
        val _cursorIndexOfStatus: Int
        val _cursorIndexOfDirty: Int
        val _cursorIndexOfDirtyBookmarkPosition: Int
        val _cursorIndexOfSyncedToServer: Int
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          _cursorIndexOfId = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "id")
          _cursorIndexOfAnnotationSetId = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "annotationSetId")
          _cursorIndexOfContentVersion = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "contentVersion")
          _cursorIndexOfDevice = androidx.glance.text.getColumnIndexOrThrow(_cursor, "device")
          _cursorIndexOfSource = androidx.glance.text.getColumnIndexOrThrow(_cursor, "source")
          _cursorIndexOfDocId = androidx.glance.text.getColumnIndexOrThrow(_cursor, "docId")
          _cursorIndexOfCitation = androidx.glance.text.getColumnIndexOrThrow(_cursor, "citation")
          _cursorIndexOfLocale = androidx.glance.text.getColumnIndexOrThrow(_cursor, "locale")
          _cursorIndexOfCreated = androidx.glance.text.getColumnIndexOrThrow(_cursor, "created")
          _cursorIndexOfLastModified = androidx.glance.text.getColumnIndexOrThrow(_cursor,
              "lastModified")
          _cursorIndexOfStatus = androidx.glance.text.getColumnIndexOrThrow(_cursor, "status")
          _cursorIndexOfDirty = androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirty")
          _cursorIndexOfDirtyBookmarkPosition =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "dirtyBookmarkPosition")
          _cursorIndexOfSyncedToServer =
              androidx.glance.text.getColumnIndexOrThrow(_cursor, "syncedToServer")
          // If the query matches several rows, only the first becomes an Annotation.
          val _result: Annotation?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpAnnotationSetId: String?
            if (_cursor.isNull(_cursorIndexOfAnnotationSetId)) {
              _tmpAnnotationSetId = null
            } else {
              _tmpAnnotationSetId = _cursor.getString(_cursorIndexOfAnnotationSetId)
            }
            val _tmpContentVersion: Int
            _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion)
            val _tmpDevice: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmpSource: String?
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource)
            }
            val _tmpDocId: String?
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            }
            val _tmpCitation: String?
            if (_cursor.isNull(_cursorIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _cursor.getString(_cursorIndexOfCitation)
            }
            val _tmpLocale: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime
            _tmpCreated = java.time.OffsetDateTime.parse(_tmp)
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime
            _tmpLastModified = java.time.OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType
            _tmpStatus = impl.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirtyBookmarkPosition)
            _tmpDirtyBookmarkPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            _result =
                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
          } else {
            // No matching row gives null, as in branch 0.
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed; statement stays usable until finalize().
          _cursor.close()
        }
      }
      // Reads one Int from column 0 of the first row. With no rows the result is 0, so an empty
      // result and a stored 0 cannot be told apart.
      12 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // Same Int read as branch 12, with the same default of 0 when the result is empty.
      13 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // Reads a nullable SubitemId from column 0 of the first row. Null comes back in two cases,
      // when no row matched and when the cell holds SQL NULL, and the caller cannot tell which.
      14 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: SubitemId?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // let wraps only a non-null string, so a SubitemId is never built around null.
            _result = _tmp?.let { SubitemId(it) }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // Same nullable pattern as branch 14, but the text is wrapped in LocaleIso3.
      15 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          val _result: LocaleIso3?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp?.let { LocaleIso3(it) }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // Identical read to branch 14: it yields SubitemId? and releases statement afterwards.
      16 -> {
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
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
          statement.release()
        }
      }
      else -> {
        // Any classId not listed above, such as 17 or -1, runs this three-valued Boolean read.
        val _cursor: Cursor = Trace.query(impl.__db, statement, false)
        try {
          // Unlike branch 10, null is kept separate from false. No row or a NULL cell gives null,
          // 0 gives false, and any other integer, for example 5, gives true.
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // let converts only an integer that is present, so null stays null instead of becoming
            // false.
            _result = _tmp?.let { it != 0 }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // statement is released inside call() here, so finalize() takes its else path for this
          // class and does nothing.
          statement.release()
        }
      }
    }
  }

  // Queries that keep their statement open across calls release it here.
  @Throws(Throwable::class)
  protected fun finalize() {
    // Exactly the classes whose branch in call() closes only its cursor appear here: 1, 4, 5, 9
    // and 11. Every other classId has already released statement in call(), so finalize() leaves
    // it alone and each statement is released once per instance.
    when (classId) {
      1 -> {
        // finalize() runs when the garbage collector reclaims this object, with no fixed timing.
        // For these classes the statement stays held until then, however many times call() ran.
        statement.release()
      }
      // Classes 4 and 5 read rows the same way as class 1 in call(): every row is mapped and
      // statement is not released there.
      4 -> {
        statement.release()
      }
      5 -> {
        statement.release()
      }
      9 -> {
        statement.release()
      }
      // Class 11 is the only single-row class released here. Class 0 maps a row the same way but
      // releases its statement inside call().
      11 -> {
        statement.release()
      }
      else -> {
        // Object.finalize() does nothing.
      }
    }
  }
}
