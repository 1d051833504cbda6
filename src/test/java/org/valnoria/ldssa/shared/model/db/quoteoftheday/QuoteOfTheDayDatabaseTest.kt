/*
 * Exercises the quote-of-the-day DAO against an in-memory Room database, built in a field
 * initializer and closed after each test. JUnit makes a new instance for each test, so each test
 * starts with an empty database. The tests cover insert and lookup by locale and date, both direct
 * and as a Flow, and the replacement of a stored quote. They also cover counting from a date on
 * and deleting by date and by locale.
 */
package org.valnoria.ldssa.shared.model.db.quoteoftheday

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/** The quote-of-the-day database, opened through its generated QuoteOfTheDayDatabase_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuoteOfTheDayDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QuoteOfTheDayDatabase::class.java).build()
    private val dao = db.quoteOfTheDayDao()
    private val eng = LocaleIso3("eng")
    private val spa = LocaleIso3("spa")

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsAQuoteByLocaleAndDate() = runBlocking {
        val quote = QuoteOfTheDayEntity(eng, LocalDate(2026, 12, 15), "Title", "/quote/1", "Text", ImageAssetId("img-1"))
        // The Spanish quote shares the date but has a null link, text and image. The eng lookups
        // below must still return only the English quote.
        dao.insert(listOf(quote, QuoteOfTheDayEntity(spa, LocalDate(2026, 12, 15), "Título", null, null, null)))

        assertEquals(quote, dao.getQuoteOfTheDay(eng, LocalDate(2026, 12, 15)))
        assertEquals(quote, dao.getQuoteOfTheDayFlow(eng, LocalDate(2026, 12, 15)).first())
        // A day with no stored quote gives null, not a quote from a nearby day.
        assertNull(dao.getQuoteOfTheDay(eng, LocalDate(2026, 12, 16)))
        // a quote for a locale and date already stored is replaced
        dao.insert(listOf(quote.copy(text = "New text")))
        // The copy keeps locale and date, so it takes the old row's place instead of adding a
        // second one.
        assertEquals("New text", dao.getQuoteOfTheDay(eng, LocalDate(2026, 12, 15))?.text)
    }

    @Test
    fun countsAndDeletesByDateAndLocale() = runBlocking {
        // Stored rows: eng on December 10, 12 and 14, and spa on December 14, with every optional
        // field null.
        dao.insert(listOf(10, 12, 14).map { QuoteOfTheDayEntity(eng, LocalDate(2026, 12, it), null, null, null, null) } +
            QuoteOfTheDayEntity(spa, LocalDate(2026, 12, 14), null, null, null, null))

        // quotes from the date on, for the one locale
        assertEquals(2, dao.findCountForLocale(eng, LocalDate(2026, 12, 12)))
        // Only eng's December 10 quote is earlier than the 12th, so one row is deleted and the
        // 12th itself stays.
        assertEquals(1, dao.deleteOlderThan(LocalDate(2026, 12, 12)))
        // eng has December 12 and 14 left, so two rows go, and the spa row is the only one still
        // counted.
        assertEquals(2, dao.deleteAllByLocale(eng))
        assertEquals(1, dao.findCountForLocale(spa, LocalDate(2026, 12, 1)))
    }
}
