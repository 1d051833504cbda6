/*
 * Reads one nullable text column of the History row with the given id, using a connection it is
 * handed, with classId choosing the column. The result is null when no row matches, when the
 * column holds NULL, or when historyId is null, because binding NULL makes id = NULL, which never
 * matches.
 */
package org.valnoria.ldssa.shared.model.db.userdata.history

import androidx.sqlite.SQLiteConnection
import org.valnoria.ldssa.shared.model.domain.HistoryId

public class HistoryDao_ImplExternalSyntheticLambda12(
  public val historyId: HistoryId?,
  public val classId: Int,
) : Function1<SQLiteConnection, String?> {

  // classId 0 reads the uri of the entry, any other value its route.
  public override operator fun invoke(_connection: SQLiteConnection): String? {
    val _sql: String = when (classId) {
      0 -> "SELECT uri FROM History WHERE id = ?"
      else -> "SELECT route FROM History WHERE id = ?"
    }
    return _connection.prepare(_sql).use { _stmt ->
      if (historyId == null) _stmt.bindNull(1) else _stmt.bindText(1, historyId.value)
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        _tmp
      } else {
        null
      }
    }
  }
}
