/*
 * Reads the ComeFollowMeCardItem table through a Room database handle. The constructor stores the
 * database and builds two helpers from it: an insertion adapter and a prepared delete statement.
 * findItemId builds a query and runs it through _Lifecycles.execute with a fresh
 * CancellationSignal. It then maps the first column of the first row to an ItemId.
 */
package org.valnoria.ldssa.model.db.gl.comefollowmecarditem

import android.database.Cursor
import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import coil.util._Lifecycles
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.gl.downloadedpdf.SharedSqlStatement
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

public class ComeFollowMeCardItemDao_Impl(
  __db: RoomDatabase,
) {
  @JvmField
  val __db: RoomDatabase

  @JvmField
  val __insertionAdapterOfComeFollowMeCardItemEntity: `WorkTagDao_Impl$1`

  @JvmField
  val __preparedStmtOfDelete: SharedSqlStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfComeFollowMeCardItemEntity = `WorkTagDao_Impl$1`(__db, 14)
    this.__preparedStmtOfDelete = SharedSqlStatement(__db, 3)
  }

  /**
   * Returns one row's itemId, or null when the table is empty or that column is null; with no
   * ORDER BY, the query does not fix which row is chosen.
   */
  public suspend fun findItemId(): ItemId? {
    val _sql: String = "SELECT DISTINCT(itemId) FROM ComeFollowMeCardItem LIMIT 1"
    val _statement: RoomSQLiteQuery = ErrorUtils.acquire(0, _sql)
    return _Lifecycles.execute(__db, CancellationSignal(), object :
        Callable<ItemId?> {
      public override fun call(): ItemId? {
        val _cursor: Cursor = Trace.query(__db, _statement, false)
        val _result: ItemId?
        try {
          // moveToFirst is false on an empty result, so null is returned without reading column 0.
          _result = if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            val _tmpItemId: ItemId?
            if (_tmp == null) {
              _tmpItemId = null
            } else {
              _tmpItemId = ItemId(_tmp)
            }
            _tmpItemId
          } else {
            null
          }
        } finally {
          // Runs even if reading throws, so the cursor is closed and the statement released on
          // every path.
          _cursor.close()
          _statement.release()
        }
        return _result
      }
    })
  }
}
