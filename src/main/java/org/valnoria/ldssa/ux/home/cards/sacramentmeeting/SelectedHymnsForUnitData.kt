/*
 * Holds the hymns chosen for a unit on one date, together with that date, its display text and the
 * unit's info. Equality and hashing are written out by hand. The hymn list may be null, and that
 * case is handled separately from an empty list.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import kotlinx.datetime.LocalDate

import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo

class SelectedHymnsForUnitData(
    val selectedHymnsForUnit: List<UnitProgramSubitem>?,
    val date: LocalDate,
    val dateString: String,
    val unitInfo: UnitInfo
) {
    /**
     * Two lists that are both null count as equal. The date and the date text are checked
     * separately, so the same date with different text is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedHymnsForUnitData) return false

        if (selectedHymnsForUnit != other.selectedHymnsForUnit) return false
        if (date != other.date) return false
        if (dateString != other.dateString) return false
        if (unitInfo != other.unitInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null hymn list adds 0 as the starting value. The other three fields are folded in with
        // the multiplier 31.
        var result = selectedHymnsForUnit?.hashCode() ?: 0
        result = 31 * result + date.hashCode()
        result = 31 * result + dateString.hashCode()
        result = 31 * result + unitInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedHymnsForUnitData(selectedHymnsForUnit=$selectedHymnsForUnit, date=$date, dateString=$dateString, unitInfo=$unitInfo)"
    }
}
