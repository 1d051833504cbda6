/*
 * Holds one dated quote for a locale; its title, uri and text may each be null.
 */
package org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday

import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class QuoteOfTheDay(
    val locale: LocaleIso3,
    val date: LocalDate,
    val title: String?,
    val uri: String?,
    val text: String?,
)
