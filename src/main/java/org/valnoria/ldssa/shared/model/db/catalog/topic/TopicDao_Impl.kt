package org.valnoria.ldssa.shared.model.db.catalog.topic

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery

/**
 * Holds the database that the paging sources run their reads on.
 */
public class TopicDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db

  public suspend fun getTopicsCount(): Int =
      performSuspending(__db, true, false, ItemDaoImplQuery(25)) as Int
}
