/*
 * Immutable state for the plan details screen. It holds a mutable flow of dialog state, a mutable
 * flow of the plan being shown, and a callback that receives the plan to add. Equality, hashing
 * and the text form cover all three fields.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;


public final class FeaturedStudyPlanDetailsUiState {
    /**
     * Both flows are mutable, so holders of this state can push new dialog or plan values while
     * the state object stays the same.
     */
    public final MutableStateFlow<DialogUiState<?>> dialogUiStateFlow;
    public final MutableStateFlow<FeaturedStudyPlan> featuredStudyPlanFlow;
    public final Function1<FeaturedStudyPlan, Unit> onAddPlanClick;

    public FeaturedStudyPlanDetailsUiState(MutableStateFlow<DialogUiState<?>> dialogUiStateFlow, MutableStateFlow<FeaturedStudyPlan> featuredStudyPlanFlow, Function1<FeaturedStudyPlan, Unit> onAddPlanClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.featuredStudyPlanFlow = featuredStudyPlanFlow;
        this.onAddPlanClick = onAddPlanClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedStudyPlanDetailsUiState)) {
            return false;
        }
        FeaturedStudyPlanDetailsUiState featuredStudyPlanDetailsUiState = (FeaturedStudyPlanDetailsUiState) obj;
        // Compares the fields one by one with equals. A null field in this state throws
        // NullPointerException.
        return this.dialogUiStateFlow.equals(featuredStudyPlanDetailsUiState.dialogUiStateFlow) && this.featuredStudyPlanFlow.equals(featuredStudyPlanDetailsUiState.featuredStudyPlanFlow) && this.onAddPlanClick.equals(featuredStudyPlanDetailsUiState.onAddPlanClick);
    }

    @Override
    public final int hashCode() {
        // The plan flow, the dialog flow's hash times 31, and 31 are passed to Animation.m, and
        // the callback's hash is added to its result.
        return this.onAddPlanClick.hashCode() + Animation.m(this.featuredStudyPlanFlow, this.dialogUiStateFlow.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "FeaturedStudyPlanDetailsUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", featuredStudyPlanFlow=" + this.featuredStudyPlanFlow + ", onAddPlanClick=" + this.onAddPlanClick + ")";
    }
}
