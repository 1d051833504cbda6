package org.valnoria.ldssa.shared.model.db.searchterms.term

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.LocaleIso2

/**
 * The writes of the SearchTerm table (the common search terms of each language), which
 * SearchTermDao_Impl runs against its database.
 */
abstract class SearchTermDao(private val __db: RoomDatabase) {
    /** Inserts the term, or replaces the one with the same id and locale. */
    suspend fun upsert(searchTerm: SearchTermEntity) {
        __db.execute("INSERT OR REPLACE INTO SearchTerm (id, locale, term) VALUES (?, ?, ?)") {
            it.bindText(1, searchTerm.id.value)
            it.bindText(2, searchTerm.locale.value)
            it.bindText(3, searchTerm.term)
        }
    }

    suspend fun deleteAllForLocale(locale: LocaleIso2) {
        __db.execute("DELETE FROM SearchTerm WHERE locale = ?") { it.bindText(1, locale.value) }
    }
}
