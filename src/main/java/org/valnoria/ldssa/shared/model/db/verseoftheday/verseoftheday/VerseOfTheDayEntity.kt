/*
 * Holds one locale's entry for one date; locale and date are required, while title, uri and text
 * may be null.
 */
package org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday

import kotlinx.datetime.LocalDate

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class VerseOfTheDayEntity(
    val locale: LocaleIso3,
    val date: LocalDate,
    val title: String?,
    val uri: String?,
    val text: String?,
)
