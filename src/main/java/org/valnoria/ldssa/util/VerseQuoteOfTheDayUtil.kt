/*
 * Downloads verse-of-the-day and quote-of-the-day lists for one locale and caches them in the
 * local databases. The entry point is updateVerseQuoteOfTheDayList, which checks connectivity and
 * then runs the verse update followed by the quote update for today. Each update first checks the
 * stored count, then requests a two-week range from the service and branches on the HTTP result. A
 * usable body goes to the matching save method, which maps DTO to item to entity and inserts the
 * rows. Every update path reports its outcome as a Boolean, and the entry point prunes old rows
 * whatever the result.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.repository.QuoteOfTheDayItem
import org.valnoria.ldssa.model.repository.VerseOfTheDayItem
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.webservice.quote.VerseQuoteOfTheDayService
import org.valnoria.ldssa.model.webservice.quote.dto.QuoteOfTheDayDto
import org.valnoria.ldssa.model.webservice.quote.dto.VerseOfTheDayDto
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Holds no state of its own beyond the three collaborators; both databases are reached through the
 * repository, so each save and prune call goes to the same DAO instances the repository exposes.
 */
class VerseQuoteOfTheDayUtil(
    val verseQuoteOfTheDayService: VerseQuoteOfTheDayService,
    val networkUtil: NetworkUtil,
    val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository
) {

    /**
     * The locale is not part of the DTO, so the caller's locale is stamped onto every row; an
     * empty list still reaches insert with an empty entity list.
     */
    suspend fun saveQuoteOfTheDayList(locale: LocaleIso3, quoteList: List<QuoteOfTheDayDto>) {
        val qotdList: List<QuoteOfTheDayItem> = quoteList.map { qotd ->
            QuoteOfTheDayItem(
                locale = locale,
                date = qotd.date,
                title = qotd.title,
                uri = qotd.uri,
                text = qotd.text,
                imageAssetId = qotd.imageAssetId
            )
        }
        // Entity fields are positional, so their order must track the entity constructor: locale,
        // date, title, uri, text, imageAssetId.
        val entityList = qotdList.map { item ->
            QuoteOfTheDayEntity(item.locale, item.date, item.title, item.uri, item.text, item.imageAssetId)
        }
        verseQuoteOfTheDayRepository.quoteOfTheDayDatabase.quoteOfTheDayDao().insert(entityList)
    }

    /**
     * Mirrors the quote save path, but verse rows carry no image asset id.
     */
    suspend fun saveVerseOfTheDayList(locale: LocaleIso3, verseList: List<VerseOfTheDayDto>) {
        val votdList: List<VerseOfTheDayItem> = verseList.map { votd ->
            VerseOfTheDayItem(
                locale = locale,
                date = votd.date,
                title = votd.title,
                uri = votd.uri,
                text = votd.text
            )
        }
        val entityList = votdList.map { item ->
            VerseOfTheDayEntity(item.locale, item.date, item.title, item.uri, item.text)
        }
        verseQuoteOfTheDayRepository.verseOfTheDayDatabase.verseOfTheDayDao().insert(entityList)
    }

    /**
     * Returns true when the service reports no content or the fetched list is saved, and false on
     * an HTTP error, a null body, any thrown exception, or when the stored count is above 7.
     */
    suspend fun updateQuoteOfTheDayList(locale: LocaleIso3, date: LocalDate): Boolean {
        return try {
            val qotdCount = verseQuoteOfTheDayRepository.quoteOfTheDayDatabase.quoteOfTheDayDao().findCountForLocale(locale, date)
            if (qotdCount > 7) return false

            val startDate = date.toString()
            // The window is today through 14 days later, both sent as ISO strings; for example, a
            // date of D gives a start of D and an end of D plus 14 days.
            val endDate = date.plus(2L, DateTimeUnit.WEEK).toString()

            val response = verseQuoteOfTheDayService.quoteOfTheDayRange(locale.value, startDate, endDate)
            when {
                // The success check must come first, and the 204 check must follow it, because 204
                // counts as successful and would otherwise fall through to the body branch.
                !response.raw().isSuccessful -> {
                    Logger.e(CrashLogException()) { "Unable to retrieve Quote of the Day list - responseCode: [${response.raw().code}]" }
                    false
                }

                response.raw().code == 204 -> { // No Content
                    Logger.w { "Quote of the Day is NOT available for locale [${locale.value}]" }
                    true
                }

                else -> {
                    // A successful response can still carry a null body, which is treated as a
                    // failure rather than an empty list.
                    val quoteList = response.body()
                    if (quoteList != null) {
                        saveQuoteOfTheDayList(locale, quoteList)
                        true
                    } else {
                        Logger.e(CrashLogException()) { "Unable to retrieve Quote of the Day list from the response. locale: [${locale.value}], startDate: [$startDate], endDate: [$endDate]" }
                        false
                    }
                }
            }
        } catch (e: Exception) {
            // Network and database failures are logged only at debug level and turned into false,
            // so callers never see the exception.
            Logger.d(e) { "updateQuoteOfTheDayList error" }
            false
        }
    }

    /**
     * Follows the same steps as the quote update, but the service call adds a "nomarkup" argument.
     */
    suspend fun updateVerseOfTheDayList(locale: LocaleIso3, date: LocalDate): Boolean {
        return try {
            val votdCount = verseQuoteOfTheDayRepository.verseOfTheDayDatabase.verseOfTheDayDao().findCountForLocale(locale, date)
            // Same threshold as the quote list. Returning true here lets updateVerseOfTheDayList's
            // caller still fetch quotes.
            if (votdCount > 7) return true

            val startDate = date.toString()
            val endDate = date.plus(2L, DateTimeUnit.WEEK).toString()

            val response =
                verseQuoteOfTheDayService.verseOfTheDayRange(locale.value, startDate, endDate, "nomarkup")
            when {
                !response.raw().isSuccessful -> {
                    Logger.e(CrashLogException()) { "Unable to retrieve Verse of the Day list - responseCode: [${response.raw().code}]" }
                    false
                }

                response.raw().code == 204 -> { // No Content
                    Logger.w { "Quote of the Day is NOT available for locale [${locale.value}]" }
                    true
                }

                else -> {
                    val verseList = response.body()
                    if (verseList != null) {
                        saveVerseOfTheDayList(locale, verseList)
                        true
                    } else {
                        Logger.e { "Unable to retrieve Verse of the Day list from the response" }
                        false
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(e) { "updateVerseOfTheDayList() Error" }
            false
        }
    }

    suspend fun updateVerseQuoteOfTheDayList(locale: LocaleIso3): Boolean {
        // With no connection, no network request and no pruning happen, and the method returns
        // false straight away.
        if (!networkUtil.isConnected(true)) return false

        val currentDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Because && short-circuits, the quote update runs only when the verse update returns
        // true, while the also block prunes both tables whether the result is true or false.
        return (updateVerseOfTheDayList(locale, currentDate) && updateQuoteOfTheDayList(locale, currentDate)).also {
            // remove entries from before yesterday
            verseQuoteOfTheDayRepository.verseOfTheDayDatabase.verseOfTheDayDao().deleteOlderThan(Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(1, DateTimeUnit.DAY))
            // The cutoff is computed again from the system clock rather than reusing currentDate,
            // so both tables keep rows from yesterday onward.
            verseQuoteOfTheDayRepository.quoteOfTheDayDatabase.quoteOfTheDayDao().deleteOlderThan(Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(1, DateTimeUnit.DAY))
        }
    }
}
