/*
 * Runs one Link statement on an SQLiteConnection, picked by classId: it either deletes the Link
 * row with the given id and returns the changed-row count, or reads that row into a Link, or
 * returns null when no row matches. Both branches bind the id the same way and close their
 * prepared statement in a finally block, so the statement is released even when binding, stepping
 * or mapping throws.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * classId 0 picks the delete and any other value picks the lookup; a null linkId is bound as SQL
 * NULL, and since "id = NULL" is never true, the delete then changes 0 rows and the lookup returns
 * null.
 */
internal class LinkDaoImplLambda(val linkId: LinkId?, val classId: Int) : Function1<SQLiteConnection, Any?> {
    override operator fun invoke(p1: SQLiteConnection): Any? {
        return when (classId) {
            0 -> {
                val _stmt: SQLiteStatement = p1.prepare("DELETE FROM Link WHERE id = ?")
                try {
                    var _argIndex: Int = 1
                    val _tmpin: String? = linkId?.value
                    if (_tmpin == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpin)
                    }
                    // getTotalChangedRows reads the change count from the connection, so it has to
                    // run right after this step and before any other write on the same connection.
                    _stmt.step()
                    return getTotalChangedRows(p1)
                } finally {
                    // Closing here runs on both the normal return and any exception from bind or
                    // step.
                    _stmt.close()
                }
            }
            else -> {
                val _stmt: SQLiteStatement = p1.prepare("SELECT * FROM Link WHERE id = ?")
                // Stays null unless a row is found, and that null is what the caller gets back.
                var _result: Link? = null
                try {
                    var _argIndex: Int = 1
                    val _tmpin: String? = linkId?.value
                    if (_tmpin == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpin)
                    }
                    // Columns are looked up by name, so the order of SELECT * does not matter; a
                    // missing column makes getColumnIndexOrThrow throw before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfAnnotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
                    val _cursorIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
                    val _cursorIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
                    val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    // Only one step is taken, so at most the first matching row is mapped and any
                    // later rows are ignored.
                    if (_stmt.step()) {
                        val _tmpid: LinkId
                        val _tmp: String?
                        if (_stmt.isNull(_cursorIndexOfId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_cursorIndexOfId)
                        }
                        val _tmp_1: LinkId? = _tmp?.let { LinkId(it) }
                        // A NULL id can't form a non-null LinkId, so error() throws
                        // IllegalStateException and no Link is built.
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LinkId', but it was NULL.")
                        } else {
                            _tmpid = _tmp_1
                        }
                        val _tmpannotationId: AnnotationId
                        val _tmp_2: String?
                        _tmp_2 = _stmt.getText(_cursorIndexOfAnnotationId)
                        // The annotation id is wrapped directly; the error branch below is the
                        // only guard against a missing value.
                        val _tmp_3: AnnotationId? = _tmp_2?.let { AnnotationId(it) }
                        if (_tmp_3 == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                        } else {
                            _tmpannotationId = _tmp_3
                        }
                        val _tmpname: String
                        _tmpname = _stmt.getText(_cursorIndexOfName)
                        // docId, paragraphAid and locale are nullable: a NULL column gives a null
                        // field, and any other value is wrapped in its domain type.
                        val _tmpdocId: SubitemId?
                        val _tmp_4: String?
                        if (_stmt.isNull(_cursorIndexOfDocId)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_cursorIndexOfDocId)
                        }
                        _tmpdocId = _tmp_4?.let { SubitemId(it) }
                        val _tmpparagraphAid: ParagraphAidCsvList?
                        val _tmp_5: String?
                        if (_stmt.isNull(_cursorIndexOfParagraphAid)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_cursorIndexOfParagraphAid)
                        }
                        _tmpparagraphAid = _tmp_5?.let { ParagraphAidCsvList(it) }
                        val _tmpcontentVersion: Int
                        // Integers come back as Long and toInt keeps only the low 32 bits, so a
                        // stored 4294967297 would read as 1; position below is read the same way.
                        _tmpcontentVersion = _stmt.getLong(_cursorIndexOfContentVersion).toInt()
                        val _tmplocale: LocaleIso3?
                        val _tmp_6: String?
                        if (_stmt.isNull(_cursorIndexOfLocale)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_cursorIndexOfLocale)
                        }
                        _tmplocale = _tmp_6?.let { LocaleIso3(it) }
                        val _tmpposition: Int
                        _tmpposition = _stmt.getLong(_cursorIndexOfPosition).toInt()
                        _result = Link(id = _tmpid, annotationId = _tmpannotationId, name = _tmpname, docId =
                            _tmpdocId, paragraphAidCsvList = _tmpparagraphAid, contentVersion = _tmpcontentVersion, locale =
                            _tmplocale, position = _tmpposition)
                    }
                    return _result
                } finally {
                    // Released on every path, including the error() throws from the id checks.
                    _stmt.close()
                }
            }
        }
    }
}
