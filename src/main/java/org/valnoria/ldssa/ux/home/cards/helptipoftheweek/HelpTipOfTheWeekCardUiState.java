/*
 * Packages the help-tip-of-the-week card's info flow with four callbacks into an immutable value
 * that is compared, hashed and printed field by field. The declared field order differs from the
 * constructor's parameter order, and equals, hashCode and toString follow the constructor's order.
 */
package org.valnoria.ldssa.ux.home.cards.helptipoftheweek;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import org.valnoria.ldssa.shared.model.domain.homescreen.HelpTipOfTheWeekCardInfo;


public final class HelpTipOfTheWeekCardUiState {
    /**
     * Being a StateFlow, it always holds a current HelpTipOfTheWeekCardInfo that a collector
     * receives first.
     */
    public final StateFlow<HelpTipOfTheWeekCardInfo> helpTipOfTheWeekCardInfoUiModelFlow;
    public final Function0 onNotificationsClick;
    /**
     * Takes two arguments, unlike the other callbacks, which take none.
     */
    public final Function2 onClick;
    public final Function0 onHideClick;
    public final Function0 onViewAllClick;

    /**
     * Arguments bind by position, and three parameters share the Function0 type, so swapping
     * onViewAllClick, onNotificationsClick or onHideClick at a call site still compiles but wires
     * the wrong action.
     */
    public HelpTipOfTheWeekCardUiState(StateFlow<HelpTipOfTheWeekCardInfo> helpTipOfTheWeekCardInfoUiModelFlow, Function0 onViewAllClick, Function2 onClick, Function0 onNotificationsClick, Function0 onHideClick) {
        this.helpTipOfTheWeekCardInfoUiModelFlow = helpTipOfTheWeekCardInfoUiModelFlow;
        this.onViewAllClick = onViewAllClick;
        this.onClick = onClick;
        this.onNotificationsClick = onNotificationsClick;
        this.onHideClick = onHideClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpTipOfTheWeekCardUiState)) {
            return false;
        }
        HelpTipOfTheWeekCardUiState helpTipOfTheWeekCardUiState = (HelpTipOfTheWeekCardUiState) obj;
        // Every field is dereferenced, so a null field makes this throw, and a match depends on
        // each object's own equals.
        return this.helpTipOfTheWeekCardInfoUiModelFlow.equals(helpTipOfTheWeekCardUiState.helpTipOfTheWeekCardInfoUiModelFlow) && this.onViewAllClick.equals(helpTipOfTheWeekCardUiState.onViewAllClick) && this.onClick.equals(helpTipOfTheWeekCardUiState.onClick) && this.onNotificationsClick.equals(helpTipOfTheWeekCardUiState.onNotificationsClick) && this.onHideClick.equals(helpTipOfTheWeekCardUiState.onHideClick);
    }

    public final int hashCode() {
        // Uses the same 31-multiplier fold in constructor order, so order matters: hashes 1 then 2
        // for the flow and onViewAllClick give 33, while 2 then 1 give 63.
        return this.onHideClick.hashCode() + ((this.onNotificationsClick.hashCode() + ((this.onClick.hashCode() + ((this.onViewAllClick.hashCode() + (this.helpTipOfTheWeekCardInfoUiModelFlow.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "HelpTipOfTheWeekCardUiState(helpTipOfTheWeekCardInfoUiModelFlow=" + this.helpTipOfTheWeekCardInfoUiModelFlow + ", onViewAllClick=" + this.onViewAllClick + ", onClick=" + this.onClick + ", onNotificationsClick=" + this.onNotificationsClick + ", onHideClick=" + this.onHideClick + ")";
    }
}
