/*
 * Bundles the folders screen's observable state and its event callbacks into one immutable value.
 * Seven StateFlow fields carry what to show, and nine Kotlin function fields carry user actions
 * back to whoever built the state. The constructor only stores references. equals, hashCode and
 * toString use all sixteen fields in declaration order. Every argument must be non-null, because
 * equals and hashCode call a method on each field.
 */
package org.valnoria.ldssa.ux.annotations.folders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem;
import org.valnoria.ldssa.shared.model.domain.FolderId;
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;

public final class FoldersUiState {
    /**
     * Each StateFlow always holds a current value, so a new collector gets the latest item list,
     * dialog state and so on at once; the holder exposes them read-only.
     */
    public final StateFlow<List<AppBarMenuItem>> appBarMenuItemsFlow;
    /**
     * The wildcard lets this one flow carry a DialogUiState of any type parameter, so different
     * dialog kinds share it.
     */
    public final StateFlow<DialogUiState<?>> dialogUiStateFlow;
    public final StateFlow<Boolean> refreshingFlow;
    public final StateFlow<String> filterTextFlow;
    public final StateFlow<FolderSortType> folderSortTypeFlow;
    public final StateFlow<List<FolderViewItem>> foldersListFlow;
    public final StateFlow<Integer> selectedFolderIdsCountFlow;
    /**
     * The nine function fields all return Unit, so calling one gives the caller nothing to use;
     * any effect can only be seen outside the call, for example through the flows above.
     */
    public final Function0<Unit> refresh;
    public final Function1<String, Unit> setFilterText;
    public final Function1<FolderSortType, Unit> onSortTypeChanged;
    /**
     * This is the only two-argument callback here: it receives the item together with a Boolean.
     */
    public final Function2<FolderViewItem, Boolean, Unit> onFolderItemCheck;
    /**
     * It takes only a FolderId, unlike the rename and delete callbacks, which take the whole
     * FolderViewItem.
     */
    public final Function1<FolderId, Unit> onFolderItemClick;
    public final Function0<Unit> onNewClick;
    public final Function1<FolderViewItem, Unit> onRenameClick;
    public final Function1<FolderViewItem, Unit> onDeleteClick;
    public final Function0<Unit> onClearSelected;

    public FoldersUiState(StateFlow<List<AppBarMenuItem>> appBarMenuItemsFlow, StateFlow<DialogUiState<?>> dialogUiStateFlow, StateFlow<Boolean> refreshingFlow, StateFlow<String> filterTextFlow, StateFlow<FolderSortType> folderSortTypeFlow, StateFlow<List<FolderViewItem>> foldersListFlow, StateFlow<Integer> selectedFolderIdsCountFlow, Function0<Unit> refresh, Function1<String, Unit> setFilterText, Function1<FolderSortType, Unit> onSortTypeChanged, Function2<FolderViewItem, Boolean, Unit> onFolderItemCheck, Function1<FolderId, Unit> onFolderItemClick, Function0<Unit> onNewClick, Function1<FolderViewItem, Unit> onRenameClick, Function1<FolderViewItem, Unit> onDeleteClick, Function0<Unit> onClearSelected) {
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
     * The same instance short-circuits to true, and null or any other type returns false because
     * instanceof is false for both.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoldersUiState)) {
            return false;
        }
        FoldersUiState other = (FoldersUiState) obj;
        // Fields are compared with && in declaration order, stopping at the first mismatch. The
        // result depends on each flow's and function's own equals, so states built from different
        // function objects can be unequal even if they behave alike.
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

    public int hashCode() {
        // A 31-based polynomial runs over the same sixteen fields that equals compares, so equal
        // states hash alike.
        int i = this.appBarMenuItemsFlow.hashCode();
        // For example, first hashes of 1 and 2 give i = 1 * 31 + 2 = 33; int overflow simply
        // wraps, which hashing tolerates.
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

    public String toString() {
        // No flow is collected here; the text is whatever each field object's own toString
        // returns, joined in declaration order.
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
