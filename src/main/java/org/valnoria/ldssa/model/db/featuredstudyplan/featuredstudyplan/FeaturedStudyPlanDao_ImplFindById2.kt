/*
 * Runs a prepared RoomSQLiteQuery and turns its rows into FeaturedStudyPlanEntity values,
 * returning either one entity or a list as an untyped Callable result. The DAO passed in supplies
 * the database the query runs on and the two converters for the type and planType columns. Each
 * call resolves column positions by name once, then reads every row field by field, checking for
 * NULL before each nullable column. The single-row path releases the statement in its finally
 * block whether mapping succeeds or throws. The list path closes only its cursor.
 */
package org.valnoria.ldssa.model.db.featuredstudyplan.featuredstudyplan

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.ldssa.model.prefs.type.FeaturedStudyPlanType
import org.valnoria.ldssa.model.prefs.type.FeaturedType
import org.valnoria.mobile.ui.compose.fromStringToLocalDateTimeNullable

// classId 0 loads a single entity (or null); any other id loads every matching row as a list.
class FeaturedStudyPlanDao_ImplFindById2(
    val dao: FeaturedStudyPlanDao_Impl,
    val statement: RoomSQLiteQuery,
    val classId: Int,
) : Callable<Any?> {
    /**
     * The return type is Any?, so callers must cast: the result is a FeaturedStudyPlanEntity or
     * null when classId is 0, and a MutableList<FeaturedStudyPlanEntity> otherwise.
     */
    public override fun call(): Any? {

        if (classId == 0) {
            // The cursor is owned by this method, which is why it is closed in the finally block
            // below even when reading a column fails.
            val _cursor = Trace.query(dao.__db, statement, false)
            try {
                // Each of these seventeen column names is resolved once here, and the row read
                // then uses the stored indices. The query may therefore select the columns in any
                // order.
                val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                val _columnIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                val _columnIndexOfPlanType = getColumnIndexOrThrow(_cursor, "planType")
                val _columnIndexOfCategoryCode = getColumnIndexOrThrow(_cursor, "categoryCode")
                val _columnIndexOfLang = getColumnIndexOrThrow(_cursor, "lang")
                val _columnIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                val _columnIndexOfUri = getColumnIndexOrThrow(_cursor, "uri")
                val _columnIndexOfPosition = getColumnIndexOrThrow(_cursor, "position")
                val _columnIndexOfAvailableStartDateTime = getColumnIndexOrThrow(_cursor, "availableStartDateTime")
                val _columnIndexOfAvailableStartTimeZoneId = getColumnIndexOrThrow(_cursor, "availableStartTimeZoneId")
                val _columnIndexOfAvailableEndDateTime = getColumnIndexOrThrow(_cursor, "availableEndDateTime")
                val _columnIndexOfAvailableEndTimeZoneId = getColumnIndexOrThrow(_cursor, "availableEndTimeZoneId")
                val _columnIndexOfScheduleEndDate = getColumnIndexOrThrow(_cursor, "scheduleEndDate")
                val _columnIndexOfScheduleDurationDays = getColumnIndexOrThrow(_cursor, "scheduleDurationDays")
                val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_cursor, "imageAssetId")
                val _result: FeaturedStudyPlanEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpId: String
                    // Only the columns the entity takes as non-null skip the isNull check: id,
                    // name, type, planType, lang, title, description, uri and position.
                    _tmpId = _cursor.getString(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_columnIndexOfName)
                    val _tmpType: FeaturedType
                    val _tmp: String
                    _tmp = _cursor.getString(_columnIndexOfType)
                    // The DAO converts the raw text. A value outside FeaturedType's names makes
                    // the converter throw, and the finally block still closes the cursor and
                    // releases the statement before the exception leaves call.
                    _tmpType = dao.__FeaturedType_stringToEnum(_tmp)

                    val _tmpPlanType: FeaturedStudyPlanType
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(_columnIndexOfPlanType)
                    // planType follows the same rule: "END_DATE_SUBITEM" becomes
                    // FeaturedStudyPlanType.END_DATE_SUBITEM, while a lower-case
                    // "end_date_subitem" throws.
                    _tmpPlanType = dao.__FeaturedStudyPlanType_stringToEnum(_tmp_1)

                    val _tmpCategoryCode: String?
                    if (_cursor.isNull(_columnIndexOfCategoryCode)) {
                        _tmpCategoryCode = null
                    } else {
                        _tmpCategoryCode = _cursor.getString(_columnIndexOfCategoryCode)
                    }
                    val _tmpLang: String
                    _tmpLang = _cursor.getString(_columnIndexOfLang)
                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _cursor.getString(_columnIndexOfDescription)
                    val _tmpUri: String
                    _tmpUri = _cursor.getString(_columnIndexOfUri)
                    val _tmpPosition: Int
                    _tmpPosition = _cursor.getInt(_columnIndexOfPosition)
                    // The null check happens here. The nullable text then goes to
                    // fromStringToLocalDateTimeNullable, which turns it into the LocalDateTime the
                    // entity stores.
                    val _tmpAvailableStartDateTime: LocalDateTime?
                    _tmpAvailableStartDateTime = fromStringToLocalDateTimeNullable(
                        if (_cursor.isNull(_columnIndexOfAvailableStartDateTime)) null else _cursor.getString(_columnIndexOfAvailableStartDateTime)
                    )
                    val _tmpAvailableStartTimeZoneId: String?
                    if (_cursor.isNull(_columnIndexOfAvailableStartTimeZoneId)) {
                        _tmpAvailableStartTimeZoneId = null
                    } else {
                        _tmpAvailableStartTimeZoneId = _cursor.getString(_columnIndexOfAvailableStartTimeZoneId)
                    }
                    val _tmpAvailableEndDateTime: LocalDateTime?
                    _tmpAvailableEndDateTime = fromStringToLocalDateTimeNullable(
                        if (_cursor.isNull(_columnIndexOfAvailableEndDateTime)) null else _cursor.getString(_columnIndexOfAvailableEndDateTime)
                    )
                    val _tmpAvailableEndTimeZoneId: String?
                    if (_cursor.isNull(_columnIndexOfAvailableEndTimeZoneId)) {
                        _tmpAvailableEndTimeZoneId = null
                    } else {
                        _tmpAvailableEndTimeZoneId = _cursor.getString(_columnIndexOfAvailableEndTimeZoneId)
                    }
                    val _tmpScheduleEndDate: LocalDate?
                    val _tmp_2: String?
                    if (_cursor.isNull(_columnIndexOfScheduleEndDate)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_columnIndexOfScheduleEndDate)
                    }
                    // Three stored values give a null date: SQL NULL, an empty string and the
                    // four-character text "null". Any other text goes to LocalDate.parse, which
                    // throws if it is not an ISO calendar date, so the call fails in the same way
                    // as an enum error.
                    _tmpScheduleEndDate = if (_tmp_2 == null || _tmp_2.isEmpty() || _tmp_2 == "null") null else LocalDate.parse(_tmp_2)
                    val _tmpScheduleDurationDays: Int?
                    if (_cursor.isNull(_columnIndexOfScheduleDurationDays)) {
                        _tmpScheduleDurationDays = null
                    } else {
                        _tmpScheduleDurationDays = _cursor.getInt(_columnIndexOfScheduleDurationDays)
                    }
                    val _tmpImageAssetId: String?
                    if (_cursor.isNull(_columnIndexOfImageAssetId)) {
                        _tmpImageAssetId = null
                    } else {
                        _tmpImageAssetId = _cursor.getString(_columnIndexOfImageAssetId)
                    }
                    // All seventeen values are passed by name, so this argument order does not
                    // need to match the column order.
                    _result = FeaturedStudyPlanEntity(
                        id = _tmpId,
                        name = _tmpName,
                        type = _tmpType,
                        planType = _tmpPlanType,
                        categoryCode = _tmpCategoryCode,
                        lang = _tmpLang,
                        title = _tmpTitle,
                        description = _tmpDescription,
                        uri = _tmpUri,
                        position = _tmpPosition,
                        availableStartDateTime = _tmpAvailableStartDateTime,
                        availableStartTimeZoneId = _tmpAvailableStartTimeZoneId,
                        availableEndDateTime = _tmpAvailableEndDateTime,
                        availableEndTimeZoneId = _tmpAvailableEndTimeZoneId,
                        scheduleEndDate = _tmpScheduleEndDate,
                        scheduleDurationDays = _tmpScheduleDurationDays,
                        imageAssetId = _tmpImageAssetId,
                    )
                } else {
                    _result = null
                }
                // Returning inside try still runs the finally block, so the cursor is closed and
                // the statement released after the result is built and before the caller receives
                // it.
                return _result
            } finally {
                _cursor.close()
                statement.release()
            }
        }
        // Every classId other than 0 reaches this point, with a new cursor over the same
        // statement.
        val _cursor_1 = Trace.query(dao.__db, statement, false)
        try {
            // These indices use the same seventeen names as the single-row path and are looked up
            // once per call, not once per row.
            val _columnIndexOfId_1 = getColumnIndexOrThrow(_cursor_1, "id")
            val _columnIndexOfName_1 = getColumnIndexOrThrow(_cursor_1, "name")
            val _columnIndexOfType_1 = getColumnIndexOrThrow(_cursor_1, "type")
            val _columnIndexOfPlanType_1 = getColumnIndexOrThrow(_cursor_1, "planType")
            val _columnIndexOfCategoryCode_1 = getColumnIndexOrThrow(_cursor_1, "categoryCode")
            val _columnIndexOfLang_1 = getColumnIndexOrThrow(_cursor_1, "lang")
            val _columnIndexOfTitle_1 = getColumnIndexOrThrow(_cursor_1, "title")
            val _columnIndexOfDescription_1 = getColumnIndexOrThrow(_cursor_1, "description")
            val _columnIndexOfUri_1 = getColumnIndexOrThrow(_cursor_1, "uri")
            val _columnIndexOfPosition_1 = getColumnIndexOrThrow(_cursor_1, "position")
            val _columnIndexOfAvailableStartDateTime_1 = getColumnIndexOrThrow(_cursor_1, "availableStartDateTime")
            val _columnIndexOfAvailableStartTimeZoneId_1 = getColumnIndexOrThrow(_cursor_1, "availableStartTimeZoneId")
            val _columnIndexOfAvailableEndDateTime_1 = getColumnIndexOrThrow(_cursor_1, "availableEndDateTime")
            val _columnIndexOfAvailableEndTimeZoneId_1 = getColumnIndexOrThrow(_cursor_1, "availableEndTimeZoneId")
            val _columnIndexOfScheduleEndDate_1 = getColumnIndexOrThrow(_cursor_1, "scheduleEndDate")
            val _columnIndexOfScheduleDurationDays_1 = getColumnIndexOrThrow(_cursor_1, "scheduleDurationDays")
            val _columnIndexOfImageAssetId_1 = getColumnIndexOrThrow(_cursor_1, "imageAssetId")
            // Sizing the list with getCount() reserves room for every row up front, so a 12-row
            // result fills the list without it having to grow.
            val _result_1: MutableList<FeaturedStudyPlanEntity> = ArrayList(_cursor_1.getCount())
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            // An empty result returns an empty list, never null.
            while (_cursor_1.moveToNext()) {
                val _item: FeaturedStudyPlanEntity
                val _tmpId_1: String
                _tmpId_1 = _cursor_1.getString(_columnIndexOfId_1)
                val _tmpName_1: String
                _tmpName_1 = _cursor_1.getString(_columnIndexOfName_1)
                val _tmpType_1: FeaturedType
                val _tmp_3: String
                _tmp_3 = _cursor_1.getString(_columnIndexOfType_1)
                // One row with an unknown type ends the whole call with an exception, and no
                // partial list is returned. The finally block still closes the cursor.
                _tmpType_1 = dao.__FeaturedType_stringToEnum(_tmp_3)

                val _tmpPlanType_1: FeaturedStudyPlanType
                val _tmp_4: String
                _tmp_4 = _cursor_1.getString(_columnIndexOfPlanType_1)
                // The planType text is mapped by exact name, as in the single-row path, so stored
                // values must match the enum constants' spelling and case.
                _tmpPlanType_1 = dao.__FeaturedStudyPlanType_stringToEnum(_tmp_4)

                val _tmpCategoryCode_1: String?
                if (_cursor_1.isNull(_columnIndexOfCategoryCode_1)) {
                    _tmpCategoryCode_1 = null
                } else {
                    _tmpCategoryCode_1 = _cursor_1.getString(_columnIndexOfCategoryCode_1)
                }
                val _tmpLang_1: String
                _tmpLang_1 = _cursor_1.getString(_columnIndexOfLang_1)
                val _tmpTitle_1: String
                _tmpTitle_1 = _cursor_1.getString(_columnIndexOfTitle_1)
                val _tmpDescription_1: String
                _tmpDescription_1 = _cursor_1.getString(_columnIndexOfDescription_1)
                val _tmpUri_1: String
                _tmpUri_1 = _cursor_1.getString(_columnIndexOfUri_1)
                val _tmpPosition_1: Int
                _tmpPosition_1 = _cursor_1.getInt(_columnIndexOfPosition_1)
                // A NULL column becomes a null argument to fromStringToLocalDateTimeNullable, not
                // an empty string.
                val _tmpAvailableStartDateTime_1: LocalDateTime?
                _tmpAvailableStartDateTime_1 = fromStringToLocalDateTimeNullable(
                    if (_cursor_1.isNull(_columnIndexOfAvailableStartDateTime_1)) null else _cursor_1.getString(_columnIndexOfAvailableStartDateTime_1)
                )
                val _tmpAvailableStartTimeZoneId_1: String?
                if (_cursor_1.isNull(_columnIndexOfAvailableStartTimeZoneId_1)) {
                    _tmpAvailableStartTimeZoneId_1 = null
                } else {
                    _tmpAvailableStartTimeZoneId_1 = _cursor_1.getString(_columnIndexOfAvailableStartTimeZoneId_1)
                }
                val _tmpAvailableEndDateTime_1: LocalDateTime?
                _tmpAvailableEndDateTime_1 = fromStringToLocalDateTimeNullable(
                    if (_cursor_1.isNull(_columnIndexOfAvailableEndDateTime_1)) null else _cursor_1.getString(_columnIndexOfAvailableEndDateTime_1)
                )
                val _tmpAvailableEndTimeZoneId_1: String?
                if (_cursor_1.isNull(_columnIndexOfAvailableEndTimeZoneId_1)) {
                    _tmpAvailableEndTimeZoneId_1 = null
                } else {
                    _tmpAvailableEndTimeZoneId_1 = _cursor_1.getString(_columnIndexOfAvailableEndTimeZoneId_1)
                }
                val _tmpScheduleEndDate_1: LocalDate?
                val _tmp_5: String?
                if (_cursor_1.isNull(_columnIndexOfScheduleEndDate_1)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor_1.getString(_columnIndexOfScheduleEndDate_1)
                }
                // The null rules match the single-row read: NULL, "" and "null" give a null date,
                // and any other text must parse.
                _tmpScheduleEndDate_1 = if (_tmp_5 == null || _tmp_5.isEmpty() || _tmp_5 == "null") null else LocalDate.parse(_tmp_5)
                val _tmpScheduleDurationDays_1: Int?
                if (_cursor_1.isNull(_columnIndexOfScheduleDurationDays_1)) {
                    _tmpScheduleDurationDays_1 = null
                } else {
                    _tmpScheduleDurationDays_1 = _cursor_1.getInt(_columnIndexOfScheduleDurationDays_1)
                }
                val _tmpImageAssetId_1: String?
                if (_cursor_1.isNull(_columnIndexOfImageAssetId_1)) {
                    _tmpImageAssetId_1 = null
                } else {
                    _tmpImageAssetId_1 = _cursor_1.getString(_columnIndexOfImageAssetId_1)
                }
                // Each row yields a new entity, so no entity instance is shared between list
                // positions.
                _item = FeaturedStudyPlanEntity(
                    id = _tmpId_1,
                    name = _tmpName_1,
                    type = _tmpType_1,
                    planType = _tmpPlanType_1,
                    categoryCode = _tmpCategoryCode_1,
                    lang = _tmpLang_1,
                    title = _tmpTitle_1,
                    description = _tmpDescription_1,
                    uri = _tmpUri_1,
                    position = _tmpPosition_1,
                    availableStartDateTime = _tmpAvailableStartDateTime_1,
                    availableStartTimeZoneId = _tmpAvailableStartTimeZoneId_1,
                    availableEndDateTime = _tmpAvailableEndDateTime_1,
                    availableEndTimeZoneId = _tmpAvailableEndTimeZoneId_1,
                    scheduleEndDate = _tmpScheduleEndDate_1,
                    scheduleDurationDays = _tmpScheduleDurationDays_1,
                    imageAssetId = _tmpImageAssetId_1,
                )
                // Rows are added in cursor order, so the list keeps whatever ordering the query's
                // SQL specifies.
                _result_1.add(_item)
            }
            return _result_1
        } finally {
            // Unlike the single-row branch, this finally block does not call statement.release.
            _cursor_1.close()
        }
    }

    // The list query with classId 1 keeps its statement alive and releases it only on collection.
    protected fun finalize() {
        // classId 0 is excluded because the single-row path has already released the statement in
        // its own finally block.
        if (classId == 1) {
            statement.release()
        }
    }
}
