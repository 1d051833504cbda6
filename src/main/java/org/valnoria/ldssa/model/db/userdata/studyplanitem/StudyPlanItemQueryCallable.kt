/*
 * Turns a bound query into Kotlin values, with `$id` choosing how the rows are read. A caller
 * binds a RoomSQLiteQuery and wraps it here with the DAO and a branch number. Its call() opens a
 * cursor on the DAO's __db, maps the rows and closes the cursor. Branches 0, 6, 9 and 10 give one
 * StudyPlanItem or null, and 1, 2 and 3 give lists of them. Branches 4 and 5 give id lists, 7 and
 * 8 an Int that falls back to 0, 11 a nullable Int, and any other value a nullable String.
 * Branches 3 and 6 keep the statement after call and release it in finalize, while the rest
 * release it at the end of call.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.LocalDate
import org.valnoria.ldssa.model.db.converter.DateConverters
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.mobile.image.ImageRenditions
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Holds the DAO only to reach its __db field. The statement arrives already bound, and from then
 * on this object is the one that releases it.
 */
public class StudyPlanItemQueryCallable(
  private val `this`: StudyPlanItemDao_Impl,
  private val `$statement`: RoomSQLiteQuery,
  private val `$id`: Int,
) : Callable<Any?> {
  /**
   * The result is Any?, so the caller must cast to what its branch builds, for example
   * List<StudyPlanId> for 4 or Int? for 11.
   */
  public override fun call(): Any? {
    when (`$id`) {
      // Single-row read of a full StudyPlanItem. The first row is mapped and any further rows are
      // ignored, and with no rows the result is null.
      0 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        // The finally below still runs if a read or conversion throws partway, so the cursor is
        // closed on that path too.
        try {
          // Column positions are looked up by name once, before any row is read, so the SELECT can
          // list the columns in any order.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_cursor, "docId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_cursor, "startParagraphAid")
          val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_cursor, "endParagraphAid")
          val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
          val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
          // Declared without a value, so the if/else below has to assign it exactly once on each
          // path.
          val _result: StudyPlanItem?
          if (_cursor.moveToFirst()) {
            val _tmpId_property: String
            // id, studyPlanId, docId and title are read with no isNull check and kept as non-null
            // String, so the query has to supply text for them.
            _tmpId_property = _cursor.getString(_cursorIndexOfId)
            val _tmpStudyPlanId_property: String
            _tmpStudyPlanId_property = _cursor.getString(_cursorIndexOfStudyPlanId)
            // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null
            // rather than whatever getString returns for it.
            val _tmpLocale_property: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale_property = null
            } else {
              _tmpLocale_property = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpBookId_property: String?
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId_property = null
            } else {
              _tmpBookId_property = _cursor.getString(_cursorIndexOfBookId)
            }
            val _tmpDocId: String
            _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitle_property: String?
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle_property = null
            } else {
              _tmpSubtitle_property = _cursor.getString(_cursorIndexOfSubtitle)
            }
            val _tmpImageRenditions_property: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditions_property = null
            } else {
              _tmpImageRenditions_property = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            // ImageRenditions is built only from a non-null string. A NULL column skips the
            // constructor and stores null.
            val _tmpImageRenditions_property_1: ImageRenditions?
            if (_tmpImageRenditions_property == null) {
              _tmpImageRenditions_property_1 = null
            } else {
              _tmpImageRenditions_property_1 = ImageRenditions(_tmpImageRenditions_property)
            }
            val _tmpImageAssetId_property: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId_property = null
            } else {
              _tmpImageAssetId_property = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            // completed is stored as an integer and any nonzero value maps to true. For example 1
            // or 2 give true and 0 gives false.
            val _tmpCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp != 0
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            // The paragraph ids are plain nullable strings and get no conversion.
            val _tmpStartParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfStartParagraphAid)) {
              _tmpStartParagraphAid = null
            } else {
              _tmpStartParagraphAid = _cursor.getString(_cursorIndexOfStartParagraphAid)
            }
            val _tmpEndParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfEndParagraphAid)) {
              _tmpEndParagraphAid = null
            } else {
              _tmpEndParagraphAid = _cursor.getString(_cursorIndexOfEndParagraphAid)
            }
            // Dates are stored as text. A NULL column stays null here, and either way the value
            // goes to DateConverters.fromStringToLocalDateNullable to become a LocalDate.
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
            // The fifteen arguments are positional, so their order must match the StudyPlanItem
            // constructor exactly. Swapping two String arguments would still compile but put
            // values in the wrong fields.
            _result = StudyPlanItem(_tmpId_property,_tmpStudyPlanId_property,_tmpLocale_property,_tmpBookId_property,_tmpDocId,_tmpTitle,_tmpSubtitle_property,_tmpImageRenditions_property_1,_tmpImageAssetId_property,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
          } else {
            // moveToFirst returned false, meaning the query matched no rows.
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed first and the statement released after it, in each branch that
          // releases it here.
          _cursor.close()
          `$statement`.release()
        }
      }
      // List read: each row becomes one StudyPlanItem, in the order the cursor returns them.
      1 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          // These are the same fifteen column names as the single-row branches. A column renamed
          // in the table has to be changed in every branch that maps a full item.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_cursor, "docId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_cursor, "startParagraphAid")
          val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_cursor, "endParagraphAid")
          val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
          val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
          // The capacity comes from getCount, so the list never grows while it fills. With zero
          // rows the loop never runs and an empty list comes back, not null.
          val _result: MutableList<StudyPlanItem> = ArrayList<StudyPlanItem>(_cursor.getCount())
          // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
          // the loop stops after the last row.
          while (_cursor.moveToNext()) {
            val _item: StudyPlanItem
            val _tmpId_property: String
            _tmpId_property = _cursor.getString(_cursorIndexOfId)
            val _tmpStudyPlanId_property: String
            _tmpStudyPlanId_property = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpLocale_property: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale_property = null
            } else {
              _tmpLocale_property = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpBookId_property: String?
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId_property = null
            } else {
              _tmpBookId_property = _cursor.getString(_cursorIndexOfBookId)
            }
            val _tmpDocId: String
            _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitle_property: String?
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle_property = null
            } else {
              _tmpSubtitle_property = _cursor.getString(_cursorIndexOfSubtitle)
            }
            val _tmpImageRenditions_property: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditions_property = null
            } else {
              _tmpImageRenditions_property = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions_property_1: ImageRenditions?
            if (_tmpImageRenditions_property == null) {
              _tmpImageRenditions_property_1 = null
            } else {
              _tmpImageRenditions_property_1 = ImageRenditions(_tmpImageRenditions_property)
            }
            val _tmpImageAssetId_property: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId_property = null
            } else {
              _tmpImageAssetId_property = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp != 0
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpStartParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfStartParagraphAid)) {
              _tmpStartParagraphAid = null
            } else {
              _tmpStartParagraphAid = _cursor.getString(_cursorIndexOfStartParagraphAid)
            }
            val _tmpEndParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfEndParagraphAid)) {
              _tmpEndParagraphAid = null
            } else {
              _tmpEndParagraphAid = _cursor.getString(_cursorIndexOfEndParagraphAid)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
            // The same positional fifteen-argument construction as the single-row branches, built
            // again for each row.
            _item = StudyPlanItem(_tmpId_property,_tmpStudyPlanId_property,_tmpLocale_property,_tmpBookId_property,_tmpDocId,_tmpTitle,_tmpSubtitle_property,_tmpImageRenditions_property_1,_tmpImageAssetId_property,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
            // Items are only appended, so the list keeps the order the statement produced the rows
            // in.
            _result.add(_item)
          }
          return _result
        } finally {
          // This also runs if the loop throws partway, and in that case the partly filled list is
          // dropped.
          _cursor.close()
          `$statement`.release()
        }
      }
      // Reads rows exactly as branch 1 does. The two branches differ only in the statement the
      // caller passes in.
      2 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_cursor, "docId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_cursor, "startParagraphAid")
          val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_cursor, "endParagraphAid")
          val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
          val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
          // Here too an empty result gives an empty list.
          val _result: MutableList<StudyPlanItem> = ArrayList<StudyPlanItem>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StudyPlanItem
            val _tmpId_property: String
            _tmpId_property = _cursor.getString(_cursorIndexOfId)
            val _tmpStudyPlanId_property: String
            _tmpStudyPlanId_property = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpLocale_property: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale_property = null
            } else {
              _tmpLocale_property = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpBookId_property: String?
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId_property = null
            } else {
              _tmpBookId_property = _cursor.getString(_cursorIndexOfBookId)
            }
            val _tmpDocId: String
            _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitle_property: String?
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle_property = null
            } else {
              _tmpSubtitle_property = _cursor.getString(_cursorIndexOfSubtitle)
            }
            val _tmpImageRenditions_property: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditions_property = null
            } else {
              _tmpImageRenditions_property = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions_property_1: ImageRenditions?
            if (_tmpImageRenditions_property == null) {
              _tmpImageRenditions_property_1 = null
            } else {
              _tmpImageRenditions_property_1 = ImageRenditions(_tmpImageRenditions_property)
            }
            val _tmpImageAssetId_property: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId_property = null
            } else {
              _tmpImageAssetId_property = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp != 0
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpStartParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfStartParagraphAid)) {
              _tmpStartParagraphAid = null
            } else {
              _tmpStartParagraphAid = _cursor.getString(_cursorIndexOfStartParagraphAid)
            }
            val _tmpEndParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfEndParagraphAid)) {
              _tmpEndParagraphAid = null
            } else {
              _tmpEndParagraphAid = _cursor.getString(_cursorIndexOfEndParagraphAid)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
            _item = StudyPlanItem(_tmpId_property,_tmpStudyPlanId_property,_tmpLocale_property,_tmpBookId_property,_tmpDocId,_tmpTitle,_tmpSubtitle_property,_tmpImageRenditions_property_1,_tmpImageAssetId_property,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      // A list read like branch 1, except that the statement is not released at the end of call.
      3 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_cursor, "docId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_cursor, "startParagraphAid")
          val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_cursor, "endParagraphAid")
          val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
          val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
          val _result: MutableList<StudyPlanItem> = ArrayList<StudyPlanItem>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StudyPlanItem
            val _tmpId_property: String
            _tmpId_property = _cursor.getString(_cursorIndexOfId)
            val _tmpStudyPlanId_property: String
            _tmpStudyPlanId_property = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpLocale_property: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale_property = null
            } else {
              _tmpLocale_property = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpBookId_property: String?
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId_property = null
            } else {
              _tmpBookId_property = _cursor.getString(_cursorIndexOfBookId)
            }
            val _tmpDocId: String
            _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitle_property: String?
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle_property = null
            } else {
              _tmpSubtitle_property = _cursor.getString(_cursorIndexOfSubtitle)
            }
            val _tmpImageRenditions_property: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditions_property = null
            } else {
              _tmpImageRenditions_property = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions_property_1: ImageRenditions?
            if (_tmpImageRenditions_property == null) {
              _tmpImageRenditions_property_1 = null
            } else {
              _tmpImageRenditions_property_1 = ImageRenditions(_tmpImageRenditions_property)
            }
            val _tmpImageAssetId_property: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId_property = null
            } else {
              _tmpImageAssetId_property = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp != 0
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpStartParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfStartParagraphAid)) {
              _tmpStartParagraphAid = null
            } else {
              _tmpStartParagraphAid = _cursor.getString(_cursorIndexOfStartParagraphAid)
            }
            val _tmpEndParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfEndParagraphAid)) {
              _tmpEndParagraphAid = null
            } else {
              _tmpEndParagraphAid = _cursor.getString(_cursorIndexOfEndParagraphAid)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
            _item = StudyPlanItem(_tmpId_property,_tmpStudyPlanId_property,_tmpLocale_property,_tmpBookId_property,_tmpDocId,_tmpTitle,_tmpSubtitle_property,_tmpImageRenditions_property_1,_tmpImageAssetId_property,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed. The statement stays acquired until finalize, so each call
          // of this same instance runs the same bound statement again.
          _cursor.close()
        }
      }
      // Id list where each row gives one StudyPlanId. findAllIdsByBookId uses this branch with
      // SELECT DISTINCT, so each plan appears once however many of its items match the book.
      4 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _result: MutableList<StudyPlanId> = ArrayList<StudyPlanId>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StudyPlanId
            val _tmpStudyPlanId_property: String
            // Read by position 0 rather than by name, so the id has to be the first selected
            // column. It is read with no NULL check.
            _tmpStudyPlanId_property = _cursor.getString(0)
            _item = StudyPlanId(_tmpStudyPlanId_property)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      // Same shape as branch 4, but each value is wrapped as a StudyPlanItemId.
      5 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _result: MutableList<StudyPlanItemId> = ArrayList<StudyPlanItemId>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StudyPlanItemId
            val _tmpId_property: String
            // Column 0 again. A result with the two rows a and b gives a list of two
            // StudyPlanItemId values, a then b.
            _tmpId_property = _cursor.getString(0)
            _item = StudyPlanItemId(_tmpId_property)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      // One StudyPlanItem or null, as in branch 0, except that releasing the statement is left to
      // finalize.
      6 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_cursor, "docId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_cursor, "startParagraphAid")
          val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_cursor, "endParagraphAid")
          val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
          val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
          // Assigned exactly once below, either to the mapped first row or to null.
          val _result: StudyPlanItem?
          if (_cursor.moveToFirst()) {
            val _tmpId_property: String
            _tmpId_property = _cursor.getString(_cursorIndexOfId)
            val _tmpStudyPlanId_property: String
            _tmpStudyPlanId_property = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpLocale_property: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale_property = null
            } else {
              _tmpLocale_property = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpBookId_property: String?
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId_property = null
            } else {
              _tmpBookId_property = _cursor.getString(_cursorIndexOfBookId)
            }
            val _tmpDocId: String
            _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitle_property: String?
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle_property = null
            } else {
              _tmpSubtitle_property = _cursor.getString(_cursorIndexOfSubtitle)
            }
            val _tmpImageRenditions_property: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditions_property = null
            } else {
              _tmpImageRenditions_property = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions_property_1: ImageRenditions?
            if (_tmpImageRenditions_property == null) {
              _tmpImageRenditions_property_1 = null
            } else {
              _tmpImageRenditions_property_1 = ImageRenditions(_tmpImageRenditions_property)
            }
            val _tmpImageAssetId_property: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId_property = null
            } else {
              _tmpImageAssetId_property = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp != 0
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpStartParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfStartParagraphAid)) {
              _tmpStartParagraphAid = null
            } else {
              _tmpStartParagraphAid = _cursor.getString(_cursorIndexOfStartParagraphAid)
            }
            val _tmpEndParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfEndParagraphAid)) {
              _tmpEndParagraphAid = null
            } else {
              _tmpEndParagraphAid = _cursor.getString(_cursorIndexOfEndParagraphAid)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
            _result = StudyPlanItem(_tmpId_property,_tmpStudyPlanId_property,_tmpLocale_property,_tmpBookId_property,_tmpDocId,_tmpTitle,_tmpSubtitle_property,_tmpImageRenditions_property_1,_tmpImageAssetId_property,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The statement is not released here; finalize releases it.
          _cursor.close()
        }
      }
      // An Int read from the first column of the first row. With no rows the result is 0.
      7 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _result: Int
          // A query such as COUNT(*) returns one row even when nothing matches, so the 0 fallback
          // only matters for statements that can return no rows.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Read from column 0 whatever its name, so the statement must put the number first.
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      // The same Int read as branch 7, for whatever statement the caller supplies.
      8 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            // No rows gives 0, so the caller cannot tell an empty result from a stored 0.
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      // One StudyPlanItem or null, with the statement released at the end, the same as branch 0.
      9 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_cursor, "docId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_cursor, "startParagraphAid")
          val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_cursor, "endParagraphAid")
          val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
          val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
          val _result: StudyPlanItem?
          if (_cursor.moveToFirst()) {
            val _tmpId_property: String
            _tmpId_property = _cursor.getString(_cursorIndexOfId)
            val _tmpStudyPlanId_property: String
            _tmpStudyPlanId_property = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpLocale_property: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale_property = null
            } else {
              _tmpLocale_property = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpBookId_property: String?
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId_property = null
            } else {
              _tmpBookId_property = _cursor.getString(_cursorIndexOfBookId)
            }
            val _tmpDocId: String
            _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitle_property: String?
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle_property = null
            } else {
              _tmpSubtitle_property = _cursor.getString(_cursorIndexOfSubtitle)
            }
            val _tmpImageRenditions_property: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditions_property = null
            } else {
              _tmpImageRenditions_property = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions_property_1: ImageRenditions?
            if (_tmpImageRenditions_property == null) {
              _tmpImageRenditions_property_1 = null
            } else {
              _tmpImageRenditions_property_1 = ImageRenditions(_tmpImageRenditions_property)
            }
            val _tmpImageAssetId_property: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId_property = null
            } else {
              _tmpImageAssetId_property = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp != 0
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpStartParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfStartParagraphAid)) {
              _tmpStartParagraphAid = null
            } else {
              _tmpStartParagraphAid = _cursor.getString(_cursorIndexOfStartParagraphAid)
            }
            val _tmpEndParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfEndParagraphAid)) {
              _tmpEndParagraphAid = null
            } else {
              _tmpEndParagraphAid = _cursor.getString(_cursorIndexOfEndParagraphAid)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
            _result = StudyPlanItem(_tmpId_property,_tmpStudyPlanId_property,_tmpLocale_property,_tmpBookId_property,_tmpDocId,_tmpTitle,_tmpSubtitle_property,_tmpImageRenditions_property_1,_tmpImageAssetId_property,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
          } else {
            _result = null
          }
          // Returns after mapping the first row, and any remaining rows are never read.
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      // Another single-item read identical to branch 9; only the bound statement differs.
      10 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_cursor, "bookId")
          val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_cursor, "docId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_cursor, "subtitle")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_cursor, "startParagraphAid")
          val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_cursor, "endParagraphAid")
          val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
          val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
          val _result: StudyPlanItem?
          if (_cursor.moveToFirst()) {
            val _tmpId_property: String
            _tmpId_property = _cursor.getString(_cursorIndexOfId)
            val _tmpStudyPlanId_property: String
            _tmpStudyPlanId_property = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpLocale_property: String?
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale_property = null
            } else {
              _tmpLocale_property = _cursor.getString(_cursorIndexOfLocale)
            }
            val _tmpBookId_property: String?
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId_property = null
            } else {
              _tmpBookId_property = _cursor.getString(_cursorIndexOfBookId)
            }
            val _tmpDocId: String
            _tmpDocId = _cursor.getString(_cursorIndexOfDocId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSubtitle_property: String?
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle_property = null
            } else {
              _tmpSubtitle_property = _cursor.getString(_cursorIndexOfSubtitle)
            }
            val _tmpImageRenditions_property: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditions_property = null
            } else {
              _tmpImageRenditions_property = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions_property_1: ImageRenditions?
            if (_tmpImageRenditions_property == null) {
              _tmpImageRenditions_property_1 = null
            } else {
              _tmpImageRenditions_property_1 = ImageRenditions(_tmpImageRenditions_property)
            }
            val _tmpImageAssetId_property: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId_property = null
            } else {
              _tmpImageAssetId_property = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpCompleted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCompleted)
            _tmpCompleted = _tmp != 0
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpStartParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfStartParagraphAid)) {
              _tmpStartParagraphAid = null
            } else {
              _tmpStartParagraphAid = _cursor.getString(_cursorIndexOfStartParagraphAid)
            }
            val _tmpEndParagraphAid: String?
            if (_cursor.isNull(_cursorIndexOfEndParagraphAid)) {
              _tmpEndParagraphAid = null
            } else {
              _tmpEndParagraphAid = _cursor.getString(_cursorIndexOfEndParagraphAid)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_2)
            _result = StudyPlanItem(_tmpId_property,_tmpStudyPlanId_property,_tmpLocale_property,_tmpBookId_property,_tmpDocId,_tmpTitle,_tmpSubtitle_property,_tmpImageRenditions_property_1,_tmpImageAssetId_property,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      // Nullable Int: the result is null both when no row comes back and when the first column is
      // SQL NULL, which keeps 0 separate from missing. For example, an aggregate such as
      // MAX(position) over zero matching rows returns one NULL row, which becomes null here.
      11 -> {
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _result: Int?
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0)
          } else {
            _result = null
          }
          // Boxed as Int? because null is a valid answer here, unlike in branches 7 and 8.
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
      else -> {
        // Handles every id not listed above, for example 12 or -1, and reads the first column as a
        // nullable String.
        val _cursor: Cursor = Trace.query(`this`.__db, `$statement`, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0)
          } else {
            _result = null
          }
          // null when there is no row or the value is NULL. Otherwise it is the text of the first
          // column of the first row.
          return _result
        } finally {
          _cursor.close()
          `$statement`.release()
        }
      }
    }
  }

  /**
   * Releases the statement only for ids 3 and 6, whose call() leaves it acquired. For other ids
   * call() has already released it, so it is not released twice. The JVM makes no promise about
   * when, or whether, finalize runs.
   */
  protected fun finalize() {
    when (`$id`) {
      3 -> `$statement`.release()
      6 -> `$statement`.release()
    }
  }
}
