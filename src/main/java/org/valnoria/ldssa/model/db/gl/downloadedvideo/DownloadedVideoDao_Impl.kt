/*
 * Holds one RoomDatabase and builds, once at construction, the four write statements for the
 * DownloadedVideo table. Two are adapters that bind fields from an entity: an upsert and a delete
 * by id. The other two are shared statements keyed by locale and videoId; they carry only SQL, and
 * whoever acquires them binds the values. The insert and delete callables in this package read
 * these fields and wrap each use in a transaction on the same __db.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Holds the adapters and shared statements for the `DownloadedVideo` table; the callables in this
 * package reach them through these public fields.
 */
public class DownloadedVideoDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * Public so the callables can begin and end transactions on the database these adapters were
   * built against.
   */
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertionAdapterOfDownloadedVideo: EntityInsertionAdapter<DownloadedVideo>

  @JvmField
  public val __deletionAdapterOfDownloadedVideo: EntityDeletionOrUpdateAdapter<DownloadedVideo>

  @JvmField
  public val __preparedStmtOfDeleteByVideoId: SharedSQLiteStatement

  @JvmField
  public val __preparedStmtOfUpdateLastAccessed: SharedSQLiteStatement

  init {
    this.__db = __db
    // INSERT OR REPLACE overwrites a row whose unique key clashes instead of failing, so a second
    // insert with a clashing key still leaves a single row.
    this.__insertionAdapterOfDownloadedVideo = object : EntityInsertionAdapter<DownloadedVideo>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DownloadedVideo` (`id`,`locale`,`itemId`,`subitemId`,`videoId`,`title`,`size`,`lastAccessed`) VALUES (?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 8 follow the column list in createQuery, so adding or reordering a
      // column means changing both.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadedVideo) {
        statement.bindString(1, entity.id.value)
        statement.bindString(2, entity.locale.value)
        statement.bindString(3, entity.itemId.value)
        statement.bindString(4, entity.subitemId.value)
        statement.bindString(5, entity.videoId.value)
        statement.bindString(6, entity.title)
        statement.bindLong(7, entity.size)
        // lastAccessed is stored as its toString text and a null becomes SQL NULL; the readers in
        // this package turn it back into a date with OffsetDateTime.parse.
        val _tmp: String? = entity.lastAccessed?.toString()
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp)
        }
      }
    }
    // Only id is bound, so the entity's other fields have no effect on which row is deleted.
    this.__deletionAdapterOfDownloadedVideo = object : EntityDeletionOrUpdateAdapter<DownloadedVideo>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `DownloadedVideo` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadedVideo) {
        statement.bindString(1, entity.id.value)
      }
    }
    // Placeholder 1 takes the locale and placeholder 2 the videoId.
    this.__preparedStmtOfDeleteByVideoId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM DownloadedVideo WHERE locale = ? AND videoId = ?"
    }
    // Placeholder 1 takes the lastAccessed value, 2 the locale and 3 the videoId.
    this.__preparedStmtOfUpdateLastAccessed = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE DownloadedVideo SET lastAccessed = ? WHERE locale = ? AND videoId = ?"
    }
  }
}
