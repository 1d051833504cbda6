/*
 * One stored verse row; locale and date form the table key, and the other fields may be null.
 */
package org.valnoria.ldssa.model.db.verseoftheday.verseoftheday

import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class VerseOfTheDayEntity(
    val locale: LocaleIso3,
    val date: LocalDate,
    val title: String?,
    val uri: String?,
    val text: String?,
)
