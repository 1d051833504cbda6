/*
 * Holds the Room database handle that the search suggestion callables run their statements
 * against.
 */
package org.valnoria.ldssa.model.db.catalog.searchsuggestion

import androidx.room.RoomDatabase

class SearchSuggestionDao_Impl @JvmOverloads constructor(
    db: RoomDatabase,
) {
    @JvmField
    val __db: RoomDatabase

    init {
        this.__db = db
    }
}
