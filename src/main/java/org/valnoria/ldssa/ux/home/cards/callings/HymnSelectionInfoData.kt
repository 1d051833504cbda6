/*
 * Carries a hymn selection date, its display text, and the chosen core hymn count.
 */
package org.valnoria.ldssa.ux.home.cards.callings

import kotlinx.datetime.LocalDate

data class HymnSelectionInfoData(
    val date: LocalDate,
    val dateString: String,
    val coreHymnsSelected: Int,
)
