/*
 * A function object over an SQLiteConnection that captures a plan id, a section end date and a
 * selector. When invoked with selector 5, it returns the plan's StudyPlanItem rows whose
 * sectionEndDate equals the date, ordered by position. Any other selector throws
 * IllegalArgumentException. The result is typed Any?, so the caller casts it to a list, and each
 * row becomes a StudyPlanItem through readStudyPlanItem.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.*

/**
 * A query of StudyPlanItemDao_Impl, merged by R8 into one class that switches on [classId]. The one
 * branch callers use, 5, reads the items of a study plan whose section ends on [sectionEndDate]:
 * SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionEndDate = :sectionEndDate
 * ORDER BY position. Callers run it through performSuspending, read-only.
 */
class `StudyPlanItemDao_Impl$$ExternalSyntheticLambda4`(
    private val studyPlanId: StudyPlanId,
    private val sectionEndDate: LocalDate,
    private val classId: Int,
) : (SQLiteConnection) -> Any? {
    // Only the selector fixed in the constructor picks the branch; the connection comes from
    // whoever invokes the object.
    override fun invoke(_connection: SQLiteConnection): Any? = when (classId) {
        5 -> {
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM StudyPlanItem WHERE studyPlanId = ? AND sectionEndDate = ? ORDER BY position"
            )
            try {
                _stmt.bindText(1, studyPlanId.value)
                // The date is bound as LocalDate's ISO text and matched by exact text equality, so
                // stored sectionEndDate values must use that form; readStudyPlanItem parses the
                // same form back.
                _stmt.bindText(2, sectionEndDate.toString())
                val _result: MutableList<StudyPlanItem> = mutableListOf()
                // A plan with no item ending on that date gives an empty list.
                while (_stmt.step()) {
                    _result.add(readStudyPlanItem(_stmt))
                }
                _result
            } finally {
                // Closed in finally, so the statement is released even when a row fails to parse.
                _stmt.close()
            }
        }
        else -> throw IllegalArgumentException("Unknown query: $classId")
    }

    // Indexes are found by column name for every row, so the column order of SELECT * does not
    // matter; a missing column throws.
    private fun readStudyPlanItem(_stmt: SQLiteStatement): StudyPlanItem {
      val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cstudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
      val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _cbookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _cdocId: Int = getColumnIndexOrThrow(_stmt, "docId")
      val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _csubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
      val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
      val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
      // Any nonzero integer counts as completed.
      val _ccompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
      // toInt keeps only the low 32 bits of the stored value.
      val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _cstartParagraphAid: Int = getColumnIndexOrThrow(_stmt, "startParagraphAid")
      val _cendParagraphAid: Int = getColumnIndexOrThrow(_stmt, "endParagraphAid")
      val _csectionStartDate: Int = getColumnIndexOrThrow(_stmt, "sectionStartDate")
      val _csectionEndDate: Int = getColumnIndexOrThrow(_stmt, "sectionEndDate")
      // id, studyPlanId, docId and title are read without a null check. A blank imageAssetId is
      // treated like NULL, and date text that is not a valid LocalDate makes parse throw.
      return StudyPlanItem(
        id = StudyPlanItemId(_stmt.getText(_cid)),
        studyPlanId = StudyPlanId(_stmt.getText(_cstudyPlanId)),
        locale = if (_stmt.isNull(_clocale)) null else LocaleIso3(_stmt.getText(_clocale)),
        bookId = if (_stmt.isNull(_cbookId)) null else ItemId(_stmt.getText(_cbookId)),
        docId = SubitemId(_stmt.getText(_cdocId)),
        title = _stmt.getText(_ctitle),
        subtitle = if (_stmt.isNull(_csubtitle)) null else _stmt.getText(_csubtitle),
        imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
        imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
        completed = _stmt.getLong(_ccompleted) != 0L,
        position = _stmt.getLong(_cposition).toInt(),
        startParagraphAid = if (_stmt.isNull(_cstartParagraphAid)) null else ParagraphAid(_stmt.getText(_cstartParagraphAid)),
        endParagraphAid = if (_stmt.isNull(_cendParagraphAid)) null else ParagraphAid(_stmt.getText(_cendParagraphAid)),
        sectionStartDate = if (_stmt.isNull(_csectionStartDate)) null else LocalDate.parse(_stmt.getText(_csectionStartDate)),
        sectionEndDate = if (_stmt.isNull(_csectionEndDate)) null else LocalDate.parse(_stmt.getText(_csectionEndDate)),
      )
    }
}
