package org.valnoria.ldssa.model.db.gl.ftsremovequeue

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class FtsRemoveQueueDao_Impl(
  __db: RoomDatabase,
) {
  val __db: RoomDatabase

  val __insertionAdapterOfFtsRemoveQueue: EntityInsertionAdapter<FtsRemoveQueue>

  val __preparedStmtOfDeleteItemsByLocale: SharedSQLiteStatement

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfFtsRemoveQueue = object : EntityInsertionAdapter<FtsRemoveQueue>(__db)
        {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `FtsRemoveQueue` (`itemId`,`locale`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FtsRemoveQueue) {
        statement.bindString(1, entity.itemId.value)
        statement.bindString(2, entity.locale.value)
      }
    }
    this.__preparedStmtOfDeleteItemsByLocale = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM FtsRemoveQueue WHERE locale = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM FtsRemoveQueue"
    }
  }
}
