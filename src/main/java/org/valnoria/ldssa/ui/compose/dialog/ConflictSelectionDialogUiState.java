package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.ui.Modifier$_CC;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelLambda2;
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelLambda35;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;

/**
 * Dialog state for choosing among conflicting items; equality covers only title, listItems and
 * onDismissRequest.
 */
public final class ConflictSelectionDialogUiState implements DialogUiState {
    public final ContentViewerViewModelLambda35 title;
    public final List listItems;
    public final Function0 onDismissRequest;

    /**
     * onDismissRequest is accepted as a specific lambda type but stored as Function0.
     */
    public ConflictSelectionDialogUiState(ContentViewerViewModelLambda35 title, List listItems, ContentViewerViewModelLambda2 onDismissRequest) {
        this.title = title;
        this.listItems = listItems;
        this.onDismissRequest = onDismissRequest;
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
        // All three fields must be non-null; a null would throw here rather than compare unequal.
        if (this.title.equals(conflictSelectionDialogUiState.title) && this.listItems.equals(conflictSelectionDialogUiState.listItems) && this.onDismissRequest.equals(conflictSelectionDialogUiState.onDismissRequest)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the same three fields that equals compares, so equal states produce equal hashes.
        int m = Modifier$_CC.m(this.title.hashCode() * 31, 923521, this.listItems);
        return this.onDismissRequest.hashCode() + m;
    }

    @Override
    public final String toString() {
        // testTag, onConfirm and onDismiss always print as null because this class stores none of
        // them.
        return "ConflictSelectionDialogUiState(title=" + this.title + ", listItems=" + this.listItems + ", testTag=null, onConfirm=null, onDismiss=null, onDismissRequest=" + this.onDismissRequest + ")";
    }
}
