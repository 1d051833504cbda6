/*
 * Carries the state of a conflict-selection dialog through the DialogUiState interface: a
 * composable title lambda, a list of items and a dismiss-request callback. Only
 * getOnDismissRequest returns a stored value, while the test tag, confirm and dismiss getters
 * return null. equals, hashCode and toString are built on the three stored fields.
 */
package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.ui.Modifier$_CC;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;

public final class ConflictSelectionDialogUiState implements DialogUiState {
    public final Function2<Composer, Integer, String> title;
    public final List listItems;
    public final Function0<Unit> onDismissRequest;

    /**
     * title is the compiled form of a composable lambda giving the title text.
     */
    public ConflictSelectionDialogUiState(Function2<Composer, Integer, String> title, List listItems, Function0<Unit> onDismissRequest) {
        // None of the three arguments is checked. equals and hashCode call methods on each field,
        // so a null argument makes them throw NullPointerException.
        this.title = title;
        this.listItems = listItems;
        this.onDismissRequest = onDismissRequest;
    }

    // The dialog has no confirm or dismiss button and no test tag.
    @Override
    public String getTestTag() {
        return null;
    }

    @Override
    public Function1 getOnConfirm() {
        return null;
    }

    @Override
    public Function0<Unit> getOnDismiss() {
        return null;
    }

    @Override
    public Function0<Unit> getOnDismissRequest() {
        return this.onDismissRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConflictSelectionDialogUiState)) {
            return false;
        }
        ConflictSelectionDialogUiState conflictSelectionDialogUiState = (ConflictSelectionDialogUiState) obj;
        if (this.title.equals(conflictSelectionDialogUiState.title) && this.listItems.equals(conflictSelectionDialogUiState.listItems) && this.onDismissRequest.equals(conflictSelectionDialogUiState.onDismissRequest)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built only from title, listItems and onDismissRequest, the same fields equals compares,
        // so equal states hash alike; the null-returning getters add nothing.
        int m = Modifier$_CC.m(this.title.hashCode() * 31, 923521, this.listItems);
        return this.onDismissRequest.hashCode() + m;
    }

    @Override
    public final String toString() {
        // The null parts are fixed text here and are not read from the getters.
        return "ConflictSelectionDialogUiState(title=" + this.title + ", listItems=" + this.listItems + ", testTag=null, onConfirm=null, onDismiss=null, onDismissRequest=" + this.onDismissRequest + ")";
    }
}
