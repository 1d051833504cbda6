/*
 * Deletes every MediaFileNotification row. The delete prepares one DELETE statement inside a Room
 * write transaction, steps it once and closes it.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.mediafilenotification

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * Room DAO for MediaFileNotification rows; the delete runs inside a transaction.
 */
public class MediaFileNotificationDao_Impl(
    __db: RoomDatabase
) : MediaFileNotificationDao {
  val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun deleteAllMediaFileNotifications(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM MediaFileNotification")
    try {
      // One step runs the whole DELETE, which returns no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
