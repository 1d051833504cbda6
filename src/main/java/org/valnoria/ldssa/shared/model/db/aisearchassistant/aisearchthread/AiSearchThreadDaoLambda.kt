/*
 * Runs one of four single-row statements against the Thread table for one thread id, and kind
 * picks which one, so an instance can be passed anywhere a plain function is expected. Kinds 0, 2
 * and the default take a SQLiteConnection, prepare their own statement and close it in finally.
 * Kind 1 instead takes a statement that is already prepared and only binds the id as parameter 1.
 */
package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId

/**
 * Statements on the Thread table keyed by a thread id.
 * [kind] selects the statement: 0 reads the server conversation id, 1 binds the id to a prepared
 * statement, 2 reads the item uri, anything else deletes the thread.
 */
public class AiSearchThreadDaoLambda(
  public val id: AiSearchThreadId?,
  public val kind: Int,
) : Function1<Any?, Any?> {

  override operator fun invoke(arg: Any?): Any? {
    return when (kind) {
      0 -> {
        val _connection: SQLiteConnection = arg as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("SELECT serverConversationId FROM Thread WHERE id = ?")
        var _result: AiSearchConversationId? = null
        try {
          val _tmpId: String? = id?.value
          // A null id is bound as NULL, and since id = NULL is never true in SQL the query finds
          // no row and the result stays null.
          if (_tmpId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindText(1, _tmpId)
          }
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            // A missing row and a NULL column both give null, never an empty conversation id.
            if (_tmp != null) {
              _result = AiSearchConversationId(_tmp)
            }
          }
        } finally {
          _stmt.close()
        }
        _result
      }
      1 -> {
        val _stmt: SQLiteStatement = arg as SQLiteStatement
        // Unlike the other kinds, this one requires a non-null id and throws if it is absent. It
        // neither steps nor closes the statement, so those stay with the caller.
        val _tmpId: String? = id!!.value
        if (_tmpId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmpId)
        }
        Unit
      }
      2 -> {
        val _connection: SQLiteConnection = arg as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("SELECT itemUri FROM Thread WHERE id = ?")
        try {
          val _tmpId: String? = id?.value
          if (_tmpId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindText(1, _tmpId)
          }
          if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
        } finally {
          _stmt.close()
        }
      }
      else -> {
        val _connection: SQLiteConnection = arg as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Thread WHERE id = ?")
        try {
          val _tmpId: String? = id?.value
          if (_tmpId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindText(1, _tmpId)
          }
          // The number of deleted rows is not read, so deleting an unknown id does nothing and
          // reports nothing.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    }
  }
}
