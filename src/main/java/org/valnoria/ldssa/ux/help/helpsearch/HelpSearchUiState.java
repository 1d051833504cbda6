/*
 * Holds everything the help search screen renders and reacts to: two state flows for the current
 * query and its matching tips, and four callbacks for the screen's events. Fields are final and
 * set only in the constructor. equals, hashCode and toString all cover the same six fields in
 * declaration order, so the three stay consistent with each other.
 */
package org.valnoria.ldssa.ux.help.helpsearch;

import androidx.compose.foundation.layout.ColumnScope$_CC;

import io.ktor.events.Events$$ExternalSynthetic$IA0;

import kotlin.LazyKt__LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.ui.menu.CommonMenu$getAnnotationCardMenuIconItems$1$5$6;
import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase$invoke$3;
import org.valnoria.ldssa.ux.help.GetHelpUiStateUseCase$invoke$7$1;
import org.valnoria.ldssa.ux.help.HelpScreenKt$TipRowItem$1$1;

public final class HelpSearchUiState {
    /**
     * The constructor stores the references it is given, so readers of this flow see the view
     * model's current query rather than a snapshot.
     */
    public final StateFlow<?> searchTextFlow;
    /**
     * Holds the latest lookup results for the query in searchTextFlow.
     */
    public final StateFlow<?> tipSearchResultsFlow;
    public final Function1 onValueChange;
    public final Function0 onBackClicked;
    public final Function0 onClearClicked;
    public final Function1 onHelpTipClicked;

    public HelpSearchUiState(StateFlow searchTextFlow, StateFlow tipSearchResultsFlow, GetHelpUiStateUseCase$invoke$7$1 onValueChange, HelpScreenKt$TipRowItem$1$1 onBackClicked, CommonMenu$getAnnotationCardMenuIconItems$1$5$6 onClearClicked, GetHelpUiStateUseCase$invoke$3 onHelpTipClicked) {
        this.searchTextFlow = searchTextFlow;
        this.tipSearchResultsFlow = tipSearchResultsFlow;
        this.onValueChange = onValueChange;
        this.onBackClicked = onBackClicked;
        this.onClearClicked = onClearClicked;
        this.onHelpTipClicked = onHelpTipClicked;
    }

    public final int hashCode() {
        // Chains the field hashes, starting from searchTextFlow.hashCode() * 31 and passing the
        // multiplier 31 into each helper step, then adds onHelpTipClicked's hash last. Every field
        // takes part, matching the fields that equals compares.
        return this.onHelpTipClicked.hashCode() + ColumnScope$_CC.m(this.onClearClicked, ColumnScope$_CC.m(this.onBackClicked, ColumnScope$_CC.m(this.onValueChange, Events$$ExternalSynthetic$IA0.m(this.tipSearchResultsFlow, this.searchTextFlow.hashCode() * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HelpSearchUiState(searchTextFlow=");
        sb.append(this.searchTextFlow);
        sb.append(", tipSearchResultsFlow=");
        sb.append(this.tipSearchResultsFlow);
        sb.append(", onValueChange=");
        sb.append(this.onValueChange);
        sb.append(", onBackClicked=");
        sb.append(this.onBackClicked);
        sb.append(", onClearClicked=");
        sb.append(this.onClearClicked);
        sb.append(", onHelpTipClicked=");
        // Hands the builder, the last field and the closing parenthesis to a helper, and returns
        // that helper's String result.
        return Events$$ExternalSynthetic$IA0.m(sb, this.onHelpTipClicked, ")");
    }

    public final boolean equals(Object other) {
        // An identity match skips the six field comparisons.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HelpSearchUiState)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false. For the
        // four function fields, equality is whatever those objects' own classes define, so two
        // states built from separate callback instances can compare unequal.
        HelpSearchUiState helpSearchUiState = (HelpSearchUiState) other;
        StateFlow<?> stateFlow = helpSearchUiState.searchTextFlow;
        if (!LazyKt__LazyKt.areEqual(this.searchTextFlow, stateFlow)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.tipSearchResultsFlow, helpSearchUiState.tipSearchResultsFlow)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.onValueChange, helpSearchUiState.onValueChange)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.onBackClicked, helpSearchUiState.onBackClicked)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.onClearClicked, helpSearchUiState.onClearClicked)) {
            return false;
        }
        if (!LazyKt__LazyKt.areEqual(this.onHelpTipClicked, helpSearchUiState.onHelpTipClicked)) {
            return false;
        }
        return true;
    }
}
