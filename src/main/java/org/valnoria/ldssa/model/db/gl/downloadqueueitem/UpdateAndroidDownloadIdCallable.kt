/*
 * Writes androidDownloadId into the download queue through the DAO's shared prepared statement. It
 * acquires the statement, binds the long to parameter 1 and the id's value to parameter 2
 * (throwing if that value is null), runs executeUpdateDelete in its own transaction, and hands the
 * statement back to the DAO in finally. Only setTransactionSuccessful before endTransaction
 * commits the write, so an exception from the update skips it.
 */
package org.valnoria.ldssa.model.db.gl.downloadqueueitem

import java.util.concurrent.Callable
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class UpdateAndroidDownloadIdCallable(
  private val _dao: DownloadQueueItemDao_Impl,
  private val androidDownloadId: Long,
  private val id: DownloadQueueItemId,
) : Callable<Any?> {
  public override fun call(): Any {
  val _stmt = _dao.__preparedStmtOfUpdateAndroidDownloadId.acquire()
    _stmt.bindLong(1, androidDownloadId)
    val _tmp = id
    _tmp.value?.let { _stmt.bindString(2,it) } ?: error("Cannot bind NULLABLE value 'value' of inline class 'DownloadQueueItemId' to a NOT NULL column.")
    try {
      _dao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        _dao.__db.setTransactionSuccessful()
        return Unit
      } finally {
        _dao.__db.endTransaction()
      }
    } finally {
      _dao.__preparedStmtOfUpdateAndroidDownloadId.release(_stmt)
    }
  }
}
