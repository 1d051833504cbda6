package org.valnoria.ldssa.shared.model.db.catalog.librarycollection

import androidx.room.RoomDatabase

/**
 * Implements LibraryCollectionDao by running its queries against the given RoomDatabase.
 */
public class LibraryCollectionDao_Impl(
    private val __db: RoomDatabase,
) : LibraryCollectionDao {
}
