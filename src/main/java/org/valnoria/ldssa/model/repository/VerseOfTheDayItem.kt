/*
 * Verse of the day for one locale and date; title, uri and text may be null.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.datetime.LocalDate

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class VerseOfTheDayItem(
    val locale: LocaleIso3,
    val date: LocalDate,
    val title: String?,
    val uri: String?,
    val text: String?,
)
