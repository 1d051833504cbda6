/*
 * Bundles what the app-details screen needs: a flow of grouped detail items, a status-text flow, a
 * writable dialog-state flow and two click callbacks. The screen reads the flows and calls the
 * callbacks. equals, hashCode and toString cover all five fields.
 */
package org.valnoria.ldssa.ux.about.appdetails;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState;

public final class AppDetailsUiState {
    /**
     * Detail items grouped under string keys, with each key mapping to a list of items.
     */
    public final StateFlow<Map<String, List<GetAppDetailsUiStateUseCase.AppDetailItem>>> appDetailsMapFlow;
    /**
     * Called with the item the user tapped.
     */
    public final Function1<GetAppDetailsUiStateUseCase.AppDetailItem, Unit> onCatalogItemClick;
    /**
     * Takes no argument; invoked when the user asks to rebuild the offline search index.
     */
    public final Function0<Unit> onRecreateOfflineSearchIndexClick;
    /**
     * Mutable, unlike the other flows, so whoever holds this state can set the dialog state
     * directly.
     */
    public final MutableStateFlow<InputDialogUiState> dialogUiStateFlow;
    /**
     * Secondary text describing the rebuild status, shown alongside the recreate action.
     */
    public final StateFlow<String> recreateSearchStatusSecondaryTextFlow;

    /**
     * Parameter order differs from field order: the dialog flow comes first and the two callbacks
     * last, so positional calls must follow this signature.
     */
    public AppDetailsUiState(MutableStateFlow<InputDialogUiState> dialogUiStateFlow, StateFlow<String> recreateSearchStatusSecondaryTextFlow, StateFlow<Map<String, List<GetAppDetailsUiStateUseCase.AppDetailItem>>> appDetailsMapFlow, Function1<GetAppDetailsUiStateUseCase.AppDetailItem, Unit> onCatalogItemClick, Function0<Unit> onRecreateOfflineSearchIndexClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.recreateSearchStatusSecondaryTextFlow = recreateSearchStatusSecondaryTextFlow;
        this.appDetailsMapFlow = appDetailsMapFlow;
        this.onCatalogItemClick = onCatalogItemClick;
        this.onRecreateOfflineSearchIndexClick = onRecreateOfflineSearchIndexClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppDetailsUiState) {
            AppDetailsUiState appDetailsUiState = (AppDetailsUiState) obj;
            // All five fields must be equal; flows and callbacks are compared as objects through
            // their own equals, not by the values the flows hold.
            if (this.dialogUiStateFlow.equals(appDetailsUiState.dialogUiStateFlow) && this.recreateSearchStatusSecondaryTextFlow.equals(appDetailsUiState.recreateSearchStatusSecondaryTextFlow) && this.appDetailsMapFlow.equals(appDetailsUiState.appDetailsMapFlow) && this.onCatalogItemClick.equals(appDetailsUiState.onCatalogItemClick) && this.onRecreateOfflineSearchIndexClick.equals(appDetailsUiState.onRecreateOfflineSearchIndexClick)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The outer steps take onCatalogItemClick's hash plus the value built from the three
        // flows, multiply by 31 and add onRecreateOfflineSearchIndexClick's hash; the flows enter,
        // dialog first, through Animation.m.
        return this.onRecreateOfflineSearchIndexClick.hashCode() + ((this.onCatalogItemClick.hashCode() + Animation.m(this.appDetailsMapFlow, Animation.m(this.recreateSearchStatusSecondaryTextFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AppDetailsUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", recreateSearchStatusSecondaryTextFlow=" + this.recreateSearchStatusSecondaryTextFlow + ", appDetailsMapFlow=" + this.appDetailsMapFlow + ", onCatalogItemClick=" + this.onCatalogItemClick + ", onRecreateOfflineSearchIndexClick=" + this.onRecreateOfflineSearchIndexClick + ')';
    }
}
