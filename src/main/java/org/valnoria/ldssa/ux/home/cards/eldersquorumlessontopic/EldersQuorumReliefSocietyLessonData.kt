/*
 * Carries one unit's lesson data for the card: the program subitems, the upcoming date in full and
 * in abbreviated form (either may be null), and the unit info.
 */
package org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic

import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo

data class EldersQuorumReliefSocietyLessonData(
    val unitProgramSubitems: List<UnitProgramSubitem>,
    val upcomingDateString: String?,
    val upcomingDateStringAbbreviated: String?,
    val unitInfo: UnitInfo
)
