/*
 * Immutable holder that gives the screen a flow of featured plans and two click callbacks, one
 * taking no argument and one taking a single argument. Equality, hashing and the text form cover
 * all three fields.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan;


public final class FeaturedStudyPlansUiState {
    public final StateFlow<List<FeaturedStudyPlan>> featuredStudyPlansFlow;
    public final Function0 onCreateCustomPlanClick;
    public final Function1 onFeaturedStudyPlanClick;

    public FeaturedStudyPlansUiState(StateFlow<List<FeaturedStudyPlan>> featuredStudyPlansFlow, Function0 onCreateCustomPlanClick, Function1 onFeaturedStudyPlanClick) {
        this.featuredStudyPlansFlow = featuredStudyPlansFlow;
        this.onCreateCustomPlanClick = onCreateCustomPlanClick;
        this.onFeaturedStudyPlanClick = onFeaturedStudyPlanClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedStudyPlansUiState)) {
            return false;
        }
        FeaturedStudyPlansUiState featuredStudyPlansUiState = (FeaturedStudyPlansUiState) obj;
        // Compares every field with equals, so two states match only when their flows and
        // callbacks are equal by their own rules. A null field in this state throws
        // NullPointerException.
        return this.featuredStudyPlansFlow.equals(featuredStudyPlansUiState.featuredStudyPlansFlow) && this.onCreateCustomPlanClick.equals(featuredStudyPlansUiState.onCreateCustomPlanClick) && this.onFeaturedStudyPlanClick.equals(featuredStudyPlansUiState.onFeaturedStudyPlanClick);
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with multiplier 31. Hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026,
        // over the same fields that equals compares.
        return this.onFeaturedStudyPlanClick.hashCode() + ((this.onCreateCustomPlanClick.hashCode() + (this.featuredStudyPlansFlow.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FeaturedStudyPlansUiState(featuredStudyPlansFlow=" + this.featuredStudyPlansFlow + ", onCreateCustomPlanClick=" + this.onCreateCustomPlanClick + ", onFeaturedStudyPlanClick=" + this.onFeaturedStudyPlanClick + ")";
    }
}
