/*
 * Holds the sacrament meeting card's state: three StateFlows the card reads (the selected hymns,
 * the edit button and the overflow menu items) and two callbacks for hymn and view-all taps.
 * Equality, hashing and text are written out by hand over the same five properties. Equality
 * compares the flow objects themselves, not the values they currently hold.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem

class SacramentMeetingCardUiState(
    val selectedHymnsForUnitDataFlow: StateFlow<SelectedHymnsForUnitData?>,
    val editButtonDataFlow: StateFlow<EditButtonData?>,
    val sacramentMeetingCardOverflowMenuItemsFlow: StateFlow<List<MenuItem>>,
    val onSacramentMeetingHymnClick: (url: String) -> Unit,
    val onViewAllHymnsClick: () -> Unit,
) {
    /**
     * Two states are equal only when each of the five properties is equal by its own equals,
     * checked in declaration order; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SacramentMeetingCardUiState) return false

        if (selectedHymnsForUnitDataFlow != other.selectedHymnsForUnitDataFlow) return false
        if (editButtonDataFlow != other.editButtonDataFlow) return false
        if (sacramentMeetingCardOverflowMenuItemsFlow != other.sacramentMeetingCardOverflowMenuItemsFlow) return false
        if (onSacramentMeetingHymnClick != other.onSacramentMeetingHymnClick) return false
        if (onViewAllHymnsClick != other.onViewAllHymnsClick) return false

        return true
    }

    /**
     * Folds the same five properties as equals with the multiplier 31, so equal states get equal
     * hashes. With hashes a, b, c, d and e the result is (((a*31+b)*31+c)*31+d)*31+e, and Int
     * overflow wraps.
     */
    override fun hashCode(): Int {
        var result = selectedHymnsForUnitDataFlow.hashCode()
        result = 31 * result + editButtonDataFlow.hashCode()
        result = 31 * result + sacramentMeetingCardOverflowMenuItemsFlow.hashCode()
        result = 31 * result + onSacramentMeetingHymnClick.hashCode()
        result = 31 * result + onViewAllHymnsClick.hashCode()
        return result
    }

    /**
     * The flows and callbacks are printed as objects, so the text does not show the emitted hymn
     * data or menu items.
     */
    override fun toString(): String {
        return "SacramentMeetingCardUiState(" +
                "selectedHymnsForUnitDataFlow=$selectedHymnsForUnitDataFlow, " +
                "editButtonDataFlow=$editButtonDataFlow, " +
                "sacramentMeetingCardOverflowMenuItemsFlow=$sacramentMeetingCardOverflowMenuItemsFlow, " +
                "onSacramentMeetingHymnClick=$onSacramentMeetingHymnClick, " +
                "onViewAllHymnsClick=$onViewAllHymnsClick)"
    }
}
