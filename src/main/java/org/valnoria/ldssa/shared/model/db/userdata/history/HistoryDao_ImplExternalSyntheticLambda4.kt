package org.valnoria.ldssa.shared.model.db.userdata.history

import androidx.sqlite.SQLiteConnection

public class HistoryDao_ImplExternalSyntheticLambda4(
  public val dao: HistoryDao_Impl,
  public val history: History,
  public val classId: Int,
) : Function1<SQLiteConnection, Any> {

  // classId 0 updates the entry, any other value inserts it and returns the new row id.
  public override operator fun invoke(_connection: SQLiteConnection): Any = when (classId) {
    0 -> {
      // A history id with no stored row changes nothing and raises no error.
      dao.__updateAdapterOfHistory.handle(_connection, history)
      Unit
    }
    else -> dao.__insertAdapterOfHistory.insertAndReturnId(_connection, history)
  }
}
