package org.valnoria.ldssa.shared.model.db.searchterms.language

import androidx.room.RoomDatabase
import androidx.room.useWriterConnection
import androidx.room.immediateTransaction
import org.valnoria.ldssa.model.webservice.searchterm.dto.SearchTermItemLanguageDto
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SearchTermLanguageId

/**
 * The writes of the SearchTermLanguage table (the languages that have search terms), which
 * SearchTermLanguageDao_Impl runs against its database.
 */
abstract class SearchTermLanguageDao(private val __db: RoomDatabase) {
    /** Replaces every row with the given languages (each dto's term is the language's locale), in one transaction. */
    suspend fun replaceAll(languages: List<SearchTermItemLanguageDto>) {
        __db.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                __db.execute("DELETE FROM SearchTermLanguage")
                languages.forEach { language ->
                    val entity = SearchTermLanguageEntity(SearchTermLanguageId(language.id), LocaleIso3(language.term))
                    __db.execute("INSERT INTO SearchTermLanguage (id, locale) VALUES (?, ?)") {
                        it.bindText(1, entity.id.value)
                        it.bindText(2, entity.locale.value)
                    }
                }
            }
        }
    }
}
