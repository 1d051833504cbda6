package org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;


/**
 * Holds the Relief Society lesson card's flows and callbacks. All six fields are read by equals
 * and hashCode, so none may be null.
 */
public final class ReliefSocietyLessonTopicCardUiState {

    public final StateFlow generalConferenceInfoFlow;

    public final StateFlow reliefSocietyLessonDataFlow;

    public final StateFlow editButtonDataFlow;

    public final StateFlow reliefSocietyLessonOverflowMenuItemsFlow;

    public final Function1 onLessonClick;

    public final Function0 onViewAllConferenceTalksClick;

    /**
     * The first four parameters are all StateFlow, so a swapped argument still compiles
     * and feeds data to the wrong part of the card. Keep the call order matched to the field
     * names.
     */
    public ReliefSocietyLessonTopicCardUiState(StateFlow generalConferenceInfoFlow, StateFlow reliefSocietyLessonDataFlow, StateFlow editButtonDataFlow, StateFlow reliefSocietyLessonOverflowMenuItemsFlow, Function1 onLessonClick, Function0 onViewAllConferenceTalksClick) {
        this.generalConferenceInfoFlow = generalConferenceInfoFlow;
        this.reliefSocietyLessonDataFlow = reliefSocietyLessonDataFlow;
        this.editButtonDataFlow = editButtonDataFlow;
        this.reliefSocietyLessonOverflowMenuItemsFlow = reliefSocietyLessonOverflowMenuItemsFlow;
        this.onLessonClick = onLessonClick;
        this.onViewAllConferenceTalksClick = onViewAllConferenceTalksClick;
    }

    /**
     * Flows are compared before callbacks, in declaration order, and the first unequal field ends
     * the check.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ReliefSocietyLessonTopicCardUiState)) {
                return false;
            } else if (!this.generalConferenceInfoFlow.equals(((ReliefSocietyLessonTopicCardUiState)other).generalConferenceInfoFlow)) {
                return false;
            } else if (!this.reliefSocietyLessonDataFlow.equals(((ReliefSocietyLessonTopicCardUiState)other).reliefSocietyLessonDataFlow)) {
                return false;
            } else if (!this.editButtonDataFlow.equals(((ReliefSocietyLessonTopicCardUiState)other).editButtonDataFlow)) {
                return false;
            } else if (!this.reliefSocietyLessonOverflowMenuItemsFlow.equals(((ReliefSocietyLessonTopicCardUiState)other).reliefSocietyLessonOverflowMenuItemsFlow)) {
                return false;
            } else if (!this.onLessonClick.equals(((ReliefSocietyLessonTopicCardUiState)other).onLessonClick)) {
                return false;
            } else {
                return this.onViewAllConferenceTalksClick.equals(((ReliefSocietyLessonTopicCardUiState)other).onViewAllConferenceTalksClick);
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.generalConferenceInfoFlow.hashCode();
        // Each field is added and then multiplied by 31, so field order matters. Adding a field
        // means adding a term here and a matching check in equals.
        result = (result * 31 + this.reliefSocietyLessonDataFlow.hashCode()) * 31;
        result = (result + this.editButtonDataFlow.hashCode()) * 31;
        result = (result + this.reliefSocietyLessonOverflowMenuItemsFlow.hashCode()) * 31;
        result = (result + this.onLessonClick.hashCode()) * 31;
        return result + this.onViewAllConferenceTalksClick.hashCode();
    }

    public String toString() {
        return "ReliefSocietyLessonTopicCardUiState(generalConferenceInfoFlow=" + this.generalConferenceInfoFlow + ", reliefSocietyLessonDataFlow=" + this.reliefSocietyLessonDataFlow + ", editButtonDataFlow=" + this.editButtonDataFlow + ", reliefSocietyLessonOverflowMenuItemsFlow=" + this.reliefSocietyLessonOverflowMenuItemsFlow + ", onLessonClick=" + this.onLessonClick + ", onViewAllConferenceTalksClick=" + this.onViewAllConferenceTalksClick + ")";
    }
}
