/*
 * Performs one database write or small read for one of many DAO types, where classId picks the
 * branch and dao and tip are cast to the types that branch expects. Insert branches wrap the DAO's
 * insertion adapter in beginTransaction, setTransactionSuccessful and internalEndTransaction, so
 * an insert that throws ends the transaction unmarked and its changes are rolled back. Delete and
 * update branches acquire the DAO's shared prepared statement, bind tip to it, run it in a
 * transaction and hand it back through release. Read branches run a RoomSQLiteQuery passed as tip,
 * then close the cursor and release the query. Each branch returns Unit, a row id, an affected-row
 * count, an Int, a nullable String or a map.
 */
package org.valnoria.ldssa.model.db.helptips.helptip

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl
import org.valnoria.ldssa.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanEntity
import org.valnoria.ldssa.model.db.gl.bannernotified.BannerNotified
import org.valnoria.ldssa.model.db.gl.bannernotified.BannerNotifiedDao_Impl
import org.valnoria.ldssa.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemDao_Impl
import org.valnoria.ldssa.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemEntity
import org.valnoria.ldssa.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefDao_Impl
import org.valnoria.ldssa.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefEntity
import org.valnoria.ldssa.model.db.gl.downloadedaudio.DownloadedAudioDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.model.db.gl.downloadedcatalog.DownloadedCatalogDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.model.db.gl.downloadeditem.DownloadedItemDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedmusicxml.DownloadedMusicXml
import org.valnoria.ldssa.model.db.gl.downloadedmusicxml.DownloadedMusicXmlDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedpdf.DownloadedPdf
import org.valnoria.ldssa.model.db.gl.downloadedpdf.DownloadedPdfDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedvideo.DownloadedVideoDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItemDao_Impl
import org.valnoria.ldssa.model.db.gl.forcecatalogversion.ForceCatalogVersion
import org.valnoria.ldssa.model.db.gl.forcecatalogversion.ForceCatalogVersionDao_Impl
import org.valnoria.ldssa.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.model.db.gl.ftsremovequeue.FtsRemoveQueueDao_Impl
import org.valnoria.ldssa.model.db.gl.mediaplaybackposition.MediaPlaybackPosition
import org.valnoria.ldssa.model.db.gl.mediaplaybackposition.MediaPlaybackPositionDao_Impl
import org.valnoria.ldssa.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.model.db.gl.rolecatalog.RoleCatalogDao_Impl
import org.valnoria.ldssa.model.db.helptips.helptipbutton.HelpTipButtonDao_Impl
import org.valnoria.ldssa.model.db.helptips.helptipbutton.HelpTipButtonEntity
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionEntity
import org.slf4j.`Logger$_CC`

/**
 * classId must match the concrete types of dao and tip, because a mismatch fails with
 * ClassCastException only when call runs, not at construction. The else branch catches every id
 * above 28 and every negative id, so any such id is treated as a help tip collection insert.
 */
class InsertCatalogCallable_nullsafe(
  val classId: Int,
  val dao: Any,
  val tip: Any?,
) : Callable<Any?> {
  /**
   * The result is Any? because the branches return different types. The caller must know which
   * type its classId yields, for example Long for id 4 and Map for id 15.
   */
  override fun call(): Any? {
    when (this.`classId`) {
      0 -> {
        // Each branch first casts dao to its concrete DAO type, which gives access to that DAO's
        // __db and its generated adapters or statements.
        val impl = this.`dao` as HelpTipDao_Impl
        val database = impl.__db
        // setTransactionSuccessful runs only after the insert returns, so an exception skips it
        // and internalEndTransaction in finally rolls the row back.
        database.beginTransaction()
        try {
          impl.__insertionAdapterOfHelpTipEntity.insert(this.`tip` as HelpTipEntity)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        // A plain insert gives no row id, so this branch returns Unit once the transaction has
        // ended.
        return Unit
      }
      1 -> {
        val impl = this.`dao` as FeaturedStudyPlanDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          impl.__insertionAdapterOfFeaturedStudyPlanEntity.insert(this.`tip` as FeaturedStudyPlanEntity)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        return Unit
      }
      2 -> {
        val impl = this.`dao` as BannerNotifiedDao_Impl
        // This is the DAO's reusable prepared statement. acquire hands it out, and every path must
        // give it back through builder.release in the outer finally so later calls can reuse it.
        val builder = impl.__preparedStmtOfDeleteOlderThan
        val database = impl.__db
        val statement = builder.acquire()
        val time = this.`tip` as OffsetDateTime
        `Logger$_CC`.m(DateTimeFormatter.ISO_INSTANT, time, "format(...)", statement, 1)
        try {
          database.beginTransaction()
          try {
            // The affected-row count is dropped, and this branch returns Unit.
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          // The outer finally returns the statement to its owner whether the delete succeeded,
          // failed or the transaction threw.
          builder.release(statement)
        }
        return Unit
      }
      3 -> {
        val database = (this.`dao` as BannerNotifiedDao_Impl).__db
        val query = this.`tip` as RoomSQLiteQuery
        // This branch only reads, so it opens no transaction.
        val cursor = Trace.query(database, query, false)
        try {
          // If no row comes back, the result is 0 rather than null, so the caller cannot tell an
          // empty result from a stored 0.
          return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
          cursor.close()
          // Both steps are in finally, so a failing read still closes the cursor and releases the
          // query passed in as tip.
          query.release()
        }
      }
      4 -> {
        val impl = this.`dao` as BannerNotifiedDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          // insertAndReturnId gives the new row id. It is returned from inside try, and the
          // finally still ends the transaction, which commits because it was already marked
          // successful.
          val insertAndReturnId = impl.__insertionAdapterOfBannerNotified.insertAndReturnId(this.`tip` as BannerNotified)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      5 -> {
        val impl = this.`dao` as ComeFollowMeCardItemDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfComeFollowMeCardItemEntity.insertAndReturnId(this.`tip` as ComeFollowMeCardItemEntity)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      6 -> {
        val impl = this.`dao` as ComeFollowMeCardItemRefDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfComeFollowMeCardItemRefEntity.insertAndReturnId(this.`tip` as ComeFollowMeCardItemRefEntity)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      7 -> {
        val impl = this.`dao` as DownloadedAudioDao_Impl
        val builder = impl.__preparedStmtOfDeleteByAudioId
        val database = impl.__db
        val statement = builder.acquire()
        // A null id throws IllegalStateException before any transaction begins, so no row is
        // touched. Ids 8, 11, 14, 18, 20, 21, 23 and 26 make the same check and differ only in the
        // type name in the message.
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AudioAssetId' to a NOT NULL column.")
        }
        // Statement parameters are 1-based, so the id fills the first placeholder.
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            // This branch returns the number of deleted rows, so 0 means no row matched the id. Id
            // 18 does the same, while the other delete branches return Unit.
            val executeUpdateDelete = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return executeUpdateDelete
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
      }
      8 -> {
        val impl = this.`dao` as DownloadedCatalogDao_Impl
        val builder = impl.__preparedStmtOfDeleteByLocale
        val database = impl.__db
        val statement = builder.acquire()
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        }
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            // Unlike ids 7 and 18, this branch discards the affected-row count and returns Unit.
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
        return Unit
      }
      9 -> {
        val impl = this.`dao` as DownloadedCatalogDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfDownloadedCatalog.insertAndReturnId(this.`tip` as DownloadedCatalog)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      10 -> {
        val impl = this.`dao` as DownloadedItemDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfDownloadedItem.insertAndReturnId(this.`tip` as DownloadedItem)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      11 -> {
        val impl = this.`dao` as DownloadedMusicXmlDao_Impl
        val builder = impl.__preparedStmtOfDeleteByItemId
        val database = impl.__db
        val statement = builder.acquire()
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
        }
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
        return Unit
      }
      12 -> {
        val database = (this.`dao` as DownloadedMusicXmlDao_Impl).__db
        val query = this.`tip` as RoomSQLiteQuery
        val cursor = Trace.query(database, query, false)
        try {
          // Returns null both when no row matches and when the first column of the first row is
          // NULL.
          return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
          cursor.close()
          query.release()
        }
      }
      13 -> {
        val impl = this.`dao` as DownloadedMusicXmlDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfDownloadedMusicXml.insertAndReturnId(this.`tip` as DownloadedMusicXml)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      14 -> {
        val impl = this.`dao` as DownloadedPdfDao_Impl
        val builder = impl.__preparedStmtOfDeleteByItemId
        val database = impl.__db
        val statement = builder.acquire()
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
        }
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
        return Unit
      }
      15 -> {
        val database = (this.`dao` as DownloadedPdfDao_Impl).__db
        val query = this.`tip` as RoomSQLiteQuery
        val cursor = Trace.query(database, query, false)
        try {
          // Columns are found by the names subitemId and installedVersion rather than by position,
          // so their order in the query does not matter.
          val columnIndexOfSubitemId = getColumnIndexOrThrow(cursor, "subitemId")
          val columnIndexOfInstalledVersion = getColumnIndexOrThrow(cursor, "installedVersion")
          val map: MutableMap<String, String> = LinkedHashMap()
          while (cursor.moveToNext()) {
            val subitemId: String = cursor.getString(columnIndexOfSubitemId)
            // A NULL installed version throws IllegalStateException and aborts the whole read; the
            // row is not skipped.
            if (cursor.isNull(columnIndexOfInstalledVersion)) {
              throw IllegalStateException("The column(s) of the map value object of type 'String' are NULL but the map's value type argument expect it to be NON-NULL")
            }
            val installedVersion: String = cursor.getString(columnIndexOfInstalledVersion)
            // Only the first row for each subitem id is kept. For example, rows (a, 1) then (a, 2)
            // leave a mapped to 1, and LinkedHashMap keeps ids in cursor order.
            if (!map.containsKey(subitemId)) {
              map.put(subitemId, installedVersion)
            }
          }
          return map
        } finally {
          cursor.close()
          query.release()
        }
      }
      16 -> {
        val impl = this.`dao` as DownloadedPdfDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfDownloadedPdf.insertAndReturnId(this.`tip` as DownloadedPdf)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      17 -> {
        val impl = this.`dao` as DownloadedPdfDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          @Suppress("UNCHECKED_CAST")
          impl.__insertionAdapterOfDownloadedPdf.insert(this.`tip` as ArrayList<DownloadedPdf>)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        return Unit
      }
      18 -> {
        val impl = this.`dao` as DownloadedVideoDao_Impl
        val builder = impl.__preparedStmtOfDeleteByVideoId
        val database = impl.__db
        val statement = builder.acquire()
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'VideoAssetId' to a NOT NULL column.")
        }
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            val executeUpdateDelete = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return executeUpdateDelete
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
      }
      19 -> {
        val impl = this.`dao` as DownloadQueueItemDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          impl.__insertionAdapterOfDownloadQueueItem.insert(this.`tip` as DownloadQueueItem)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        return Unit
      }
      20 -> {
        val impl = this.`dao` as DownloadQueueItemDao_Impl
        val builder = impl.__preparedStmtOfUpdateProcessingDownload
        val database = impl.__db
        val statement = builder.acquire()
        // Placeholder 1 is always bound to the constant 1 and the id goes in placeholder 2, so the
        // statement's placeholders must stay in that order.
        statement.bindLong(1, 1)
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'DownloadQueueItemId' to a NOT NULL column.")
        }
        statement.bindString(2, s)
        try {
          database.beginTransaction()
          try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
        return Unit
      }
      21 -> {
        val impl = this.`dao` as ForceCatalogVersionDao_Impl
        val builder = impl.__preparedStmtOfDeleteCoreVersion
        val database = impl.__db
        val statement = builder.acquire()
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        }
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
        return Unit
      }
      22 -> {
        val impl = this.`dao` as ForceCatalogVersionDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfForceCatalogVersion.insertAndReturnId(this.`tip` as ForceCatalogVersion)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      23 -> {
        val impl = this.`dao` as FtsRemoveQueueDao_Impl
        val builder = impl.__preparedStmtOfDeleteItemsByLocale
        val database = impl.__db
        val statement = builder.acquire()
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        }
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
        return Unit
      }
      24 -> {
        val impl = this.`dao` as FtsRemoveQueueDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          impl.__insertionAdapterOfFtsRemoveQueue.insert(this.`tip` as FtsRemoveQueue)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        return Unit
      }
      25 -> {
        val impl = this.`dao` as MediaPlaybackPositionDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          val insertAndReturnId = impl.__insertionAdapterOfMediaPlaybackPosition.insertAndReturnId(this.`tip` as MediaPlaybackPosition)
          database.setTransactionSuccessful()
          return insertAndReturnId
        } finally {
          database.internalEndTransaction()
        }
      }
      26 -> {
        val impl = this.`dao` as RoleCatalogDao_Impl
        val builder = impl.__preparedStmtOfDeleteAllByLanguage
        val database = impl.__db
        val statement = builder.acquire()
        val s = this.`tip` as String?
        if (s == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        }
        statement.bindString(1, s)
        try {
          database.beginTransaction()
          try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.internalEndTransaction()
          }
        } finally {
          builder.release(statement)
        }
        return Unit
      }
      27 -> {
        val impl = this.`dao` as RoleCatalogDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          impl.__insertionAdapterOfRoleCatalog.insert(this.`tip` as RoleCatalog)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        return Unit
      }
      28 -> {
        val impl = this.`dao` as HelpTipButtonDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          impl.__insertionAdapterOfHelpTipButtonEntity.insert(this.`tip` as HelpTipButtonEntity)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        return Unit
      }
      else -> {
        val impl = this.`dao` as HelpTipCollectionDao_Impl
        val database = impl.__db
        database.beginTransaction()
        try {
          impl.__insertionAdapterOfHelpTipCollectionEntity.insert(this.`tip` as HelpTipCollectionEntity)
          database.setTransactionSuccessful()
        } finally {
          database.internalEndTransaction()
        }
        return Unit
      }
    }
  }
}
