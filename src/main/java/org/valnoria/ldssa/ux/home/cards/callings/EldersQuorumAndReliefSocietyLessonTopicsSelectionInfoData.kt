/*
 * Carries a lesson selection date, its display text, and whether lessons have been chosen.
 */
package org.valnoria.ldssa.ux.home.cards.callings

import kotlinx.datetime.LocalDate

data class EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData(
    val date: LocalDate,
    val dateString: String,
    val lessonsSelected: Boolean,
)
