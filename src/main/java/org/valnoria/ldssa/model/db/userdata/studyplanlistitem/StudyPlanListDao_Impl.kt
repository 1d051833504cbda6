/*
 * Maps the rows of Room queries about study plans into Kotlin values: an Int, lists of
 * StudyPlanListItem, one StudyPlanListItem or null, or lists of StudyPlanItemListItem. The outer
 * class holds only the RoomDatabase and an exact string-to-StudyPlanType mapping. QueryCallable
 * pairs that database with one prepared RoomSQLiteQuery and a classId, and classId picks the row
 * mapping when call() runs. Each branch runs the statement through Trace.query, finds column
 * indexes by name, turns text columns into enum, date, time and image values, and closes the
 * cursor before returning. For classId 4 the statement is released inside call(); for 0, 1, 2, 3
 * and 5 it is released in finalize().
 */
package org.valnoria.ldssa.model.db.userdata.studyplanlistitem

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.converter.DateConverters
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.mobile.image.ImageRenditions

class StudyPlanListDao_Impl(
  @JvmField val __db: RoomDatabase,
) {
  /**
   * Maps the exact text stored in a type column to a StudyPlanType constant. The match is
   * case-sensitive and has no fallback. For example, "CHECKLIST" gives StudyPlanType.CHECKLIST,
   * but "checklist" or an empty string reaches the else branch and throws
   * IllegalArgumentException, naming the bad value. If a constant is added to StudyPlanType, it
   * needs its own line here, or rows that store it will fail to load.
   */
  private fun __StudyPlanType_stringToEnum(_value: String): StudyPlanType = when (_value) {
    "FIXED_DATE" -> StudyPlanType.FIXED_DATE
    "CHECKLIST" -> StudyPlanType.CHECKLIST
    "END_DATE_PARAGRAPH" -> StudyPlanType.END_DATE_PARAGRAPH
    "END_DATE_SUBITEM" -> StudyPlanType.END_DATE_SUBITEM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  // classId selects which query result mapping is run
  class QueryCallable(
    private val dao: StudyPlanListDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int,
  ) : Callable<Any?> {
    /**
     * Runs the statement and maps the rows by classId. The return type is Any?, so the caller has
     * to cast the result to the type of its branch: Int for 0, List<StudyPlanListItem> for 1, 2
     * and 3, StudyPlanListItem? for 4, and List<StudyPlanItemListItem> for every other value, 5
     * included. A classId outside 0..4 never fails here; it quietly takes the
     * StudyPlanItemListItem mapping.
     */
    override fun call(): Any? = when (classId) {
      // Takes a single integer from the first row. The use block closes the cursor whether the
      // block returns normally or throws.
      0 -> Trace.query(dao.__db, statement, false).use { _cursor ->
        if (_cursor.moveToFirst()) {
          val _tmp: Int
          // Reads the value by column position 0, not by name, so the query must put the wanted
          // number in its first column. Only the first row is read; any further rows are ignored.
          _tmp = _cursor.getInt(0)
          _tmp
        } else {
          // An empty result gives 0 rather than null. For example, a query that yields no rows
          // returns 0, and one whose first row holds 7 returns 7.
          0
        }
      }
      // Builds a list of StudyPlanListItem, one per row. Branches 2 and 3 repeat this mapping line
      // for line, and branch 4 repeats it for a single row, so a change to the columns or the
      // constructor has to be made in all four places.
      1 -> Trace.query(dao.__db, statement, false).use { _cursor ->
        val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
        val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
        val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
        val _cursorIndexOfReminderEnabled: Int = getColumnIndexOrThrow(_cursor, "reminderEnabled")
        val _cursorIndexOfTotalSections: Int = getColumnIndexOrThrow(_cursor, "totalSections")
        val _cursorIndexOfTotalItems: Int = getColumnIndexOrThrow(_cursor, "totalItems")
        val _cursorIndexOfScheduleDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "scheduleDaysOfWeek")
        val _cursorIndexOfScheduleEndDate: Int = getColumnIndexOrThrow(_cursor, "scheduleEndDate")
        // The cursor's row count is passed as the list's starting capacity, so adding one item per
        // row needs no regrowth.
        buildList(_cursor.count) {
          // Each moveToNext call moves the cursor on by one row, and the loop ends when none is
          // left. An empty result gives an empty list, not null.
          while (_cursor.moveToNext()) {
            val _tmpStudyPlanId: String
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpType: StudyPlanType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // If any row holds an unknown type string, this conversion throws, and the whole list
            // is lost, not just that row.
            _tmpType = dao.__StudyPlanType_stringToEnum(_tmp)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            // imageRenditions may be SQL NULL. The NULL check comes before getString, so a missing
            // image stays null and no ImageRenditions is built.
            val _tmpImageRenditionsJson: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditionsJson = null
            } else {
              _tmpImageRenditionsJson = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions: ImageRenditions?
            if (_tmpImageRenditionsJson == null) {
              _tmpImageRenditions = null
            } else {
              // ImageRenditions is constructed from the raw column text, and only when that text
              // is present.
              _tmpImageRenditions = ImageRenditions(_tmpImageRenditionsJson)
            }
            val _tmpImageAssetId: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId = null
            } else {
              _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpLastModified: OffsetDateTime
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            // lastModified is read as non-null text. OffsetDateTime.parse accepts only an ISO-8601
            // date-time that carries an offset; any other text throws DateTimeParseException and
            // ends the mapping.
            _tmpLastModified = OffsetDateTime.parse(_tmp_1)
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpReminderEnabled: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfReminderEnabled)
            // The stored integer becomes a Boolean: 0 gives false, and any other value, such as 1
            // or 2, gives true.
            _tmpReminderEnabled = _tmp_2 != 0
            val _tmpTotalSections: Int
            _tmpTotalSections = _cursor.getInt(_cursorIndexOfTotalSections)
            val _tmpTotalItems: Int
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems)
            val _tmpScheduleDaysOfWeekJson: String?
            if (_cursor.isNull(_cursorIndexOfScheduleDaysOfWeek)) {
              _tmpScheduleDaysOfWeekJson = null
            } else {
              _tmpScheduleDaysOfWeekJson = _cursor.getString(_cursorIndexOfScheduleDaysOfWeek)
            }
            val _tmpScheduleDaysOfWeek: SelectedDaysOfWeek?
            _tmpScheduleDaysOfWeek = DateConverters.fromStringToSelectedDaysOfWeekNullable(_tmpScheduleDaysOfWeekJson)
            val _tmpScheduleEndDateString: String?
            if (_cursor.isNull(_cursorIndexOfScheduleEndDate)) {
              _tmpScheduleEndDateString = null
            } else {
              _tmpScheduleEndDateString = _cursor.getString(_cursorIndexOfScheduleEndDate)
            }
            val _tmpScheduleEndDate: LocalDate?
            _tmpScheduleEndDate = DateConverters.fromStringToLocalDateNullable(_tmpScheduleEndDateString)
            // The arguments are positional, and their order differs from the order the columns
            // were read in; lastModified is read before progress but passed last. studyPlanId,
            // name and imageAssetId are all strings, so if the constructor's parameters are
            // reordered, the call can still compile and fill the wrong fields.
            val _item: StudyPlanListItem =
                StudyPlanListItem(_tmpStudyPlanId,_tmpType,_tmpPosition,_tmpName,_tmpImageRenditions,_tmpImageAssetId,_tmpProgress,_tmpReminderEnabled,_tmpTotalSections,_tmpTotalItems,_tmpScheduleDaysOfWeek,_tmpScheduleEndDate,_tmpLastModified)
            add(_item)
          }
        }
      }
      // Same mapping as branch 1: it reads the same thirteen named columns, builds a
      // StudyPlanListItem list and closes the cursor through use.
      2 -> Trace.query(dao.__db, statement, false).use { _cursor ->
        val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
        val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
        val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
        val _cursorIndexOfReminderEnabled: Int = getColumnIndexOrThrow(_cursor, "reminderEnabled")
        val _cursorIndexOfTotalSections: Int = getColumnIndexOrThrow(_cursor, "totalSections")
        val _cursorIndexOfTotalItems: Int = getColumnIndexOrThrow(_cursor, "totalItems")
        val _cursorIndexOfScheduleDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "scheduleDaysOfWeek")
        val _cursorIndexOfScheduleEndDate: Int = getColumnIndexOrThrow(_cursor, "scheduleEndDate")
        buildList(_cursor.count) {
          while (_cursor.moveToNext()) {
            val _tmpStudyPlanId: String
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpType: StudyPlanType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // As in branch 1, one unknown type string throws and loses every row of this result.
            _tmpType = dao.__StudyPlanType_stringToEnum(_tmp)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpImageRenditionsJson: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditionsJson = null
            } else {
              _tmpImageRenditionsJson = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions: ImageRenditions?
            if (_tmpImageRenditionsJson == null) {
              _tmpImageRenditions = null
            } else {
              _tmpImageRenditions = ImageRenditions(_tmpImageRenditionsJson)
            }
            val _tmpImageAssetId: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId = null
            } else {
              _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpLastModified: OffsetDateTime
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            // lastModified must be ISO-8601 text with an offset, or parsing throws.
            _tmpLastModified = OffsetDateTime.parse(_tmp_1)
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpReminderEnabled: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfReminderEnabled)
            // A nonzero reminderEnabled value becomes true, and zero becomes false.
            _tmpReminderEnabled = _tmp_2 != 0
            val _tmpTotalSections: Int
            _tmpTotalSections = _cursor.getInt(_cursorIndexOfTotalSections)
            val _tmpTotalItems: Int
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems)
            val _tmpScheduleDaysOfWeekJson: String?
            if (_cursor.isNull(_cursorIndexOfScheduleDaysOfWeek)) {
              _tmpScheduleDaysOfWeekJson = null
            } else {
              _tmpScheduleDaysOfWeekJson = _cursor.getString(_cursorIndexOfScheduleDaysOfWeek)
            }
            val _tmpScheduleDaysOfWeek: SelectedDaysOfWeek?
            _tmpScheduleDaysOfWeek = DateConverters.fromStringToSelectedDaysOfWeekNullable(_tmpScheduleDaysOfWeekJson)
            val _tmpScheduleEndDateString: String?
            if (_cursor.isNull(_cursorIndexOfScheduleEndDate)) {
              _tmpScheduleEndDateString = null
            } else {
              _tmpScheduleEndDateString = _cursor.getString(_cursorIndexOfScheduleEndDate)
            }
            val _tmpScheduleEndDate: LocalDate?
            _tmpScheduleEndDate = DateConverters.fromStringToLocalDateNullable(_tmpScheduleEndDateString)
            val _item: StudyPlanListItem =
                StudyPlanListItem(_tmpStudyPlanId,_tmpType,_tmpPosition,_tmpName,_tmpImageRenditions,_tmpImageAssetId,_tmpProgress,_tmpReminderEnabled,_tmpTotalSections,_tmpTotalItems,_tmpScheduleDaysOfWeek,_tmpScheduleEndDate,_tmpLastModified)
            add(_item)
          }
        }
      }
      // Third copy of the StudyPlanListItem list mapping. It differs from branches 1 and 2 only in
      // the classId that selects it.
      3 -> Trace.query(dao.__db, statement, false).use { _cursor ->
        val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
        val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
        val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
        val _cursorIndexOfReminderEnabled: Int = getColumnIndexOrThrow(_cursor, "reminderEnabled")
        val _cursorIndexOfTotalSections: Int = getColumnIndexOrThrow(_cursor, "totalSections")
        val _cursorIndexOfTotalItems: Int = getColumnIndexOrThrow(_cursor, "totalItems")
        val _cursorIndexOfScheduleDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "scheduleDaysOfWeek")
        val _cursorIndexOfScheduleEndDate: Int = getColumnIndexOrThrow(_cursor, "scheduleEndDate")
        buildList(_cursor.count) {
          while (_cursor.moveToNext()) {
            val _tmpStudyPlanId: String
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpType: StudyPlanType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // Exact, case-sensitive enum conversion; an unknown value throws
            // IllegalArgumentException.
            _tmpType = dao.__StudyPlanType_stringToEnum(_tmp)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpImageRenditionsJson: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditionsJson = null
            } else {
              _tmpImageRenditionsJson = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions: ImageRenditions?
            if (_tmpImageRenditionsJson == null) {
              _tmpImageRenditions = null
            } else {
              _tmpImageRenditions = ImageRenditions(_tmpImageRenditionsJson)
            }
            val _tmpImageAssetId: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId = null
            } else {
              _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpLastModified: OffsetDateTime
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            _tmpLastModified = OffsetDateTime.parse(_tmp_1)
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpReminderEnabled: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfReminderEnabled)
            // Same integer-to-Boolean rule as above: 0 gives false, and any other value gives
            // true.
            _tmpReminderEnabled = _tmp_2 != 0
            val _tmpTotalSections: Int
            _tmpTotalSections = _cursor.getInt(_cursorIndexOfTotalSections)
            val _tmpTotalItems: Int
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems)
            val _tmpScheduleDaysOfWeekJson: String?
            if (_cursor.isNull(_cursorIndexOfScheduleDaysOfWeek)) {
              _tmpScheduleDaysOfWeekJson = null
            } else {
              _tmpScheduleDaysOfWeekJson = _cursor.getString(_cursorIndexOfScheduleDaysOfWeek)
            }
            val _tmpScheduleDaysOfWeek: SelectedDaysOfWeek?
            _tmpScheduleDaysOfWeek = DateConverters.fromStringToSelectedDaysOfWeekNullable(_tmpScheduleDaysOfWeekJson)
            val _tmpScheduleEndDateString: String?
            if (_cursor.isNull(_cursorIndexOfScheduleEndDate)) {
              _tmpScheduleEndDateString = null
            } else {
              _tmpScheduleEndDateString = _cursor.getString(_cursorIndexOfScheduleEndDate)
            }
            val _tmpScheduleEndDate: LocalDate?
            _tmpScheduleEndDate = DateConverters.fromStringToLocalDateNullable(_tmpScheduleEndDateString)
            val _item: StudyPlanListItem =
                StudyPlanListItem(_tmpStudyPlanId,_tmpType,_tmpPosition,_tmpName,_tmpImageRenditions,_tmpImageAssetId,_tmpProgress,_tmpReminderEnabled,_tmpTotalSections,_tmpTotalItems,_tmpScheduleDaysOfWeek,_tmpScheduleEndDate,_tmpLastModified)
            add(_item)
          }
        }
      }
      // Returns at most one StudyPlanListItem. This branch uses an explicit try/finally instead of
      // use, because the finally also has to release the statement.
      4 -> {
        // The cursor is opened before the try. If Trace.query throws here, the finally does not
        // run, and the statement is not released by this branch.
        val _cursor = Trace.query(dao.__db, statement, false)
        try {
          val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_cursor, "imageRenditions")
          val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
          val _cursorIndexOfReminderEnabled: Int = getColumnIndexOrThrow(_cursor, "reminderEnabled")
          val _cursorIndexOfTotalSections: Int = getColumnIndexOrThrow(_cursor, "totalSections")
          val _cursorIndexOfTotalItems: Int = getColumnIndexOrThrow(_cursor, "totalItems")
          val _cursorIndexOfScheduleDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "scheduleDaysOfWeek")
          val _cursorIndexOfScheduleEndDate: Int = getColumnIndexOrThrow(_cursor, "scheduleEndDate")
          // Stays null unless the cursor has a first row. Only that first row is mapped, and any
          // later rows are ignored.
          val _result: StudyPlanListItem?
          if (_cursor.moveToFirst()) {
            val _tmpStudyPlanId: String
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId)
            val _tmpType: StudyPlanType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // An unknown type string throws before _result is set; the finally below still closes
            // the cursor and releases the statement.
            _tmpType = dao.__StudyPlanType_stringToEnum(_tmp)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpImageRenditionsJson: String?
            if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
              _tmpImageRenditionsJson = null
            } else {
              _tmpImageRenditionsJson = _cursor.getString(_cursorIndexOfImageRenditions)
            }
            val _tmpImageRenditions: ImageRenditions?
            if (_tmpImageRenditionsJson == null) {
              _tmpImageRenditions = null
            } else {
              _tmpImageRenditions = ImageRenditions(_tmpImageRenditionsJson)
            }
            val _tmpImageAssetId: String?
            if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
              _tmpImageAssetId = null
            } else {
              _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
            }
            val _tmpLastModified: OffsetDateTime
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfLastModified)
            // Parsing lastModified can throw on badly formed text; the finally still runs.
            _tmpLastModified = OffsetDateTime.parse(_tmp_1)
            val _tmpProgress: Int
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
            val _tmpReminderEnabled: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfReminderEnabled)
            _tmpReminderEnabled = _tmp_2 != 0
            val _tmpTotalSections: Int
            _tmpTotalSections = _cursor.getInt(_cursorIndexOfTotalSections)
            val _tmpTotalItems: Int
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems)
            val _tmpScheduleDaysOfWeekJson: String?
            if (_cursor.isNull(_cursorIndexOfScheduleDaysOfWeek)) {
              _tmpScheduleDaysOfWeekJson = null
            } else {
              _tmpScheduleDaysOfWeekJson = _cursor.getString(_cursorIndexOfScheduleDaysOfWeek)
            }
            val _tmpScheduleDaysOfWeek: SelectedDaysOfWeek?
            _tmpScheduleDaysOfWeek = DateConverters.fromStringToSelectedDaysOfWeekNullable(_tmpScheduleDaysOfWeekJson)
            val _tmpScheduleEndDateString: String?
            if (_cursor.isNull(_cursorIndexOfScheduleEndDate)) {
              _tmpScheduleEndDateString = null
            } else {
              _tmpScheduleEndDateString = _cursor.getString(_cursorIndexOfScheduleEndDate)
            }
            val _tmpScheduleEndDate: LocalDate?
            _tmpScheduleEndDate = DateConverters.fromStringToLocalDateNullable(_tmpScheduleEndDateString)
            // Positional arguments again, with lastModified last; the order must follow the
            // StudyPlanListItem constructor.
            _result =
                StudyPlanListItem(_tmpStudyPlanId,_tmpType,_tmpPosition,_tmpName,_tmpImageRenditions,_tmpImageAssetId,_tmpProgress,_tmpReminderEnabled,_tmpTotalSections,_tmpTotalItems,_tmpScheduleDaysOfWeek,_tmpScheduleEndDate,_tmpLastModified)
          } else {
            // No matching row gives null, which is different from branch 0, where an empty result
            // gives 0.
            _result = null
          }
          _result
        } finally {
          // The cursor is closed first and the statement released after it. This happens on
          // success and on any exception after the cursor was opened, and it is why finalize()
          // skips classId 4.
          _cursor.close()
          // Once released, the statement is not run again by this callable, so call() for classId
          // 4 is meant to run only once.
          statement.release()
        }
      }
      else -> Trace.query(dao.__db, statement, false).use { _cursor ->
        val _cursorIndexOfPlanId: Int = getColumnIndexOrThrow(_cursor, "planId")
        // This mapping reads a different set of seventeen named columns: plan fields, section
        // dates, item fields and a completion flag, one StudyPlanItemListItem per row. classId 5,
        // and any id not matched above, lands here.
        val _cursorIndexOfPlanBookId: Int = getColumnIndexOrThrow(_cursor, "planBookId")
        val _cursorIndexOfPlanType: Int = getColumnIndexOrThrow(_cursor, "planType")
        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
        val _cursorIndexOfPlanLocale: Int = getColumnIndexOrThrow(_cursor, "planLocale")
        val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_cursor, "sectionStartDate")
        val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_cursor, "sectionEndDate")
        val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
        val _cursorIndexOfItemBookId: Int = getColumnIndexOrThrow(_cursor, "itemBookId")
        val _cursorIndexOfItemDocId: Int = getColumnIndexOrThrow(_cursor, "itemDocId")
        val _cursorIndexOfItemPosition: Int = getColumnIndexOrThrow(_cursor, "itemPosition")
        val _cursorIndexOfItemTitle: Int = getColumnIndexOrThrow(_cursor, "itemTitle")
        val _cursorIndexOfItemSubtitle: Int = getColumnIndexOrThrow(_cursor, "itemSubtitle")
        val _cursorIndexOfItemImageRenditions: Int = getColumnIndexOrThrow(_cursor, "itemImageRenditions")
        val _cursorIndexOfItemImageAssetId: Int = getColumnIndexOrThrow(_cursor, "itemImageAssetId")
        val _cursorIndexOfItemLocale: Int = getColumnIndexOrThrow(_cursor, "itemLocale")
        val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_cursor, "completed")
        // The row count is the starting capacity, and an empty result gives an empty list.
        buildList(_cursor.count) {
          while (_cursor.moveToNext()) {
            val _tmpPlanId: String
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId)
            val _tmpPlanBookId: String
            _tmpPlanBookId = _cursor.getString(_cursorIndexOfPlanBookId)
            val _tmpPlanType: StudyPlanType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfPlanType)
            // planType uses the same exact enum mapping as type does in the other branches, so an
            // unknown value throws and loses the whole list.
            _tmpPlanType = dao.__StudyPlanType_stringToEnum(_tmp_1)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            // planLocale may be NULL, and it stays null when it is.
            val _tmpPlanLocale: String?
            if (_cursor.isNull(_cursorIndexOfPlanLocale)) {
              _tmpPlanLocale = null
            } else {
              _tmpPlanLocale = _cursor.getString(_cursorIndexOfPlanLocale)
            }
            val _tmpSectionStartDateString: String?
            if (_cursor.isNull(_cursorIndexOfSectionStartDate)) {
              _tmpSectionStartDateString = null
            } else {
              _tmpSectionStartDateString = _cursor.getString(_cursorIndexOfSectionStartDate)
            }
            val _tmpSectionStartDate: LocalDate?
            _tmpSectionStartDate = DateConverters.fromStringToLocalDateNullable(_tmpSectionStartDateString)
            val _tmpSectionEndDateString: String?
            if (_cursor.isNull(_cursorIndexOfSectionEndDate)) {
              _tmpSectionEndDateString = null
            } else {
              _tmpSectionEndDateString = _cursor.getString(_cursorIndexOfSectionEndDate)
            }
            val _tmpSectionEndDate: LocalDate?
            _tmpSectionEndDate = DateConverters.fromStringToLocalDateNullable(_tmpSectionEndDateString)
            val _tmpItemId: String
            // itemId, itemBookId and itemDocId are read without a NULL check, unlike itemTitle and
            // itemSubtitle below, which do get one.
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
            val _tmpItemBookId: String
            _tmpItemBookId = _cursor.getString(_cursorIndexOfItemBookId)
            val _tmpItemDocId: String
            _tmpItemDocId = _cursor.getString(_cursorIndexOfItemDocId)
            val _tmpItemPosition: Int
            _tmpItemPosition = _cursor.getInt(_cursorIndexOfItemPosition)
            val _tmpItemTitle: String?
            if (_cursor.isNull(_cursorIndexOfItemTitle)) {
              _tmpItemTitle = null
            } else {
              _tmpItemTitle = _cursor.getString(_cursorIndexOfItemTitle)
            }
            val _tmpItemSubtitle: String?
            if (_cursor.isNull(_cursorIndexOfItemSubtitle)) {
              _tmpItemSubtitle = null
            } else {
              _tmpItemSubtitle = _cursor.getString(_cursorIndexOfItemSubtitle)
            }
            val _tmpItemImageRenditionsJson: String?
            if (_cursor.isNull(_cursorIndexOfItemImageRenditions)) {
              _tmpItemImageRenditionsJson = null
            } else {
              _tmpItemImageRenditionsJson = _cursor.getString(_cursorIndexOfItemImageRenditions)
            }
            // As in the list branches, ImageRenditions is built from the item's image text only
            // when that text is present.
            val _tmpItemImageRenditions: ImageRenditions?
            if (_tmpItemImageRenditionsJson == null) {
              _tmpItemImageRenditions = null
            } else {
              _tmpItemImageRenditions = ImageRenditions(_tmpItemImageRenditionsJson)
            }
            val _tmpItemImageAssetId: String?
            if (_cursor.isNull(_cursorIndexOfItemImageAssetId)) {
              _tmpItemImageAssetId = null
            } else {
              _tmpItemImageAssetId = _cursor.getString(_cursorIndexOfItemImageAssetId)
            }
            val _tmpItemLocale: String?
            if (_cursor.isNull(_cursorIndexOfItemLocale)) {
              _tmpItemLocale = null
            } else {
              _tmpItemLocale = _cursor.getString(_cursorIndexOfItemLocale)
            }
            val _tmpCompleted: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted)
            // completed becomes true for any nonzero stored value, and false for 0.
            _tmpCompleted = _tmp_2 != 0
            // There are seventeen positional arguments, many of them String or String?. A
            // reordering of the StudyPlanItemListItem constructor that keeps the types in place
            // would still compile and quietly swap fields.
            val _item: StudyPlanItemListItem =
                StudyPlanItemListItem(_tmpPlanId,_tmpPlanBookId,_tmpPlanType,_tmpPosition,_tmpPlanLocale,_tmpSectionStartDate,_tmpSectionEndDate,_tmpItemId,_tmpItemBookId,_tmpItemDocId,_tmpItemPosition,_tmpItemTitle,_tmpItemSubtitle,_tmpItemImageRenditions,_tmpItemImageAssetId,_tmpItemLocale,_tmpCompleted)
            add(_item)
          }
        }
      }
    }

    /**
     * Releases the statement when the garbage collector finalizes this callable, for classIds 0,
     * 1, 2, 3 and 5 only. classId 4 is left out because call() already released the statement in
     * its finally. Ids 6 and above fall into the empty else, so nothing releases their statement
     * in this class.
     */
    protected fun finalize() {
      when (classId) {
        0 -> statement.release()
        1 -> statement.release()
        2 -> statement.release()
        3 -> statement.release()
        // classId 5 takes the StudyPlanItemListItem branch in call(), and it is the only id of
        // that branch whose statement is released here.
        5 -> statement.release()
        else -> {}
      }
    }
  }
}
