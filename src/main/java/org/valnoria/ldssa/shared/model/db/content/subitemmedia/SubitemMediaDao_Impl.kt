package org.valnoria.ldssa.shared.model.db.content.subitemmedia

import androidx.room.RoomDatabase

/**
 * Holds only the database handle and defines no queries itself.
 */
class SubitemMediaDao_Impl(
  __db: RoomDatabase,
) {
  val __db: RoomDatabase

  init {
    this.__db = __db
  }
}
