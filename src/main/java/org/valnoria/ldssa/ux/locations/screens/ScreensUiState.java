/*
 * Bundles the state flows and user-action callbacks of the screens list into one immutable value.
 * Three flows carry the dialog state, the list of ScreenViewData and a scroll position; seven
 * function fields receive clicks and edits along with the task and screen ids involved. Equality,
 * hashing and toString all cover all ten fields, so two instances match only when each flow and
 * each callback matches its counterpart.
 */
package org.valnoria.ldssa.ux.locations.screens;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData;
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId;
import org.valnoria.ldssa.shared.model.domain.ScreenId;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;


public final class ScreensUiState {

    /**
     * Mutable, unlike the other two flows, so whoever holds this state can open or clear a dialog
     * by setting its value.
     */
    public final MutableStateFlow<DialogUiState<?>> dialogUiStateFlow;

    /**
     * Read-only here; the owner of the backing flow decides when the list changes.
     */
    public final StateFlow<List<ScreenViewData>> screensListFlow;

    public final StateFlow<Integer> scrollPositionFlow;

    public final Function0<Unit> onNewScreenClick;

    /**
     * Takes the task id first and the screen id second.
     */
    public final Function2<AndroidTaskId, ScreenId, Unit> onScreenClick;

    public final Function2<AndroidTaskId, ScreenId, Unit> onCloseScreenClick;

    public final Function1<ScreenId, Unit> onDuplicateScreenClick;

    /**
     * Its order is ScreenId then AndroidTaskId, the reverse of onScreenClick and
     * onCloseScreenClick.
     */
    public final Function2<ScreenId, AndroidTaskId, Unit> removeAllScreens;

    /**
     * Receives the screen's id and the new name.
     */
    public final Function2<ScreenId, String, Unit> onRenameScreenClick;

    /**
     * Receives the whole list in its new order rather than a single move.
     */
    public final Function1<List<ScreenViewData>, Unit> saveScreensOrder;

    /**
     * Two parameters each share the types Function2 and
     * Function1. Swapping either pair still compiles, so
     * the argument order alone decides which callback does what.
     */
    public ScreensUiState(MutableStateFlow dialogUiStateFlow, StateFlow screensListFlow, StateFlow scrollPositionFlow, Function0 onNewScreenClick, Function2 onScreenClick, Function2 onCloseScreenClick, Function1 onDuplicateScreenClick, Function2 removeAllScreens, Function2 onRenameScreenClick, Function1 saveScreensOrder) {
        super();
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.screensListFlow = screensListFlow;
        this.scrollPositionFlow = scrollPositionFlow;
        this.onNewScreenClick = onNewScreenClick;
        this.onScreenClick = onScreenClick;
        this.onCloseScreenClick = onCloseScreenClick;
        this.onDuplicateScreenClick = onDuplicateScreenClick;
        this.removeAllScreens = removeAllScreens;
        this.onRenameScreenClick = onRenameScreenClick;
        this.saveScreensOrder = saveScreensOrder;
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        return "ScreensUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", screensListFlow=" + this.screensListFlow + ", scrollPositionFlow=" + this.scrollPositionFlow + ", onNewScreenClick=" + this.onNewScreenClick + ", onScreenClick=" + this.onScreenClick + ", onCloseScreenClick=" + this.onCloseScreenClick + ", onDuplicateScreenClick=" + this.onDuplicateScreenClick + ", removeAllScreens=" + this.removeAllScreens + ", onRenameScreenClick=" + this.onRenameScreenClick + ", saveScreensOrder=" + this.saveScreensOrder + ")";
    }

    /**
     * Returns a hash code value for the object.
     */
    @Override
    public final int hashCode() {
        // Folds each field's hash in declaration order, multiplying the running value by 31; for
        // two fields a and b that is a * 31 + b, and int overflow simply wraps. Any null field
        // makes this throw NullPointerException, since nothing in the constructor rejects null.
        return ((((((((this.dialogUiStateFlow.hashCode() * 31 + this.screensListFlow.hashCode()) * 31 + this.scrollPositionFlow.hashCode()) * 31 + this.onNewScreenClick.hashCode()) * 31 + this.onScreenClick.hashCode()) * 31 + this.onCloseScreenClick.hashCode()) * 31 + this.onDuplicateScreenClick.hashCode()) * 31 + this.removeAllScreens.hashCode()) * 31 + this.onRenameScreenClick.hashCode()) * 31 + this.saveScreensOrder.hashCode();
    }

    /**
     * Returns true if this object is the same as the obj argument.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so null is rejected here.
        if (!(other instanceof ScreensUiState)) return false;
        ScreensUiState state = (ScreensUiState) other;
        // Fields are compared in declaration order, stopping at the first mismatch; a callback
        // that does not override equals, such as a plain lambda, matches only the same instance.
        if (!this.dialogUiStateFlow.equals(state.dialogUiStateFlow)) return false;
        if (!this.screensListFlow.equals(state.screensListFlow)) return false;
        if (!this.scrollPositionFlow.equals(state.scrollPositionFlow)) return false;
        if (!this.onNewScreenClick.equals(state.onNewScreenClick)) return false;
        if (!this.onScreenClick.equals(state.onScreenClick)) return false;
        if (!this.onCloseScreenClick.equals(state.onCloseScreenClick)) return false;
        if (!this.onDuplicateScreenClick.equals(state.onDuplicateScreenClick)) return false;
        if (!this.removeAllScreens.equals(state.removeAllScreens)) return false;
        if (!this.onRenameScreenClick.equals(state.onRenameScreenClick)) return false;
        return this.saveScreensOrder.equals(state.saveScreensOrder);
    }
}
