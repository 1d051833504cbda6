/*
 * Immutable holder of what the select-custom-collection screen observes and calls: four state
 * flows and two click callbacks, all set once through the constructor. Equality, hashing and the
 * text form are built from all six fields in declaration order. Two states therefore match only
 * when every field matches by its own equals.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;


public final class SelectCustomCollectionUiState {
    public final StateFlow dialogUiStateFlow;
    public final StateFlow navBarInfoFlow;
    public final StateFlow customCollectionListFlow;
    public final StateFlow listModeFlow;
    /**
     * Raw Function2, so the types of the two arguments it receives are not fixed here.
     */
    public final Function2 onCustomCollectionClick;
    public final Function0 onNewCustomCollectionClick;

    /**
     * No null checks are made, yet equals and hashCode call methods on every field, so each
     * argument must be non-null.
     */
    public SelectCustomCollectionUiState(StateFlow dialogUiStateFlow, StateFlow navBarInfoFlow, StateFlow customCollectionListFlow, StateFlow listModeFlow, Function2 onCustomCollectionClick, Function0 onNewCustomCollectionClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.navBarInfoFlow = navBarInfoFlow;
        this.customCollectionListFlow = customCollectionListFlow;
        this.listModeFlow = listModeFlow;
        this.onCustomCollectionClick = onCustomCollectionClick;
        this.onNewCustomCollectionClick = onNewCustomCollectionClick;
    }

    public final boolean equals(Object other) {
        // The same reference returns true at once; an object of another type or any differing
        // field gives false.
        if (this != other) {
            if (other instanceof SelectCustomCollectionUiState) {
                SelectCustomCollectionUiState selectCustomCollectionUiState = (SelectCustomCollectionUiState) other;
                if (dialogUiStateFlow.equals(selectCustomCollectionUiState.dialogUiStateFlow) && navBarInfoFlow.equals(selectCustomCollectionUiState.navBarInfoFlow) && customCollectionListFlow.equals(selectCustomCollectionUiState.customCollectionListFlow) && listModeFlow.equals(selectCustomCollectionUiState.listModeFlow) && onCustomCollectionClick.equals(selectCustomCollectionUiState.onCustomCollectionClick) && onNewCustomCollectionClick.equals(selectCustomCollectionUiState.onNewCustomCollectionClick)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Folds the six field hashes as ((((a*31+b)*31+c)*31+d)*31+e)*31+f, with int overflow
        // wrapping around. For example, field hashes 1 through 6 give 30569571.
        int result = dialogUiStateFlow.hashCode();
        result = (result * 31) + navBarInfoFlow.hashCode();
        result = (result * 31) + customCollectionListFlow.hashCode();
        result = (result * 31) + listModeFlow.hashCode();
        result = (result * 31) + onCustomCollectionClick.hashCode();
        return (result * 31) + onNewCustomCollectionClick.hashCode();
    }

    public final String toString() {
        // Produces SelectCustomCollectionUiState(dialogUiStateFlow=..., ...,
        // onNewCustomCollectionClick=...), with each value given by its own toString.
        StringBuilder sb = new StringBuilder("SelectCustomCollectionUiState(dialogUiStateFlow=");
        sb.append(dialogUiStateFlow).append(", navBarInfoFlow=").append(navBarInfoFlow);
        sb.append(", customCollectionListFlow=").append(customCollectionListFlow);
        sb.append(", listModeFlow=").append(listModeFlow);
        sb.append(", onCustomCollectionClick=").append(onCustomCollectionClick);
        sb.append(", onNewCustomCollectionClick=").append(onNewCustomCollectionClick).append(")");
        return sb.toString();
    }
}
