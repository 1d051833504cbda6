/*
 * Mutable per-date entry in a lesson selection: a start date, its display text, the subitems
 * chosen for it, and a past-date flag, all compared by value.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin

import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemWithUnitProgramItem

class EldersQuorumAndReliefSocietyLessonSelectionItem(
    val startDate: LocalDate,
) {
    var formattedStartDate: String = ""
    val selectedLessonItems = mutableListOf<UnitProgramSubitemWithUnitProgramItem>()
    var pastDate = false

    /**
     * Two entries with the same start date are still unequal if their selected lists, formatted
     * text or past flag differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldersQuorumAndReliefSocietyLessonSelectionItem) return false
        if (startDate != other.startDate) return false
        if (formattedStartDate != other.formattedStartDate) return false
        if (selectedLessonItems != other.selectedLessonItems) return false
        return pastDate == other.pastDate
    }

    /**
     * The hash is built from the same four properties as equals, so it changes whenever the list
     * or the vars change. Do not mutate an entry while it is a key in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + formattedStartDate.hashCode()
        result = 31 * result + selectedLessonItems.hashCode()
        result = 31 * result + pastDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "EldersQuorumAndReliefSocietyLessonSelectionItem(startDate=$startDate, formattedStartDate=$formattedStartDate, " +
            "selectedLessonItems=$selectedLessonItems, pastDate=$pastDate)"
    }
}
