/*
 * Reads verse-of-the-day and quote-of-the-day rows from two separate databases by locale and date.
 * Each stored entity is copied field by field into a repository item, either once through a
 * suspend call or through a Flow mapped from the DAO's Flow. A missing row yields null rather than
 * an error. Deleting by locale clears both databases in turn, verse first.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.LocalDate

import org.valnoria.ldssa.shared.model.db.quoteoftheday.QuoteOfTheDayDatabase
import org.valnoria.ldssa.shared.model.db.verseoftheday.VerseOfTheDayDatabase
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class VerseQuoteOfTheDayRepository(
    val verseOfTheDayDatabase: VerseOfTheDayDatabase,
    val quoteOfTheDayDatabase: QuoteOfTheDayDatabase
) {
    suspend fun getVerseOfTheDay(iso: LocaleIso3, date: LocalDate): VerseOfTheDayItem? {
        return verseOfTheDayDatabase.verseOfTheDayDao()
            .getVerseOfTheDay(iso, date)
            ?.let { VerseOfTheDayItem(it.locale, it.date, it.title, it.uri, it.text) }
    }

    /**
     * mapLatest cancels any mapping still running when the DAO emits a newer value, and a null
     * emission passes through as null.
     */
    fun getVerseOfTheDayFlow(locale: LocaleIso3, date: LocalDate): Flow<VerseOfTheDayItem?> {
        return verseOfTheDayDatabase.verseOfTheDayDao().getVerseOfTheDayFlow(locale, date)
            .mapLatest { it?.let { entity -> VerseOfTheDayItem(entity.locale, entity.date, entity.title, entity.uri, entity.text) } }
    }

    suspend fun getQuoteOfTheDay(iso: LocaleIso3, date: LocalDate): QuoteOfTheDayItem? {
        return quoteOfTheDayDatabase.quoteOfTheDayDao()
            .getQuoteOfTheDay(iso, date)
            ?.let { QuoteOfTheDayItem(it.locale, it.date, it.title, it.uri, it.text, it.imageAssetId) }
    }

    fun getQuoteOfTheDayFlow(locale: LocaleIso3, date: LocalDate): Flow<QuoteOfTheDayItem?> {
        return quoteOfTheDayDatabase.quoteOfTheDayDao().getQuoteOfTheDayFlow(locale, date)
            .mapLatest { it?.let { entity -> QuoteOfTheDayItem(entity.locale, entity.date, entity.title, entity.uri, entity.text, entity.imageAssetId) } }
    }

    /**
     * The two deletes are not wrapped in one transaction, so if the quote delete fails, the verse
     * rows stay deleted.
     */
    suspend fun deleteAllByLocale(iso: LocaleIso3) {
        verseOfTheDayDatabase.verseOfTheDayDao().deleteAllByLocale(iso)
        quoteOfTheDayDatabase.quoteOfTheDayDao().deleteAllByLocale(iso)
    }
}
