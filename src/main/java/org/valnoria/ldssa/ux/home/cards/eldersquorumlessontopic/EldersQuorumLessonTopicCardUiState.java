package org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic;

import androidx.compose.animation.core.Animation;
import androidx.glance.GlanceModifier$_CC;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType;

/**
 * The flow fields are typed Object, but they are final and the constructor only accepts StateFlow,
 * so each holds a StateFlow or null.
 */
public final class EldersQuorumLessonTopicCardUiState {
    public final Object eldersQuorumLessonDataFlow;
    public final Object editButtonDataFlow;
    public final Object generalConferenceInfoFlow;
    public final Function1 onLessonClick;
    public final Function0 onViewAllConferenceTalksClick;
    public final Object overflowMenuItemsFlow;
    public final UnitProgramSubOrgType unitSubOrgInfo;

    /**
     * No argument is checked for null. A null flow or callback makes equals and hashCode throw,
     * and a null unitSubOrgInfo makes hashCode throw.
     */
    public EldersQuorumLessonTopicCardUiState(UnitProgramSubOrgType unitSubOrgInfo, StateFlow generalConferenceInfoFlow, StateFlow eldersQuorumLessonDataFlow, StateFlow editButtonDataFlow, StateFlow overflowMenuItemsFlow, Function1 onLessonClick, Function0 onViewAllConferenceTalksClick) {
        this.unitSubOrgInfo = unitSubOrgInfo;
        this.generalConferenceInfoFlow = generalConferenceInfoFlow;
        this.eldersQuorumLessonDataFlow = eldersQuorumLessonDataFlow;
        this.editButtonDataFlow = editButtonDataFlow;
        this.overflowMenuItemsFlow = overflowMenuItemsFlow;
        this.onLessonClick = onLessonClick;
        this.onViewAllConferenceTalksClick = onViewAllConferenceTalksClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EldersQuorumLessonTopicCardUiState)) {
            return false;
        }
        EldersQuorumLessonTopicCardUiState eldersQuorumLessonTopicCardUiState = (EldersQuorumLessonTopicCardUiState) obj;
        // unitSubOrgInfo is compared by reference (==) and the other six fields by equals; all
        // seven must match.
        return this.unitSubOrgInfo == eldersQuorumLessonTopicCardUiState.unitSubOrgInfo && this.generalConferenceInfoFlow.equals(eldersQuorumLessonTopicCardUiState.generalConferenceInfoFlow) && this.eldersQuorumLessonDataFlow.equals(eldersQuorumLessonTopicCardUiState.eldersQuorumLessonDataFlow) && this.editButtonDataFlow.equals(eldersQuorumLessonTopicCardUiState.editButtonDataFlow) && this.overflowMenuItemsFlow.equals(eldersQuorumLessonTopicCardUiState.overflowMenuItemsFlow) && this.onLessonClick.equals(eldersQuorumLessonTopicCardUiState.onLessonClick) && this.onViewAllConferenceTalksClick.equals(eldersQuorumLessonTopicCardUiState.onViewAllConferenceTalksClick);
    }

    public final int hashCode() {
        // Combines the same seven fields that equals checks, from unitSubOrgInfo through
        // onViewAllConferenceTalksClick, so objects equal under equals give the same hash.
        return this.onViewAllConferenceTalksClick.hashCode() + Animation.m(GlanceModifier$_CC.m(GlanceModifier$_CC.m(GlanceModifier$_CC.m(GlanceModifier$_CC.m(this.unitSubOrgInfo.hashCode() * 31, 31, this.generalConferenceInfoFlow), 31, this.eldersQuorumLessonDataFlow), 31, this.editButtonDataFlow), 31, this.overflowMenuItemsFlow), 31, this.onLessonClick);
    }

    public final String toString() {
        return "EldersQuorumLessonTopicCardUiState(unitSubOrgInfo=" + this.unitSubOrgInfo + ", generalConferenceInfoFlow=" + this.generalConferenceInfoFlow + ", eldersQuorumLessonDataFlow=" + this.eldersQuorumLessonDataFlow + ", editButtonDataFlow=" + this.editButtonDataFlow + ", overflowMenuItemsFlow=" + this.overflowMenuItemsFlow + ", onLessonClick=" + this.onLessonClick + ", onViewAllConferenceTalksClick=" + this.onViewAllConferenceTalksClick + ")";
    }
}
