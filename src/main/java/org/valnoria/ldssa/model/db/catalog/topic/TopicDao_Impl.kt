/*
 * Holds a RoomDatabase in __db and declares no other members.
 */
package org.valnoria.ldssa.model.db.catalog.topic

import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
class TopicDao_Impl(
  val __db: RoomDatabase,
)
