/*
 * Sets one annotation's position with a single UPDATE. classId chooses the target: Bookmark for 0
 * or 1, FolderAnnotation for 2, and the annotationPosition column of TagAnnotation for any other
 * value.
 */
package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import org.valnoria.ldssa.shared.model.domain.AnnotationId

// Sets the position of an annotation; classId picks the table.
public class BookmarkDaoLambda13(private val position: Int, private val annotationId: AnnotationId, private val classId: Int): (SQLiteConnection) -> Unit {
	public override fun invoke(_connection: SQLiteConnection) {
		val _sql: String = when (classId) {
			0, 1 -> "UPDATE Bookmark SET position = ? WHERE annotationId = ?"
			2 -> "UPDATE FolderAnnotation SET position = ? WHERE annotationId = ?"
			else -> "UPDATE TagAnnotation SET annotationPosition = ? WHERE annotationId = ?"
		}
		val _stmt: SQLiteStatement = _connection.prepare(_sql)
		try {
			// Position is bound to the first placeholder and the id to the second, which fits the
			// placeholder order of all three SQL variants.
			var _argIndex: Int = 1
			_stmt.bindLong(_argIndex, position.toLong())
			_argIndex++
			_stmt.bindText(_argIndex, annotationId.value)
			_stmt.step()
		} finally {
			_stmt.close()
		}
	}
}
