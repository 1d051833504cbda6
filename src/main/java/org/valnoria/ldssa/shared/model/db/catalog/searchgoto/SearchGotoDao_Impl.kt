package org.valnoria.ldssa.shared.model.db.catalog.searchgoto

import androidx.room.RoomDatabase

/**
 * Holds only the database handle and declares no queries of its own.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SearchGotoDao_Impl(
  val __db: RoomDatabase,
) {
}
