/*
 * Runs one of five statements against StudyPlanItem for a single item id, chosen by _function: 0
 * finds the owning plan's id, 1 loads the whole item, 2 flips completed, 3 finds the owning plan's
 * name, and any other value sets completed to 1. An instance is a function value from
 * SQLiteConnection: it is built with its id and selector, then invoked with a connection. Results
 * come back as Any?, so the caller must cast to match the selector. Reads return a StudyPlanId,
 * StudyPlanItem or String, each possibly null, and writes return Unit. Every branch closes its
 * statement in finally.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.datetime.LocalDate

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Runs one of the statements keyed by a study plan item id; [_function] selects which one.
 */
class StudyPlanItemStatements(val id: StudyPlanItemId?, val _function: Int) : (SQLiteConnection) -> Any? {
    /**
     * Dispatches on _function; every value outside 0 to 3 reaches the final update branch.
     */
    override fun invoke(_connection: SQLiteConnection): Any? = when (_function) {
        // Uses the same join as StudyPlanDao_Impl.getIdForItem: the result is null when no item
        // has the id or its plan row is missing.
        0 -> {
            "SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    var _result: StudyPlanId? = null
                    try {
                        // A null id is bound as NULL. Since id = NULL is never true in SQL, the
                        // query then finds no row and the result stays null.
                        val _text1 = id?.value
                        if (_text1 == null) {
                            _stmt.bindNull(1)
                        } else {
                            _stmt.bindText(1, _text1)
                        }
                        // Only the first row is read; _result keeps its initial null when step()
                        // returns false.
                        if (_stmt.step()) {
                            val _tmp_4: String?
                            if (_stmt.isNull(0)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getText(0)
                            }
                            val _tmp_3: String?
                            _tmp_3 = _tmp_4
                            val _tmp_2: StudyPlanId?
                            _tmp_2 = _tmp_3?.let { StudyPlanId(it) }
                            _result = _tmp_2
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
        // Loads the full item row, or null when no row has the id.
        1 -> {
            "SELECT * FROM StudyPlanItem WHERE id = ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    var _result: StudyPlanItem? = null
                    try {
                        // This branch requires a non-null id: the !! throws NullPointerException
                        // before anything is bound.
                        val _text1 = id!!.value
                        if (_text1 == null) {
                            _stmt.bindNull(1)
                        } else {
                            _stmt.bindText(1, _text1)
                        }
                        // Indexes are resolved by name once, before stepping;
                        // getColumnIndexOrThrow throws if the row lacks one of these columns.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                        val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
                        val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                        val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
                        val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
                        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                        val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                        val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
                        val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                        val _cursorIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
                        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                        val _cursorIndexOfStartParagraphAid: Int = getColumnIndexOrThrow(_stmt, "startParagraphAid")
                        val _cursorIndexOfEndParagraphAid: Int = getColumnIndexOrThrow(_stmt, "endParagraphAid")
                        val _cursorIndexOfSectionStartDate: Int = getColumnIndexOrThrow(_stmt, "sectionStartDate")
                        val _cursorIndexOfSectionEndDate: Int = getColumnIndexOrThrow(_stmt, "sectionEndDate")
                        if (_stmt.step()) {
                            val _tmpId: StudyPlanItemId
                            val _tmp_1: String?
                            if (_stmt.isNull(_cursorIndexOfId)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getText(_cursorIndexOfId)
                            }
                            val _tmp_2: StudyPlanItemId?
                            _tmp_2 = _tmp_1?.let { StudyPlanItemId(it) }
                            // id, studyPlanId and docId must be present. A NULL in one of them
                            // makes error() throw IllegalStateException, naming the expected type,
                            // instead of returning a partial item.
                            val _tmp_3: Any? = _tmp_2
                                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanItemId', but it was NULL.")
                            _tmpId = _tmp_3 as StudyPlanItemId
                            val _tmpStudyPlanId: StudyPlanId
                            val _tmp_5: String?
                            _tmp_5 = _stmt.getText(_cursorIndexOfStudyPlanId)
                            val _tmp_6: StudyPlanId?
                            _tmp_6 = _tmp_5?.let { StudyPlanId(it) }
                            val _tmp_7: Any? = _tmp_6
                                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
                            _tmpStudyPlanId = _tmp_7 as StudyPlanId
                            val _tmpLocale: LocaleIso3?
                            val _tmp_9: String?
                            if (_stmt.isNull(_cursorIndexOfLocale)) {
                                _tmp_9 = null
                            } else {
                                _tmp_9 = _stmt.getText(_cursorIndexOfLocale)
                            }
                            val _tmp_10: LocaleIso3?
                            _tmp_10 = _tmp_9?.let { LocaleIso3(it) }
                            _tmpLocale = _tmp_10
                            val _tmpBookId: ItemId?
                            val _tmp_12: String?
                            if (_stmt.isNull(_cursorIndexOfBookId)) {
                                _tmp_12 = null
                            } else {
                                _tmp_12 = _stmt.getText(_cursorIndexOfBookId)
                            }
                            val _tmp_13: ItemId?
                            _tmp_13 = _tmp_12?.let { ItemId(it) }
                            _tmpBookId = _tmp_13
                            val _tmpDocId: SubitemId
                            val _tmp_15: String?
                            if (_stmt.isNull(_cursorIndexOfDocId)) {
                                _tmp_15 = null
                            } else {
                                _tmp_15 = _stmt.getText(_cursorIndexOfDocId)
                            }
                            val _tmp_16: SubitemId?
                            _tmp_16 = _tmp_15?.let { SubitemId(it) }
                            val _tmp_17: Any? = _tmp_16
                                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                            _tmpDocId = _tmp_17 as SubitemId
                            val _tmpTitle: String
                            val _tmp_18: String
                            _tmp_18 = _stmt.getText(_cursorIndexOfTitle)
                            _tmpTitle = _tmp_18
                            val _tmpSubtitle: String?
                            val _tmp_19: String?
                            if (_stmt.isNull(_cursorIndexOfSubtitle)) {
                                _tmp_19 = null
                            } else {
                                _tmp_19 = _stmt.getText(_cursorIndexOfSubtitle)
                            }
                            _tmpSubtitle = _tmp_19
                            val _tmpImageRenditions: ImageRenditions?
                            val _tmp_20: String?
                            if (_stmt.isNull(_cursorIndexOfImageRenditions)) {
                                _tmp_20 = null
                            } else {
                                _tmp_20 = _stmt.getText(_cursorIndexOfImageRenditions)
                            }
                            _tmpImageRenditions = _tmp_20?.let { ImageRenditions(it) }
                            val _tmpImageAssetId: ImageAssetId?
                            val _tmp_21: String?
                            if (_stmt.isNull(_cursorIndexOfImageAssetId)) {
                                _tmp_21 = null
                            } else {
                                _tmp_21 = _stmt.getText(_cursorIndexOfImageAssetId)
                            }
                            val _tmp_22: ImageAssetId?
                            _tmp_22 = _tmp_21?.takeIf { !it.isBlank() }?.let { ImageAssetId(it) }
                            _tmpImageAssetId = _tmp_22
                            val _tmpCompleted: Boolean
                            val _tmp_23: Int
                            _tmp_23 = _stmt.getLong(_cursorIndexOfCompleted).toInt()
                            // completed is stored as an integer; any nonzero value reads as true.
                            _tmpCompleted = _tmp_23 != 0
                            val _tmpPosition: Int
                            val _tmp_24: Int
                            _tmp_24 = _stmt.getLong(_cursorIndexOfPosition).toInt()
                            _tmpPosition = _tmp_24
                            val _tmpStartParagraphAid: ParagraphAid?
                            val _tmp_26: String?
                            if (_stmt.isNull(_cursorIndexOfStartParagraphAid)) {
                                _tmp_26 = null
                            } else {
                                _tmp_26 = _stmt.getText(_cursorIndexOfStartParagraphAid)
                            }
                            val _tmp_27: ParagraphAid?
                            _tmp_27 = _tmp_26?.let { ParagraphAid(it) }
                            _tmpStartParagraphAid = _tmp_27
                            val _tmpEndParagraphAid: ParagraphAid?
                            val _tmp_29: String?
                            if (_stmt.isNull(_cursorIndexOfEndParagraphAid)) {
                                _tmp_29 = null
                            } else {
                                _tmp_29 = _stmt.getText(_cursorIndexOfEndParagraphAid)
                            }
                            val _tmp_30: ParagraphAid?
                            _tmp_30 = _tmp_29?.let { ParagraphAid(it) }
                            _tmpEndParagraphAid = _tmp_30
                            val _tmpSectionStartDate: LocalDate?
                            val _tmp_31: String?
                            if (_stmt.isNull(_cursorIndexOfSectionStartDate)) {
                                _tmp_31 = null
                            } else {
                                _tmp_31 = _stmt.getText(_cursorIndexOfSectionStartDate)
                            }
                            // For section dates, NULL or blank text gives null; other text goes
                            // through LocalDate.parse, which throws on a malformed date.
                            _tmpSectionStartDate = _tmp_31?.takeIf { !it.isBlank() }?.let { LocalDate.parse(it) }
                            val _tmpSectionEndDate: LocalDate?
                            val _tmp_32: String?
                            if (_stmt.isNull(_cursorIndexOfSectionEndDate)) {
                                _tmp_32 = null
                            } else {
                                _tmp_32 = _stmt.getText(_cursorIndexOfSectionEndDate)
                            }
                            _tmpSectionEndDate = _tmp_32?.takeIf { !it.isBlank() }?.let { LocalDate.parse(it) }
                            // The arguments are positional, so their order must follow
                            // StudyPlanItem's constructor parameters.
                            _result = StudyPlanItem(_tmpId,_tmpStudyPlanId,_tmpLocale,_tmpBookId,_tmpDocId,_tmpTitle,_tmpSubtitle,_tmpImageRenditions,_tmpImageAssetId,_tmpCompleted,_tmpPosition,_tmpStartParagraphAid,_tmpEndParagraphAid,_tmpSectionStartDate,_tmpSectionEndDate)
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
        // Toggles completed in SQL: 1 becomes 0, and 0, NULL or any other value becomes 1. With a
        // null id nothing matches and no row changes.
        2 -> {
            "UPDATE StudyPlanItem SET completed = (CASE completed WHEN 1 THEN 0 ELSE 1 END) WHERE id = ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        val _text1 = id?.value
                        if (_text1 == null) {
                            _stmt.bindNull(1)
                        } else {
                            _stmt.bindText(1, _text1)
                        }
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            }
            // The write branches return Unit, not a row count.
            Unit
        }
        // Returns the name of the plan that owns the item. The result is null when the item or its
        // plan is missing, or when the name is NULL.
        3 -> {
            "SELECT StudyPlan.name FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    var _result: String? = null
                    try {
                        val _text1 = id?.value
                        if (_text1 == null) {
                            _stmt.bindNull(1)
                        } else {
                            _stmt.bindText(1, _text1)
                        }
                        if (_stmt.step()) {
                            val _tmp_4: String?
                            if (_stmt.isNull(0)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getText(0)
                            }
                            val _tmp_3_1: String?
                            _tmp_3_1 = _tmp_4
                            val _tmp_2_1: String?
                            _tmp_2_1 = _tmp_3_1
                            _result = _tmp_2_1
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
        else -> {
            "UPDATE StudyPlanItem SET completed = ? WHERE id = ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        // Unlike branch 2, which flips completed, this branch sets it to 1
                        // whatever it was; the first placeholder always receives 1.
                        var _argIndex: Int = 1
                        val _tmp_4: Int = if (true) 1 else 0
                        _stmt.bindLong(_argIndex, _tmp_4.toLong())
                        _argIndex = 2
                        // A null id binds NULL to the WHERE placeholder, so no row is updated.
                        val _text1 = id?.value
                        if (_text1 == null) {
                            _stmt.bindNull(_argIndex)
                        } else {
                            _stmt.bindText(_argIndex, _text1)
                        }
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            }
            Unit
        }
    }
}
