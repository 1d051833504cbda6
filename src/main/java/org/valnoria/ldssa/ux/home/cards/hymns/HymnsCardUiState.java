/*
 * Immutable holder for the hymns card: two state flows and a click callback, set once in the
 * constructor.
 */
package org.valnoria.ldssa.ux.home.cards.hymns;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class HymnsCardUiState {
    public final StateFlow hymnsInfoFlow;
    public final StateFlow hymnsOverflowMenuItemsFlow;
    public final Function1 onClicked;

    public HymnsCardUiState(StateFlow hymnsInfoFlow, StateFlow hymnsOverflowMenuItemsFlow, Function1 onClicked) {
        // Only the info flow is null-checked and throws on null; the other two arguments are
        // stored as given.
        Intrinsics.checkNotNullParameter(hymnsInfoFlow, "hymnsInfoFlow");
        this.hymnsInfoFlow = hymnsInfoFlow;
        this.hymnsOverflowMenuItemsFlow = hymnsOverflowMenuItemsFlow;
        this.onClicked = onClicked;
    }
}
