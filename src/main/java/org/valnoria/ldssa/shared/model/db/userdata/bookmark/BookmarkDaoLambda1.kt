/*
 * Runs one of three reads filtered by annotation status on the connection it is given, and classId
 * picks which read. Values 0 and 2 list bookmarks joined to their annotations. Value 1 counts
 * AnnotationSet rows, and any other value counts CustomCollection rows. Each branch binds the
 * status as text, using the enum-to-string helper of the DAO for that table, and closes its
 * statement in finally even when mapping a row throws. The result is typed Any, so callers cast it
 * to a list or an Int.
 */
package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.time.Instant

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId

// Queries by annotation status; classId picks the query. The owner is the DAO that created it and isn't read here.
public class BookmarkDaoLambda1(owner: Any?, private val status: AnnotationStatusType, private val classId: Int): (SQLiteConnection) -> Any {
	/**
	 * Returns a MutableList<BookmarkViewItem> for classId 0 or 2 and an Int for any other value. A
	 * required column that comes back NULL calls error(), which throws IllegalStateException and
	 * drops the whole list.
	 */
	public override fun invoke(_connection: SQLiteConnection): Any {
		when (classId) {
			0, 2 -> {
				// Rows sort by position ascending, and equal positions put the newest lastModified
				// first. For example, two bookmarks at position 1 come before one at position 2,
				// and the newer of the two comes first. Columns are read below by index 0 to 7, so
				// the select list order must match those reads.
				val _sql: String = "\n        SELECT Bookmark.annotationId,\n               Annotation.docId,\n               Bookmark.paragraphAid,\n               Bookmark.name,\n               Bookmark.citation,\n               Bookmark.position,\n               Annotation.locale,\n               Annotation.lastModified\n        FROM Bookmark\n                 JOIN annotation ON Annotation.id = Bookmark.annotationId\n        WHERE status = ?\n        ORDER BY position, lastModified DESC\n    "
				val _stmt: SQLiteStatement = _connection.prepare(_sql)
				try {
					_stmt.bindText(1, BookmarkDao_Impl.__AnnotationStatusType_enumToString(status))
					val _result: MutableList<BookmarkViewItem> = mutableListOf()
					while (_stmt.step()) {
						val _tmpAnnotationId: AnnotationId
						val _tmp: String?
						_tmp = _stmt.getText(0)
						if (_tmp == null) {
							error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
						} else {
							_tmpAnnotationId = AnnotationId(_tmp)
						}
						val _tmpSubitemId: SubitemId
						val _tmp_1: String?
						_tmp_1 = if (_stmt.isNull(1)) null else _stmt.getText(1)
						if (_tmp_1 == null) {
							error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
						} else {
							_tmpSubitemId = SubitemId(_tmp_1)
						}
						val _tmp_2: String?
						_tmp_2 = if (_stmt.isNull(2)) null else _stmt.getText(2)
						val _tmpParagraphAid: ParagraphAid? = _tmp_2?.let { ParagraphAid(it) }
						val _tmpName: String = _stmt.getText(3)
						val _tmpCitation: String = _stmt.getText(4)
						// toInt keeps only the low 32 bits, so a stored value outside the Int
						// range would wrap.
						val _tmpPosition: Int = _stmt.getLong(5).toInt()
						val _tmp_3: String?
						_tmp_3 = if (_stmt.isNull(6)) null else _stmt.getText(6)
						val _tmpLocale: LocaleIso3? = _tmp_3?.let { LocaleIso3(it) }
						val _tmpLastModified: Instant
						val _text: String?
						_text = if (_stmt.isNull(7)) null else _stmt.getText(7)
						// A blank string is rejected like NULL. Non-blank text that is not an
						// ISO-8601 instant makes Instant.parse throw instead.
						if (_text == null || _text.isBlank()) {
							error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
						} else {
							_tmpLastModified = Instant.parse(_text)
						}
						_result.add(BookmarkViewItem(_tmpAnnotationId, _tmpSubitemId, _tmpParagraphAid, _tmpName, _tmpCitation, _tmpPosition, _tmpLocale, _tmpLastModified))
					}
					return _result
				} finally {
					_stmt.close()
				}
			}
			1 -> {
				val _stmt: SQLiteStatement = _connection.prepare("SELECT count(1) FROM AnnotationSet WHERE status = ?")
				try {
					_stmt.bindText(1, AnnotationSetDao_Impl.__AnnotationStatusType_enumToString(status))
					val _result: Int
					// count(1) always yields one row, so the 0 fallback only guards against a step
					// that returns nothing.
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
			else -> {
				val _stmt: SQLiteStatement = _connection.prepare("SELECT count(1) FROM CustomCollection WHERE status = ?")
				try {
					_stmt.bindText(1, CustomCollectionDao_Impl.__AnnotationStatusType_enumToString(status))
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
		}
	}
}
