/*
 * Keeps a RoomDatabase reference in a class that declares no methods.
 */
package org.valnoria.ldssa.model.db.content.topic

import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class TopicDao_Impl(
  private val __db: RoomDatabase,
) {
}
