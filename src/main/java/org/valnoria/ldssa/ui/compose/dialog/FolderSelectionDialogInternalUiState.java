/*
 * Groups what a folder-selection dialog works from: three StateFlows and four callbacks. The flows
 * give the current filter text, sort type and folder list. The callbacks set the filter, create a
 * folder, change the sort type and pick a folder. The class only holds these references and
 * neither collects the flows nor calls the callbacks; equals, hashCode and toString treat all
 * seven fields as its value.
 */
package org.valnoria.ldssa.ui.compose.dialog;

import androidx.compose.animation.core.Animation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem;
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType;

public final class FolderSelectionDialogInternalUiState {
    public final StateFlow<String> filterTextFlow;
    public final StateFlow<FolderSortType> folderSortTypeFlow;
    public final StateFlow<List<FolderViewItem>> folderListFlow;
    public final Function1<String, Unit> setFilterText;
    public final Function1<String, Unit> onCreateFolderClick;
    public final Function1<FolderSortType, Unit> onSortTypeChange;
    public final Function1<FolderViewItem, Unit> onFolderClick;

    /**
     * Every argument is stored as given, without checks. equals and hashCode call methods on each
     * field, so none may be null once those are used.
     */
    public FolderSelectionDialogInternalUiState(StateFlow<String> filterTextFlow, StateFlow<FolderSortType> folderSortTypeFlow, StateFlow<List<FolderViewItem>> folderListFlow, Function1<String, Unit> setFilterText, Function1<String, Unit> onCreateFolderClick, Function1<FolderSortType, Unit> onSortTypeChange, Function1<FolderViewItem, Unit> onFolderClick) {
        this.filterTextFlow = filterTextFlow;
        this.folderSortTypeFlow = folderSortTypeFlow;
        this.folderListFlow = folderListFlow;
        this.setFilterText = setFilterText;
        this.onCreateFolderClick = onCreateFolderClick;
        this.onSortTypeChange = onSortTypeChange;
        this.onFolderClick = onFolderClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderSelectionDialogInternalUiState)) {
            return false;
        }
        FolderSelectionDialogInternalUiState folderSelectionDialogInternalUiState = (FolderSelectionDialogInternalUiState) obj;
        // Fields are compared in declaration order, each with its own equals, and the && chain
        // stops at the first mismatch.
        if (this.filterTextFlow.equals(folderSelectionDialogInternalUiState.filterTextFlow) && this.folderSortTypeFlow.equals(folderSelectionDialogInternalUiState.folderSortTypeFlow) && this.folderListFlow.equals(folderSelectionDialogInternalUiState.folderListFlow) && this.setFilterText.equals(folderSelectionDialogInternalUiState.setFilterText) && this.onCreateFolderClick.equals(folderSelectionDialogInternalUiState.onCreateFolderClick) && this.onSortTypeChange.equals(folderSelectionDialogInternalUiState.onSortTypeChange) && this.onFolderClick.equals(folderSelectionDialogInternalUiState.onFolderClick)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Read it from the inside out. The hash of filterTextFlow is the seed, then Animation.m is
        // applied with folderSortTypeFlow and then with folderListFlow. After that, setFilterText,
        // onCreateFolderClick, onSortTypeChange and onFolderClick are each added after the running
        // value is multiplied by 31, so all seven fields that equals compares feed the result.
        return this.onFolderClick.hashCode() + ((this.onSortTypeChange.hashCode() + ((this.onCreateFolderClick.hashCode() + ((this.setFilterText.hashCode() + Animation.m(this.folderListFlow, Animation.m(this.folderSortTypeFlow, this.filterTextFlow.hashCode() * 31, 31), 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, each written through StringBuilder.append, so a
        // null field would print as null.
        StringBuilder sb = new StringBuilder("FolderSelectionDialogInternalUiState(filterTextFlow=");
        sb.append(this.filterTextFlow);
        sb.append(", folderSortTypeFlow=");
        sb.append(this.folderSortTypeFlow);
        sb.append(", folderListFlow=");
        sb.append(this.folderListFlow);
        sb.append(", setFilterText=");
        sb.append(this.setFilterText);
        sb.append(", onCreateFolderClick=");
        sb.append(this.onCreateFolderClick);
        sb.append(", onSortTypeChange=");
        sb.append(this.onSortTypeChange);
        sb.append(", onFolderClick=");
        sb.append(this.onFolderClick);
        sb.append(")");
        return sb.toString();
    }
}
