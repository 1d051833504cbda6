package org.valnoria.ldssa.model.webservice.quote

import org.valnoria.ldssa.model.webservice.quote.dto.QuoteOfTheDayDto
import org.valnoria.ldssa.model.webservice.quote.dto.VerseOfTheDayDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Quotes and verses of the day for a language and a range of ISO yyyy-MM-dd dates (Retrofit). A
 * 204 answer means none are available for the language.
 */
interface VerseQuoteOfTheDayService {
    @GET("quotes")
    suspend fun quoteOfTheDayRange(
        @Query("lang") lang: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): Response<List<QuoteOfTheDayDto>>

    @GET("verses")
    suspend fun verseOfTheDayRange(
        @Query("lang") lang: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("format") format: String,
    ): Response<List<VerseOfTheDayDto>>
}
