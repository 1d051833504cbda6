/*
 * Bundles what the custom collection screen observes and calls: two read-only data flows, a
 * mutable dialog-state flow, an event flow for results, and two click callbacks. It is a plain
 * value holder whose equals, hashCode and toString cover all six fields in constructor order.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;

public final class CatalogBrowserComposeCustomCollectionUiState {
    public final StateFlow customCollectionItemsFlow;
    public final MutableStateFlow dialogUiStateFlow;
    public final StateFlow listModeFlow;
    public final Function1 onCollectionItemClick;
    public final Function1 onItemSelected;
    public final MutableEventStateFlow resultFlow;

    /**
     * No null checks are made, yet equals and hashCode dereference every field, so each argument
     * must be non-null.
     */
    public CatalogBrowserComposeCustomCollectionUiState(StateFlow listModeFlow, MutableStateFlow dialogUiStateFlow, StateFlow customCollectionItemsFlow, MutableEventStateFlow resultFlow, Function1 onCollectionItemClick, Function1 onItemSelected) {
        this.listModeFlow = listModeFlow;
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.customCollectionItemsFlow = customCollectionItemsFlow;
        this.resultFlow = resultFlow;
        this.onCollectionItemClick = onCollectionItemClick;
        this.onItemSelected = onItemSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogBrowserComposeCustomCollectionUiState)) {
            return false;
        }
        CatalogBrowserComposeCustomCollectionUiState catalogBrowserComposeCustomCollectionUiState = (CatalogBrowserComposeCustomCollectionUiState) obj;
        // Equal only when all six fields are equal by their own equals; the && chain stops at the
        // first mismatch.
        return this.listModeFlow.equals(catalogBrowserComposeCustomCollectionUiState.listModeFlow) && this.dialogUiStateFlow.equals(catalogBrowserComposeCustomCollectionUiState.dialogUiStateFlow) && this.customCollectionItemsFlow.equals(catalogBrowserComposeCustomCollectionUiState.customCollectionItemsFlow) && this.resultFlow.equals(catalogBrowserComposeCustomCollectionUiState.resultFlow) && this.onCollectionItemClick.equals(catalogBrowserComposeCustomCollectionUiState.onCollectionItemClick) && this.onItemSelected.equals(catalogBrowserComposeCustomCollectionUiState.onItemSelected);
    }

    public final int hashCode() {
        // Computes ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6 over the fields in constructor order.
        // If every field hashed to 1, the result would be 29583456; larger values wrap on int
        // overflow.
        return this.onItemSelected.hashCode() + ((this.onCollectionItemClick.hashCode() + ((this.resultFlow.hashCode() + ((this.customCollectionItemsFlow.hashCode() + ((this.dialogUiStateFlow.hashCode() + (this.listModeFlow.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "CatalogBrowserComposeCustomCollectionUiState(listModeFlow=" + this.listModeFlow + ", dialogUiStateFlow=" + this.dialogUiStateFlow + ", customCollectionItemsFlow=" + this.customCollectionItemsFlow + ", resultFlow=" + this.resultFlow + ", onCollectionItemClick=" + this.onCollectionItemClick + ", onItemSelected=" + this.onItemSelected + ")";
    }
}
