/*
 * Bundles what the callings card reads: six state flows and two click callbacks, one taking one
 * argument (hymn selection) and one taking two (lesson selection). Every field is final and set
 * once in the constructor, which does not check for nulls. Equality, hash code and text form cover
 * all eight fields in declaration order, so two instances match only when every flow and both
 * callbacks are equal.
 */
package org.valnoria.ldssa.ux.home.cards.callings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

import org.slf4j.Logger$_CC;

public final class CallingsCardUiState {
    public final StateFlow selectedUnitInfoFlow;
    public final StateFlow generalConferenceInfoFlow;
    public final StateFlow sacramentMeetingHymnsSelectionInfoFlow;
    public final StateFlow eldersQuorumSelectionInfoDataFlow;
    public final StateFlow reliefSocietySelectionInfoDataFlow;
    public final StateFlow callingsCardOverflowMenuItemsFlow;
    /**
     * Takes one argument, unlike onSelectLessonClick, which takes two.
     */
    public final Function1 onSelectHymnsClick;
    public final Function2 onSelectLessonClick;

    public CallingsCardUiState(StateFlow selectedUnitInfoFlow, StateFlow generalConferenceInfoFlow, StateFlow sacramentMeetingHymnsSelectionInfoFlow, StateFlow eldersQuorumSelectionInfoDataFlow, StateFlow reliefSocietySelectionInfoDataFlow, StateFlow callingsCardOverflowMenuItemsFlow, Function1 onSelectHymnsClick, Function2 onSelectLessonClick) {
        this.selectedUnitInfoFlow = selectedUnitInfoFlow;
        this.generalConferenceInfoFlow = generalConferenceInfoFlow;
        this.sacramentMeetingHymnsSelectionInfoFlow = sacramentMeetingHymnsSelectionInfoFlow;
        this.eldersQuorumSelectionInfoDataFlow = eldersQuorumSelectionInfoDataFlow;
        this.reliefSocietySelectionInfoDataFlow = reliefSocietySelectionInfoDataFlow;
        this.callingsCardOverflowMenuItemsFlow = callingsCardOverflowMenuItemsFlow;
        this.onSelectHymnsClick = onSelectHymnsClick;
        this.onSelectLessonClick = onSelectLessonClick;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // A reference to itself is equal without comparing fields. A non-CallingsCardUiState
        // argument, including null, falls through to false.
        if (this != other) {
            if (other instanceof CallingsCardUiState) {
                CallingsCardUiState callingsCardUiState = (CallingsCardUiState) other;
                // The && chain stops at the first unequal field. A null field in this instance
                // throws NullPointerException when it is reached.
                if (this.selectedUnitInfoFlow.equals(callingsCardUiState.selectedUnitInfoFlow) && this.generalConferenceInfoFlow.equals(callingsCardUiState.generalConferenceInfoFlow) && this.sacramentMeetingHymnsSelectionInfoFlow.equals(callingsCardUiState.sacramentMeetingHymnsSelectionInfoFlow) && this.eldersQuorumSelectionInfoDataFlow.equals(callingsCardUiState.eldersQuorumSelectionInfoDataFlow) && this.reliefSocietySelectionInfoDataFlow.equals(callingsCardUiState.reliefSocietySelectionInfoDataFlow) && this.callingsCardOverflowMenuItemsFlow.equals(callingsCardUiState.callingsCardOverflowMenuItemsFlow) && this.onSelectHymnsClick.equals(callingsCardUiState.onSelectHymnsClick) && this.onSelectLessonClick.equals(callingsCardUiState.onSelectLessonClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The six flows are folded first, starting from selectedUnitInfoFlow's hash times 31, with
        // each later flow passed to Animation.m along with the running value and 31. Call that
        // result r. The callbacks then give onSelectLessonClick.hashCode() +
        // (onSelectHymnsClick.hashCode() + r) * 31. For example, with r = 2, a hymns hash of 5 and
        // a lesson hash of 7, the result is 7 + 7*31 = 224. Int arithmetic wraps silently on
        // overflow.
        return this.onSelectLessonClick.hashCode() + ((this.onSelectHymnsClick.hashCode() + Animation.m(this.callingsCardOverflowMenuItemsFlow, Animation.m(this.reliefSocietySelectionInfoDataFlow, Animation.m(this.eldersQuorumSelectionInfoDataFlow, Animation.m(this.sacramentMeetingHymnsSelectionInfoFlow, Animation.m(this.generalConferenceInfoFlow, this.selectedUnitInfoFlow.hashCode() * 31, 31), 31), 31), 31), 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text has the form CallingsCardUiState(name=value, ...). The first two fields go in
        // here, the two Animation.m calls handle the middle four with their labels, and the two
        // callbacks plus the closing parenthesis are appended last.
        StringBuilder m = Logger$_CC.m("CallingsCardUiState(selectedUnitInfoFlow=", this.selectedUnitInfoFlow, ", generalConferenceInfoFlow=", this.generalConferenceInfoFlow, ", sacramentMeetingHymnsSelectionInfoFlow=");
        Animation.m(m, this.sacramentMeetingHymnsSelectionInfoFlow, ", eldersQuorumSelectionInfoDataFlow=", this.eldersQuorumSelectionInfoDataFlow, ", reliefSocietySelectionInfoDataFlow=");
        Animation.m(m, this.reliefSocietySelectionInfoDataFlow, ", callingsCardOverflowMenuItemsFlow=", this.callingsCardOverflowMenuItemsFlow, ", onSelectHymnsClick=");
        m.append(this.onSelectHymnsClick);
        m.append(", onSelectLessonClick=");
        m.append(this.onSelectLessonClick);
        m.append(")");
        return m.toString();
    }
}
