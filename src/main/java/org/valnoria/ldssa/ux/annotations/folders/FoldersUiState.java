package org.valnoria.ldssa.ux.annotations.folders;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import org.valnoria.ldssa.ui.web.ContentWebView$$ExternalSyntheticLambda30;

/**
 * Immutable holder of the folder screen's state flows and callbacks, built once and handed to the
 * UI.
 */
public final class FoldersUiState {
    public final ReadonlyStateFlow appBarMenuItemsFlow;
    public final ReadonlyStateFlow dialogUiStateFlow;
    public final ReadonlyStateFlow refreshingFlow;
    public final ReadonlyStateFlow filterTextFlow;
    public final ReadonlyStateFlow folderSortTypeFlow;
    public final ReadonlyStateFlow foldersListFlow;
    public final ReadonlyStateFlow selectedFolderIdsCountFlow;
    public final FoldersViewModel$$ExternalSyntheticLambda0 refresh;
    public final FoldersScreenKt$$ExternalSyntheticLambda15 setFilterText;
    public final FoldersScreenKt$$ExternalSyntheticLambda15 onSortTypeChanged;
    public final ContentWebView$$ExternalSyntheticLambda30 onFolderItemCheck;
    public final FoldersScreenKt$$ExternalSyntheticLambda15 onFolderItemClick;
    public final FoldersViewModel$$ExternalSyntheticLambda0 onNewClick;
    public final FoldersScreenKt$$ExternalSyntheticLambda15 onRenameClick;
    public final FoldersScreenKt$$ExternalSyntheticLambda15 onDeleteClick;
    public final FoldersViewModel$$ExternalSyntheticLambda0 onClearSelected;

    /**
     * No argument may be null: equals, hashCode and toString call methods on every field without
     * checks.
     */
    public FoldersUiState(ReadonlyStateFlow appBarMenuItemsFlow, ReadonlyStateFlow dialogUiStateFlow, ReadonlyStateFlow refreshingFlow, ReadonlyStateFlow filterTextFlow, ReadonlyStateFlow folderSortTypeFlow, ReadonlyStateFlow foldersListFlow, ReadonlyStateFlow selectedFolderIdsCountFlow, FoldersViewModel$$ExternalSyntheticLambda0 refresh, FoldersScreenKt$$ExternalSyntheticLambda15 setFilterText, FoldersScreenKt$$ExternalSyntheticLambda15 onSortTypeChanged, ContentWebView$$ExternalSyntheticLambda30 onFolderItemCheck, FoldersScreenKt$$ExternalSyntheticLambda15 onFolderItemClick, FoldersViewModel$$ExternalSyntheticLambda0 onNewClick, FoldersScreenKt$$ExternalSyntheticLambda15 onRenameClick, FoldersScreenKt$$ExternalSyntheticLambda15 onDeleteClick, FoldersViewModel$$ExternalSyntheticLambda0 onClearSelected) {
        this.appBarMenuItemsFlow = appBarMenuItemsFlow;
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.refreshingFlow = refreshingFlow;
        this.filterTextFlow = filterTextFlow;
        this.folderSortTypeFlow = folderSortTypeFlow;
        this.foldersListFlow = foldersListFlow;
        this.selectedFolderIdsCountFlow = selectedFolderIdsCountFlow;
        this.refresh = refresh;
        this.setFilterText = setFilterText;
        this.onSortTypeChanged = onSortTypeChanged;
        this.onFolderItemCheck = onFolderItemCheck;
        this.onFolderItemClick = onFolderItemClick;
        this.onNewClick = onNewClick;
        this.onRenameClick = onRenameClick;
        this.onDeleteClick = onDeleteClick;
        this.onClearSelected = onClearSelected;
    }

    /**
     * Two states are equal only when all sixteen fields are equal, each by its own type's equals.
     * For the flows and callbacks, that equality comes from their classes, so separately built
     * instances may compare unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoldersUiState)) {
            return false;
        }
        FoldersUiState other = (FoldersUiState) obj;
        // The comparison stops at the first field that differs, in declaration order.
        return this.appBarMenuItemsFlow.equals(other.appBarMenuItemsFlow)
                && this.dialogUiStateFlow.equals(other.dialogUiStateFlow)
                && this.refreshingFlow.equals(other.refreshingFlow)
                && this.filterTextFlow.equals(other.filterTextFlow)
                && this.folderSortTypeFlow.equals(other.folderSortTypeFlow)
                && this.foldersListFlow.equals(other.foldersListFlow)
                && this.selectedFolderIdsCountFlow.equals(other.selectedFolderIdsCountFlow)
                && this.refresh.equals(other.refresh)
                && this.setFilterText.equals(other.setFilterText)
                && this.onSortTypeChanged.equals(other.onSortTypeChanged)
                && this.onFolderItemCheck.equals(other.onFolderItemCheck)
                && this.onFolderItemClick.equals(other.onFolderItemClick)
                && this.onNewClick.equals(other.onNewClick)
                && this.onRenameClick.equals(other.onRenameClick)
                && this.onDeleteClick.equals(other.onDeleteClick)
                && this.onClearSelected.equals(other.onClearSelected);
    }

    /**
     * Must match equals: a field added to or removed from one has to change in the other, or equal
     * states could hash differently.
     */
    public int hashCode() {
        // Each step is h*31 + next field's hash, and int overflow wraps silently. For example,
        // hashes 1 then 2 give 1*31+2 = 33. Reordering the fields changes the result.
        int i = this.appBarMenuItemsFlow.hashCode();
        i = i * 31 + this.dialogUiStateFlow.hashCode();
        i = i * 31 + this.refreshingFlow.hashCode();
        i = i * 31 + this.filterTextFlow.hashCode();
        i = i * 31 + this.folderSortTypeFlow.hashCode();
        i = i * 31 + this.foldersListFlow.hashCode();
        i = i * 31 + this.selectedFolderIdsCountFlow.hashCode();
        i = i * 31 + this.refresh.hashCode();
        i = i * 31 + this.setFilterText.hashCode();
        i = i * 31 + this.onSortTypeChanged.hashCode();
        i = i * 31 + this.onFolderItemCheck.hashCode();
        i = i * 31 + this.onFolderItemClick.hashCode();
        i = i * 31 + this.onNewClick.hashCode();
        i = i * 31 + this.onRenameClick.hashCode();
        i = i * 31 + this.onDeleteClick.hashCode();
        i = i * 31 + this.onClearSelected.hashCode();
        return i;
    }

    /**
     * Lists every field as name=value in declaration order; the values come from each field's own
     * toString.
     */
    public String toString() {
        return "FoldersUiState(appBarMenuItemsFlow=" +
                this.appBarMenuItemsFlow +
                ", dialogUiStateFlow=" +
                this.dialogUiStateFlow +
                ", refreshingFlow=" +
                this.refreshingFlow +
                ", filterTextFlow=" +
                this.filterTextFlow +
                ", folderSortTypeFlow=" +
                this.folderSortTypeFlow +
                ", foldersListFlow=" +
                this.foldersListFlow +
                ", selectedFolderIdsCountFlow=" +
                this.selectedFolderIdsCountFlow +
                ", refresh=" +
                this.refresh +
                ", setFilterText=" +
                this.setFilterText +
                ", onSortTypeChanged=" +
                this.onSortTypeChanged +
                ", onFolderItemCheck=" +
                this.onFolderItemCheck +
                ", onFolderItemClick=" +
                this.onFolderItemClick +
                ", onNewClick=" +
                this.onNewClick +
                ", onRenameClick=" +
                this.onRenameClick +
                ", onDeleteClick=" +
                this.onDeleteClick +
                ", onClearSelected=" +
                this.onClearSelected + ")";
    }
}
