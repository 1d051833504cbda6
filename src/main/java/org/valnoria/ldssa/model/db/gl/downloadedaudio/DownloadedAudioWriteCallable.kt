/*
 * Wraps one write of a single DownloadedAudio through the dao's adapters so it can run as a
 * Callable. It returns the deleted-row count for kind 0 and Unit for any other kind.
 */
package org.valnoria.ldssa.model.db.gl.downloadedaudio

import androidx.room.RoomDatabase
import java.util.concurrent.Callable

// kind 0 deletes the row, any other kind inserts it; both run in a transaction
public class DownloadedAudioWriteCallable(
  internal val dao: DownloadedAudioDao_Impl,
  internal val downloadedAudio: DownloadedAudio,
  internal val kind: Int,
) : Callable<Any?> {
  public override fun call(): Any? {
    when (kind) {
      0 -> {
        val __db: RoomDatabase = dao.__db
        __db.beginTransaction()
        try {
          val _result: Int = dao.__deletionAdapterOfDownloadedAudio.handle(downloadedAudio)
          // This must run before endTransaction or the delete is rolled back; if handle throws, it
          // is skipped and the delete is undone.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
      else -> {
        val __db: RoomDatabase = dao.__db
        __db.beginTransaction()
        try {
          // Goes through INSERT OR REPLACE, so writing an entity that clashes with an existing row
          // replaces that row.
          dao.__insertionAdapterOfDownloadedAudio.insert(downloadedAudio)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
        return Unit
      }
    }
  }
}
