/*
 * Runs one statement on a given SQLiteConnection for a single annotation set, chosen by classId,
 * as a function value. The two updates return Unit and the delete returns its changed-row count,
 * so a caller reading the Any? result must know which classId it passed.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotationset

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId

// classId selects the query: 0 clears the set from its annotations, 1 marks the set dirty, otherwise the set is deleted
public class AnnotationSetDao_ImplExternalSyntheticLambda2(
  public val annotationSetId: AnnotationSetId,
  public val classId: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * In every branch the set id fills the single placeholder, the statement steps once and is
   * closed in finally.
   */
  public override fun invoke(connection: SQLiteConnection): Any? {
    when(classId) {
      0 -> {
        // Same SQL as purge in AnnotationSetDao_Impl; the AnnotationSet row itself stays.
        val statement: SQLiteStatement = connection.prepare("UPDATE Annotation SET annotationSetId = NULL WHERE annotationSetId = ?")
        try {
          statement.bindText(1, annotationSetId.value)
          statement.step()
        } finally {
          statement.close()
        }
        return Unit
      }
      1 -> {
        // Only dirty is set; dirtyPosition and syncedToServer keep their values, and an unknown id
        // changes nothing.
        val statement: SQLiteStatement = connection.prepare("UPDATE AnnotationSet SET dirty = 1 WHERE id = ?")
        try {
          statement.bindText(1, annotationSetId.value)
          statement.step()
        } finally {
          statement.close()
        }
        return Unit
      }
      else -> {
        val statement: SQLiteStatement = connection.prepare("DELETE FROM AnnotationSet WHERE id = ?")
        val totalChangedRows: Int
        try {
          statement.bindText(1, annotationSetId.value)
          statement.step()
          // Read straight after step, so it counts the DELETE: 1 if the set existed, 0 if not.
          totalChangedRows = getTotalChangedRows(connection)
        } finally {
          statement.close()
        }
        return totalChangedRows
      }
    }
  }
}
