/*
 * Deletes the FolderAnnotation row that links one folder to one annotation, using a connection it
 * is handed, and returns how many rows changed. The result is 0 when that pair is absent. Because
 * the statement is opened with use, it is closed even if binding or stepping throws.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folderannotation

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId

public class FolderAnnotationDao_ImplExternalSyntheticLambda3(
  public val classId: Int,
  public val annotationId: AnnotationId,
  public val folderId: FolderId,
) : Function1<SQLiteConnection, Int> {

  // Every classId runs the same delete and returns the number of changed rows.
  public override operator fun invoke(_connection: SQLiteConnection): Int {
    val _sql: String = "DELETE FROM FolderAnnotation WHERE folderId = ? AND annotationId = ?"
    return _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, folderId.value)
      _stmt.bindText(2, annotationId.value)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }
}
