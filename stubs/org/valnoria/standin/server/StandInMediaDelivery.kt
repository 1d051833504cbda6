// Stand-in of the media delivery (MAD) server's other calls that the program's jobs make through its MAD client
// (besides the help tips page, StandInHelpTips), for runs and tests under Robolectric; the content server answers
// them at the address StartScreen gives the MAD server:
//   GET /ImagesOfTheWeek     the images of the week (ImageOfTheWeekService, which the start-up's image of the week
//                            worker calls): a JSON list of {title, artist, imageAssetId, startDate, endDate, uri}, one
//                            image a week for this week and the one before it (Monday to Sunday), each showing a
//                            chapter of the sample library (its uri)
//   GET /langs               the languages that have search terms (SearchTermService, which the start-up's CDN data
//                            sync calls): {"languages": [{id, term}]}, a language's BCP 47 code and its iso3 code, for
//                            each language of the sample library that has a catalog
//   GET /terms?lang={bcp47}  the search terms of a language: {bcp47: {"lang", "commonTerms": [{id, term}]}}, the
//                            titles of the books of its catalog; a language without a catalog gets 404
//   GET /verses?lang={iso3}&startDate=..&endDate=..   the verses of the day (VerseQuoteOfTheDayService), and
//   GET /quotes?lang={iso3}&startDate=..&endDate=..   the quotes of the day: a JSON list of {date, title, uri, text}
//                            (quotes also imageAssetId), one for each date of the range (yyyy-MM-dd, both ends
//                            included): the paragraphs of the language's sample chapters taken in turn by the day's
//                            number (the quotes from the last one back); a language without a catalog gets 204
package org.valnoria.standin.server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import org.json.JSONArray
import org.json.JSONObject

object StandInMediaDelivery {
    const val IMAGES_OF_THE_WEEK_PATH = "/ImagesOfTheWeek"
    const val SEARCH_TERM_LANGUAGES_PATH = "/langs"
    const val SEARCH_TERMS_PATH = "/terms"
    const val VERSES_PATH = "/verses"
    const val QUOTES_PATH = "/quotes"
    val PATHS = setOf(IMAGES_OF_THE_WEEK_PATH, SEARCH_TERM_LANGUAGES_PATH, SEARCH_TERMS_PATH, VERSES_PATH, QUOTES_PATH)

    /** The answer of [path] with its query [rawQuery], from [library]; null for a path this server does not answer. */
    fun answer(path: String, rawQuery: String?, library: SampleLibrary): Pair<String, ByteArray>? = when (path) {
        IMAGES_OF_THE_WEEK_PATH -> json(imagesOfTheWeek(library).toString())
        SEARCH_TERM_LANGUAGES_PATH -> json(JSONObject().put("languages", JSONArray(library.catalogs.mapNotNull { catalog ->
            library.language(catalog.iso3)?.let { JSONObject().put("id", it.bcp47).put("term", it.iso3) }
        })).toString())
        SEARCH_TERMS_PATH -> queryParameters(rawQuery)["lang"]
            ?.let { bcp47 -> library.languages.firstOrNull { it.bcp47 == bcp47 } }
            ?.let { language -> library.catalog(language.iso3)?.let { language to it } }
            ?.let { (language, catalog) ->
                val terms = catalog.books.map { JSONObject().put("id", "${language.bcp47}-${it.id}").put("term", it.title) }
                json(JSONObject().put(language.bcp47, JSONObject().put("lang", language.bcp47).put("commonTerms", JSONArray(terms))).toString())
            }
        VERSES_PATH, QUOTES_PATH -> queryParameters(rawQuery).let { query ->
            val catalog = library.catalog(query["lang"].orEmpty()) ?: return NO_CONTENT
            val dates = LocalDate.parse(query["startDate"])..LocalDate.parse(query["endDate"])
            json(JSONArray(generateSequence(dates.start) { it.plusDays(1) }.takeWhile { it in dates }.map { dayEntry(catalog, it, path == QUOTES_PATH) }.toList()).toString())
        }
        else -> null
    }

    /** The empty answer of a language that has no verses or quotes (204 No Content). */
    val NO_CONTENT = "" to ByteArray(0)

    /**
     * The verse of the day (or with [quote] the quote) of [date] in [catalog]: a paragraph of its chapters, titled after
     * the book, the chapter and the paragraph's number, taken in turn by the date's day number.
     */
    fun dayEntry(catalog: SampleCatalog, date: LocalDate, quote: Boolean): JSONObject {
        val paragraphs = catalog.books.flatMap { book -> book.chapters.flatMap { chapter -> chapter.paragraphs.mapIndexed { i, text -> Triple(book, chapter, i to text) } } }
        val (book, chapter, paragraph) = paragraphs[Math.floorMod(if (quote) -1 - date.toEpochDay() else date.toEpochDay(), paragraphs.size)]
        return JSONObject().put("date", date.toString()).put("title", "${book.title}, ${chapter.title}:${paragraph.first + 1}")
            .put("uri", chapter.uri).put("text", paragraph.second)
            .apply { if (quote) put("imageAssetId", StandInImages.assetId(chapter.id)) }
    }

    /**
     * This week's image and last week's: the first and second chapter of the first book with two in the English
     * catalog's collections, titled after the book and the chapter.
     */
    private fun imagesOfTheWeek(library: SampleLibrary): JSONArray {
        val book = library.catalog("eng")?.collections?.flatMap { it.books }?.firstOrNull { it.chapters.size >= 2 } ?: return JSONArray()
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return JSONArray(book.chapters.take(2).mapIndexed { weeksAgo, chapter ->
            val start = monday.minusWeeks(weeksAgo.toLong())
            JSONObject()
                .put("title", "${book.title}: ${chapter.title}")
                .put("artist", "Stand-in Artist")
                .put("imageAssetId", StandInImages.assetId(chapter.id))
                .put("startDate", start.toString())
                .put("endDate", start.plusDays(6).toString())
                .put("uri", chapter.uri)
        })
    }

    private fun json(text: String) = "application/json" to text.toByteArray()
}
