/*
 * Groups a start date with mutable display text, a mutable list of selected lessons and a past
 * flag; only startDate must be given.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import java.time.LocalDate

@Suppress("ktlint")
public data class EldersQuorumAndReliefSocietyLessonSelectionItem(
    public val startDate: LocalDate,
    public var formattedStartDate: String = "",
    public val selectedLessonItems: MutableList<SelectedLessonItem> = mutableListOf(),
    public var pastDate: Boolean = (false),
)
