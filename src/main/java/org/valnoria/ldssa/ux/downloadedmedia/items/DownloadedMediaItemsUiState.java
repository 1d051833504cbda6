/*
 * Holds everything the downloaded media items screen observes and calls: state flows for the nav
 * bar, the app bar menu, the dialog and the item list, plus callbacks for item click and delete.
 * Equality, hashing and the text form cover all six fields.
 */
package org.valnoria.ldssa.ux.downloadedmedia.items;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.slf4j.Logger$_CC;

public final class DownloadedMediaItemsUiState {
    public final StateFlow appBarMenuItemsFlow;
    /**
     * dialogUiStateFlow and navBarInfoFlow are mutable, so holders of this state can push new
     * values into them.
     */
    public final MutableStateFlow dialogUiStateFlow;
    public final StateFlow downloadedMediaItemsFlow;
    public final Function1 onDeleteItemClick;
    public final Function1 onItemClick;
    public final MutableStateFlow navBarInfoFlow;

    /**
     * Arguments arrive in the order nav bar, app bar, dialog, items, click, delete, which differs
     * from the order the fields are declared in.
     */
    public DownloadedMediaItemsUiState(MutableStateFlow stateFlowImpl, StateFlow readonlyStateFlow, MutableStateFlow stateFlowImpl2, StateFlow readonlyStateFlow2, Function1 function1, Function1 function12) {
        this.navBarInfoFlow = stateFlowImpl;
        this.appBarMenuItemsFlow = readonlyStateFlow;
        this.dialogUiStateFlow = stateFlowImpl2;
        this.downloadedMediaItemsFlow = readonlyStateFlow2;
        this.onItemClick = function1;
        this.onDeleteItemClick = function12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedMediaItemsUiState)) {
            return false;
        }
        DownloadedMediaItemsUiState downloadedMediaItemsUiState = (DownloadedMediaItemsUiState) obj;
        // Each field is dereferenced here, so every field must be non-null. A mismatch in any
        // single field makes the two states unequal.
        if (!this.navBarInfoFlow.equals(downloadedMediaItemsUiState.navBarInfoFlow) || !this.appBarMenuItemsFlow.equals(downloadedMediaItemsUiState.appBarMenuItemsFlow) || !this.dialogUiStateFlow.equals(downloadedMediaItemsUiState.dialogUiStateFlow) || !this.downloadedMediaItemsFlow.equals(downloadedMediaItemsUiState.downloadedMediaItemsFlow) || !this.onItemClick.equals(downloadedMediaItemsUiState.onItemClick) || !this.onDeleteItemClick.equals(downloadedMediaItemsUiState.onDeleteItemClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six field hashes together with multiplier 31, starting from navBarInfoFlow, so
        // states that are equal under equals get equal hashes.
        return this.onDeleteItemClick.hashCode() + ((this.onItemClick.hashCode() + Animation.m(this.downloadedMediaItemsFlow, Animation.m(this.dialogUiStateFlow, Animation.m(this.appBarMenuItemsFlow, this.navBarInfoFlow.hashCode() * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // The output lists the fields in constructor order, in the form
        // DownloadedMediaItemsUiState(navBarInfoFlow=..., ..., onDeleteItemClick=...).
        StringBuilder m = Logger$_CC.m("DownloadedMediaItemsUiState(navBarInfoFlow=", this.navBarInfoFlow, ", appBarMenuItemsFlow=", this.appBarMenuItemsFlow, ", dialogUiStateFlow=");
        m.append(this.dialogUiStateFlow);
        m.append(", downloadedMediaItemsFlow=");
        m.append(this.downloadedMediaItemsFlow);
        m.append(", onItemClick=");
        m.append(this.onItemClick);
        m.append(", onDeleteItemClick=");
        m.append(this.onDeleteItemClick);
        m.append(")");
        return m.toString();
    }
}
