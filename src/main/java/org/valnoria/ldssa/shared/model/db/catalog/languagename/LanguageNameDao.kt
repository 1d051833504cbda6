package org.valnoria.ldssa.shared.model.db.catalog.languagename

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.LanguageId

/**
 * The queries of the catalog's language_name table (each language's name as written in the
 * catalog's language), which LanguageNameDao_Impl runs against its database.
 */
@Suppress("UNCHECKED_CAST")
abstract class LanguageNameDao(private val __db: RoomDatabase) {
    suspend fun getAllLanguageNames(): List<LanguageName> =
        performSuspending(__db, true, false, ItemDaoImplQuery(21)) as List<LanguageName>

    /** The language's name in the catalog's language. */
    suspend fun getLanguageName(languageId: LanguageId): String? =
        __db.queryOne(
            "SELECT name FROM language_name WHERE language_id = ? AND localization_language_id = (SELECT id FROM language LIMIT 1)",
            { it.bindLong(1, languageId.value) },
        ) { it.textOrNull(0) }
}
