/*
 * Holds one quote-of-the-day row, keyed by locale and date, whose title, uri, text and image id
 * may each be absent.
 */
package org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday

import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.mobile.data.ImageAssetId

data class QuoteOfTheDayEntity(
    val locale: LocaleIso3,
    val date: LocalDate,
    val title: String?,
    val uri: String?,
    val text: String?,
    val imageAssetId: ImageAssetId?,
)
