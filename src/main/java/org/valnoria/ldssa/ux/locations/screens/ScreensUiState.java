package org.valnoria.ldssa.ux.locations.screens;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.valnoria.ldssa.auth.AccountUtilKt$$ExternalSyntheticLambda0;
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda6;
import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

/**
 * Holds the screens UI: state flows plus the callbacks for each action. Equality and hashing cover
 * all ten fields.
 */
public final class ScreensUiState {

    public final StateFlowImpl dialogUiStateFlow;

    public final ReadonlyStateFlow screensListFlow;

    public final ReadonlyStateFlow scrollPositionFlow;

    public final GetHomeUiStateUseCase$$ExternalSyntheticLambda6 onNewScreenClick;

    public final AccountUtilKt$$ExternalSyntheticLambda0 onScreenClick;

    public final GetScreensUiStateUseCase$$ExternalSyntheticLambda2 onCloseScreenClick;

    public final GetScreensUiStateUseCase$$ExternalSyntheticLambda3 onDuplicateScreenClick;

    public final GetScreensUiStateUseCase$$ExternalSyntheticLambda2 removeAllScreens;

    public final MainActivity$$ExternalSyntheticLambda7 onRenameScreenClick;

    public final GetScreensUiStateUseCase$$ExternalSyntheticLambda3 saveScreensOrder;

    /**
     * Two parameters each share the types GetScreensUiStateUseCase$$ExternalSyntheticLambda2 and
     * GetScreensUiStateUseCase$$ExternalSyntheticLambda3. Swapping either pair still compiles, so
     * the argument order alone decides which callback does what.
     */
    public ScreensUiState(StateFlowImpl dialogUiStateFlow, ReadonlyStateFlow screensListFlow, ReadonlyStateFlow scrollPositionFlow, GetHomeUiStateUseCase$$ExternalSyntheticLambda6 onNewScreenClick, AccountUtilKt$$ExternalSyntheticLambda0 onScreenClick, GetScreensUiStateUseCase$$ExternalSyntheticLambda2 onCloseScreenClick, GetScreensUiStateUseCase$$ExternalSyntheticLambda3 onDuplicateScreenClick, GetScreensUiStateUseCase$$ExternalSyntheticLambda2 removeAllScreens, MainActivity$$ExternalSyntheticLambda7 onRenameScreenClick, GetScreensUiStateUseCase$$ExternalSyntheticLambda3 saveScreensOrder) {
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
        // Fields are folded in declaration order with the multiplier 31, and int overflow wraps
        // silently. Every field is dereferenced without a null check, so a null constructor
        // argument makes this method and equals throw NullPointerException.
        return ((((((((this.dialogUiStateFlow.hashCode() * 31 + this.screensListFlow.hashCode()) * 31 + this.scrollPositionFlow.hashCode()) * 31 + this.onNewScreenClick.hashCode()) * 31 + this.onScreenClick.hashCode()) * 31 + this.onCloseScreenClick.hashCode()) * 31 + this.onDuplicateScreenClick.hashCode()) * 31 + this.removeAllScreens.hashCode()) * 31 + this.onRenameScreenClick.hashCode()) * 31 + this.saveScreensOrder.hashCode();
    }

    /**
     * Returns true if this object is the same as the obj argument.
     */
    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, and the check stops at the first mismatch.
        if (this == other) return true;
        if (!(other instanceof ScreensUiState)) return false;
        ScreensUiState state = (ScreensUiState) other;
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
