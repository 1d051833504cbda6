/*
 * Bundles the continue-reading card's state flow with four callbacks into an immutable value whose
 * equality, hash and text form cover all five fields. Fields are set once in the constructor and
 * never reassigned, and equals, hashCode and toString read them in the same order.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;


public final class ContinueReadingCardUiState {
    public final StateFlow continueReadingFlow;
    public final Function1 onItemClick;
    public final Function0<Unit> onSelectContinueReadingItemCount;
    public final Function0<Unit> onShowHistoryClick;
    public final Function0<Unit> onHideClick;

    /**
     * Fields are stored without null checks, yet equals and hashCode call methods on each one, so
     * every argument must be non-null or those methods throw NullPointerException.
     */
    public ContinueReadingCardUiState(StateFlow continueReadingFlow, Function1 onItemClick, Function0<Unit> onSelectContinueReadingItemCount, Function0<Unit> onShowHistoryClick, Function0<Unit> onHideClick) {
        this.continueReadingFlow = continueReadingFlow;
        this.onItemClick = onItemClick;
        this.onSelectContinueReadingItemCount = onSelectContinueReadingItemCount;
        this.onShowHistoryClick = onShowHistoryClick;
        this.onHideClick = onHideClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueReadingCardUiState)) {
            return false;
        }
        ContinueReadingCardUiState continueReadingCardUiState = (ContinueReadingCardUiState) obj;
        // Delegates to each field's own equals, so whether two states match depends on how the
        // flow and callback objects define equality.
        return this.continueReadingFlow.equals(continueReadingCardUiState.continueReadingFlow) && this.onItemClick.equals(continueReadingCardUiState.onItemClick) && this.onSelectContinueReadingItemCount.equals(continueReadingCardUiState.onSelectContinueReadingItemCount) && this.onShowHistoryClick.equals(continueReadingCardUiState.onShowHistoryClick) && this.onHideClick.equals(continueReadingCardUiState.onHideClick);
    }

    public final int hashCode() {
        // Folds hashes in field order as ((((flow*31+item)*31+select)*31+show)*31+hide); with
        // hashes 1,2,3,4,5 the steps give 33, 1026, 31810, then 986115, and large values wrap
        // silently in int arithmetic.
        return this.onHideClick.hashCode() + ((this.onShowHistoryClick.hashCode() + ((this.onSelectContinueReadingItemCount.hashCode() + ((this.onItemClick.hashCode() + (this.continueReadingFlow.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ContinueReadingCardUiState(continueReadingFlow=" + this.continueReadingFlow + ", onItemClick=" + this.onItemClick + ", onSelectContinueReadingItemCount=" + this.onSelectContinueReadingItemCount + ", onShowHistoryClick=" + this.onShowHistoryClick + ", onHideClick=" + this.onHideClick + ")";
    }
}
