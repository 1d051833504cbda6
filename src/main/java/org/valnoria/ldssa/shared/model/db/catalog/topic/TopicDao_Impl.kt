package org.valnoria.ldssa.shared.model.db.catalog.topic

import androidx.room.RoomDatabase

/**
 * Holds the database that the paging sources run their reads on.
 */
public class TopicDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db
}
