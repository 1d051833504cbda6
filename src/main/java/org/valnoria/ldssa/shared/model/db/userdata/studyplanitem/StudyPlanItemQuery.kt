/*
 * Runs one of five statements about a study plan's items, chosen by queryKind when the object is
 * invoked with an SQLiteConnection, so it can be passed as the block that performSuspending runs.
 * Kinds 0 and 2 update StudyPlanItem rows and return Unit. Kinds 1 and 3 count
 * StudyPlanSectionStatus rows and return an Int. Kind 4 and any other value select full items
 * whose section contains the date and return a list. The caller casts the Any? result to the type
 * its kind yields. A null date is bound as SQL NULL, which makes every date comparison unknown:
 * updates change nothing, counts give 0, and the fallback select returns an empty list. Kind 4 is
 * the one case that throws instead.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlinx.datetime.LocalDate

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Runs one study plan item statement for a plan and a date on the given connection;
 * [queryKind] selects which statement is run.
 */
public class StudyPlanItemQuery(
    private val id: StudyPlanId,
    private val date: LocalDate?,
    private val queryKind: Int,
) : (Any?) -> Any? {
    /**
     * Takes the date first and the plan id second, and always selects kind 0, the section-date
     * update; StudyPlanItemQuery(d, p) behaves like StudyPlanItemQuery(p, d, 0).
     */
    public constructor(date: LocalDate?, id: StudyPlanId) : this(id, date, 0)

    /**
     * p0 must be an SQLiteConnection, or the cast throws ClassCastException before any SQL runs.
     * Each branch prepares its statement, binds in placeholder order, steps, and closes the
     * statement in finally, even when binding or reading throws.
     */
    override fun invoke(p0: Any?): Any? {
        val _connection = p0 as SQLiteConnection
        when (queryKind) {
            // For the plan's completed items whose section starts on or after date, sets both
            // section dates to date. For example, with date D, completed items starting on D and
            // two days later both end up with start and end D. An uncompleted item keeps its
            // dates, and so does an item whose section starts before D.
            0 -> {
                val _sql: String = "UPDATE StudyPlanItem SET sectionStartDate = ?, sectionEndDate = ? WHERE studyPlanId = ? AND sectionStartDate >= ? AND completed = 1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Placeholder order: new start, new end, plan id, lower bound. The same date
                    // text fills placeholders 1, 2 and 4.
                    var _argIndex: Int = 1
                    val _tmpDate: String? = date?.toString()
                    // A null date would also write NULL into both columns, but sectionStartDate >=
                    // NULL is never true, so no row is changed.
                    if (_tmpDate == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate)
                    }
                    _argIndex = 2
                    val _tmpDate_1: String? = date?.toString()
                    if (_tmpDate_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate_1)
                    }
                    _argIndex = 3
                    _stmt.bindText(_argIndex, id.value)
                    _argIndex = 4
                    val _tmpDate_2: String? = date?.toString()
                    if (_tmpDate_2 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate_2)
                    }
                    // The update returns no rows; the branch's result is Unit.
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Counts the plan's sections that ended strictly before date while itemCount differs
            // from itemCompletedCount. For example, earlier sections with counts 3/3, 3/1 and 2/0
            // give 2.
            1 -> {
                val _sql: String = "SELECT count(1) FROM StudyPlanSectionStatus WHERE studyPlanId = ? AND sectionEndDate < ? AND itemCount != itemCompletedCount"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id.value)
                    _argIndex = 2
                    val _tmpDate: String? = date?.toString()
                    if (_tmpDate == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate)
                    }
                    // count(1) always yields one row, so the 0 branch only covers a statement that
                    // returns nothing.
                    val _result: Int
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Marks every item of the plan completed when its section ended strictly before date.
            // Items ending on date, or with a NULL end date, are left unchanged. This is the kind
            // setCompletedBeforeDate passes.
            2 -> {
                val _sql: String = "UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = ? AND sectionEndDate < ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id.value)
                    _argIndex = 2
                    val _tmpDate: String? = date?.toString()
                    if (_tmpDate == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate)
                    }
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            // Counts the plan's sections starting strictly after date whose itemCount equals
            // itemCompletedCount. For example, later sections with 3/3, 2/2 and 4/1 give 2. A
            // section with 0/0 also counts, because zero equals zero.
            3 -> {
                val _sql: String = "SELECT count(1) FROM StudyPlanSectionStatus WHERE studyPlanId = ? AND sectionStartDate > ? AND itemCount == itemCompletedCount"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id.value)
                    _argIndex = 2
                    val _tmpDate: String? = date?.toString()
                    if (_tmpDate == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate)
                    }
                    // As in kind 1, the aggregate returns one row, so _result is 0 only when step
                    // finds nothing.
                    val _result: Int
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Selects the plan's items whose section contains date, with both ends inclusive,
            // ordered by ascending position.
            4 -> {
                val _sql: String = "SELECT * FROM StudyPlanItem WHERE studyPlanId = ? AND ? >= sectionStartDate AND ? <= sectionEndDate ORDER BY position ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id.value)
                    _argIndex = 2
                    // The !! throws NullPointerException for a null date before the statement
                    // steps, and the finally block still closes the statement. The date sits on
                    // the left of each comparison, which is the same test as sectionStartDate <=
                    // date and sectionEndDate >= date.
                    _stmt.bindText(_argIndex, date!!.toString())
                    _argIndex = 3
                    _stmt.bindText(_argIndex, date.toString())
                    // Column indexes are resolved once per statement, before the loop, and reused
                    // for every row; a missing column throws here.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                    val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
                    val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_stmt, "startParagraphAid")
                    val _columnIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_stmt, "endParagraphAid")
                    val _columnIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_stmt, "sectionStartDate")
                    val _columnIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_stmt, "sectionEndDate")
                    val _result: MutableList<StudyPlanItem> = mutableListOf()
                    while (_stmt.step()) {
                        val _tmpId: StudyPlanItemId
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfId)
                        }
                        // A NULL id makes error throw IllegalStateException, which aborts the
                        // whole list rather than skipping the row.
                        _tmpId = _tmp?.let { StudyPlanItemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanItemId', but it was NULL.")
                        val _tmpStudyPlanId: StudyPlanId
                        val _tmp_1: String? = _stmt.getText(_columnIndexOfStudyPlanId)
                        _tmpStudyPlanId = _tmp_1?.let { StudyPlanId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                        val _tmpLanguage: LocaleIso3?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfLanguage)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfLanguage)
                        }
                        // Locale and bookId stay null when their columns are NULL.
                        _tmpLanguage = _tmp_2?.let { LocaleIso3(it) }
                        val _tmpBookId: ItemId?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfBookId)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfBookId)
                        }
                        _tmpBookId = _tmp_3?.let { ItemId(it) }
                        val _tmpDocId: SubitemId
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfDocId)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfDocId)
                        }
                        // docId is required: a NULL value throws the same way id does.
                        _tmpDocId = _tmp_4?.let { SubitemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfImageRenditions)
                        }
                        _tmpImageRenditions = _tmp_5?.let { ImageRenditions(it) }
                        val _tmpImageAssetId: ImageAssetId?
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfImageAssetId)
                        }
                        val _tmp_7: String? = _tmp_6
                        // NULL or blank text gives no ImageAssetId; for example, an empty string
                        // or one made only of spaces becomes null.
                        _tmpImageAssetId = when {
                            _tmp_7.isNullOrBlank() -> null
                            else -> ImageAssetId(_tmp_7)
                        }
                        val _tmpCompleted: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfCompleted).toInt()
                        // Any nonzero stored value reads as completed; for example, 2 gives true.
                        _tmpCompleted = _tmp_8 != 0
                        val _tmpPosition: Int
                        // The stored integer is read as a Long and narrowed to Int.
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpStartParagraphAid: ParagraphAid?
                        val _tmp_9: String?
                        if (_stmt.isNull(_columnIndexOfStartParagraphAid)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfStartParagraphAid)
                        }
                        _tmpStartParagraphAid = _tmp_9?.let { ParagraphAid(it) }
                        val _tmpEndParagraphAid: ParagraphAid?
                        val _tmp_10: String?
                        if (_stmt.isNull(_columnIndexOfEndParagraphAid)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfEndParagraphAid)
                        }
                        _tmpEndParagraphAid = _tmp_10?.let { ParagraphAid(it) }
                        val _tmpSectionStartDate: LocalDate?
                        val _tmp_11: String?
                        if (_stmt.isNull(_columnIndexOfSectionStartDate)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _stmt.getText(_columnIndexOfSectionStartDate)
                        }
                        val _tmp_12: String? = _tmp_11
                        // NULL or blank text gives a null date; any other text must be ISO form,
                        // or LocalDate.parse throws.
                        _tmpSectionStartDate = when {
                            _tmp_12.isNullOrBlank() -> null
                            else -> LocalDate.parse(_tmp_12)
                        }
                        val _tmpSectionEndDate: LocalDate?
                        val _tmp_13: String?
                        if (_stmt.isNull(_columnIndexOfSectionEndDate)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _stmt.getText(_columnIndexOfSectionEndDate)
                        }
                        val _tmp_14: String? = _tmp_13
                        // The end date follows the same rule as the start date.
                        _tmpSectionEndDate = when {
                            _tmp_14.isNullOrBlank() -> null
                            else -> LocalDate.parse(_tmp_14)
                        }
                        // Arguments are passed by position, so they must follow StudyPlanItem's
                        // parameter order. Reordering that constructor could silently swap
                        // same-typed values, such as the two paragraph aids or the two section
                        // dates.
                        _result.add(StudyPlanItem(_tmpId,_tmpStudyPlanId,_tmpLanguage,_tmpBookId,_tmpDocId,_tmpTitle,_tmpSubtitle,_tmpImageRenditions,_tmpImageAssetId,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate))
                    }
                    // The list is returned as Any?; the caller casts it back to a list of
                    // StudyPlanItem.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Any other queryKind, such as 5 or -1, runs the same select as kind 4. Here a
                // null date binds NULL instead of throwing, so the result is an empty list.
                val _sql: String = "SELECT * FROM StudyPlanItem WHERE studyPlanId = ? AND ? >= sectionStartDate AND ? <= sectionEndDate ORDER BY position ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id.value)
                    _argIndex = 2
                    // The same date text, or NULL, fills both comparison placeholders.
                    val _tmpDate: String? = date?.toString()
                    if (_tmpDate == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate)
                    }
                    _argIndex = 3
                    val _tmpDate_1: String? = date?.toString()
                    if (_tmpDate_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate_1)
                    }
                    // From here on, rows are mapped with the same rules as in kind 4: required id,
                    // plan id and docId, nullable optional columns, blank image id and dates read
                    // as null.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                    val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
                    val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_stmt, "startParagraphAid")
                    val _columnIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_stmt, "endParagraphAid")
                    val _columnIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_stmt, "sectionStartDate")
                    val _columnIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_stmt, "sectionEndDate")
                    val _result: MutableList<StudyPlanItem> = mutableListOf()
                    while (_stmt.step()) {
                        val _tmpId: StudyPlanItemId
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfId)
                        }
                        // A NULL id throws IllegalStateException and ends the read for all rows.
                        _tmpId = _tmp?.let { StudyPlanItemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanItemId', but it was NULL.")
                        val _tmpStudyPlanId: StudyPlanId
                        val _tmp_1: String? = _stmt.getText(_columnIndexOfStudyPlanId)
                        _tmpStudyPlanId = _tmp_1?.let { StudyPlanId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                        val _tmpLanguage: LocaleIso3?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfLanguage)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfLanguage)
                        }
                        _tmpLanguage = _tmp_2?.let { LocaleIso3(it) }
                        val _tmpBookId: ItemId?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfBookId)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfBookId)
                        }
                        _tmpBookId = _tmp_3?.let { ItemId(it) }
                        val _tmpDocId: SubitemId
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfDocId)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfDocId)
                        }
                        // A NULL docId throws as well.
                        _tmpDocId = _tmp_4?.let { SubitemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfImageRenditions)
                        }
                        _tmpImageRenditions = _tmp_5?.let { ImageRenditions(it) }
                        val _tmpImageAssetId: ImageAssetId?
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfImageAssetId)
                        }
                        val _tmp_7: String? = _tmp_6
                        // Blank or NULL image asset text becomes null.
                        _tmpImageAssetId = when {
                            _tmp_7.isNullOrBlank() -> null
                            else -> ImageAssetId(_tmp_7)
                        }
                        val _tmpCompleted: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfCompleted).toInt()
                        // Nonzero means completed.
                        _tmpCompleted = _tmp_8 != 0
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpStartParagraphAid: ParagraphAid?
                        val _tmp_9: String?
                        if (_stmt.isNull(_columnIndexOfStartParagraphAid)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfStartParagraphAid)
                        }
                        _tmpStartParagraphAid = _tmp_9?.let { ParagraphAid(it) }
                        val _tmpEndParagraphAid: ParagraphAid?
                        val _tmp_10: String?
                        if (_stmt.isNull(_columnIndexOfEndParagraphAid)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfEndParagraphAid)
                        }
                        _tmpEndParagraphAid = _tmp_10?.let { ParagraphAid(it) }
                        val _tmpSectionStartDate: LocalDate?
                        val _tmp_11: String?
                        if (_stmt.isNull(_columnIndexOfSectionStartDate)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _stmt.getText(_columnIndexOfSectionStartDate)
                        }
                        val _tmp_12: String? = _tmp_11
                        // Blank or NULL start date text gives null; any other text is parsed as an
                        // ISO date.
                        _tmpSectionStartDate = when {
                            _tmp_12.isNullOrBlank() -> null
                            else -> LocalDate.parse(_tmp_12)
                        }
                        val _tmpSectionEndDate: LocalDate?
                        val _tmp_13: String?
                        if (_stmt.isNull(_columnIndexOfSectionEndDate)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _stmt.getText(_columnIndexOfSectionEndDate)
                        }
                        val _tmp_14: String? = _tmp_13
                        // Same rule for the end date.
                        _tmpSectionEndDate = when {
                            _tmp_14.isNullOrBlank() -> null
                            else -> LocalDate.parse(_tmp_14)
                        }
                        // Positional arguments again, in StudyPlanItem's parameter order.
                        _result.add(StudyPlanItem(_tmpId,_tmpStudyPlanId,_tmpLanguage,_tmpBookId,_tmpDocId,_tmpTitle,_tmpSubtitle,_tmpImageRenditions,_tmpImageAssetId,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate))
                    }
                    // Returns the collected rows, possibly an empty list, as Any?.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
