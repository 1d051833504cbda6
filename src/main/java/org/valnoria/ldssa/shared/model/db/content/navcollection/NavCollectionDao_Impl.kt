package org.valnoria.ldssa.shared.model.db.content.navcollection

import androidx.room.RoomDatabase

@Suppress("UNCHECKED_CAST")
public class NavCollectionDao_Impl(
  __db: RoomDatabase,
) : NavCollectionDao {
  /**
   * The database this DAO is bound to; it is set once in init and never reassigned.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }
}
