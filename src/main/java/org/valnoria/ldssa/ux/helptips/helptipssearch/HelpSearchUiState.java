/*
 * Immutable bundle of what the help search screen reads and calls. It holds two StateFlows, for
 * the query text and the tip results, and four callbacks, for typing, back, clear and picking a
 * tip. equals, hashCode and toString each cover all six fields, so instances act as plain values.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;


public final class HelpSearchUiState {
    public final Function1 onValueChange;
    public final Function0 onBackClick;
    public final Function0 onClearClick;
    public final Function1 onHelpTipClick;
    public final StateFlow searchTextFlow;
    public final StateFlow tipSearchResultsFlow;

    public HelpSearchUiState(StateFlow searchTextFlow, StateFlow tipSearchResultsFlow, Function1 onValueChange, Function0 onBackClick, Function0 onClearClick, Function1 onHelpTipClick) {
        this.searchTextFlow = searchTextFlow;
        this.tipSearchResultsFlow = tipSearchResultsFlow;
        this.onValueChange = onValueChange;
        this.onBackClick = onBackClick;
        this.onClearClick = onClearClick;
        this.onHelpTipClick = onHelpTipClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HelpSearchUiState)) {
            return false;
        }
        HelpSearchUiState helpSearchUiState = (HelpSearchUiState) other;
        // Each field is compared with its own equals and none is null-checked, so every field must
        // be non-null here. Whether two states with different callbacks match depends on how those
        // function objects define equality.
        return this.searchTextFlow.equals(helpSearchUiState.searchTextFlow) && this.tipSearchResultsFlow.equals(helpSearchUiState.tipSearchResultsFlow) && this.onValueChange.equals(helpSearchUiState.onValueChange) && this.onBackClick.equals(helpSearchUiState.onBackClick) && this.onClearClick.equals(helpSearchUiState.onClearClick) && this.onHelpTipClick.equals(helpSearchUiState.onHelpTipClick);
    }

    @Override
    public final int hashCode() {
        // Mixes the hashes with factor 31, starting from searchTextFlow and ending with
        // onHelpTipClick, which is added last without a multiplier; a null field throws here.
        return this.onHelpTipClick.hashCode() + ((this.onClearClick.hashCode() + ((this.onBackClick.hashCode() + ((this.onValueChange.hashCode() + Animation.m(this.tipSearchResultsFlow, this.searchTextFlow.hashCode() * 31, 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Output lists every field as name=value inside HelpSearchUiState(...); append prints a
        // null field as null rather than failing.
        StringBuilder sb = new StringBuilder("HelpSearchUiState(searchTextFlow=");
        sb.append(this.searchTextFlow);
        sb.append(", tipSearchResultsFlow=");
        sb.append(this.tipSearchResultsFlow);
        sb.append(", onValueChange=");
        sb.append(this.onValueChange);
        sb.append(", onBackClick=");
        sb.append(this.onBackClick);
        sb.append(", onClearClick=");
        sb.append(this.onClearClick);
        sb.append(", onHelpTipClick=");
        sb.append(this.onHelpTipClick);
        sb.append(")");
        return sb.toString();
    }
}
