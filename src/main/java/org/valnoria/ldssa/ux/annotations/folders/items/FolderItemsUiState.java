package org.valnoria.ldssa.ux.annotations.folders.items;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.valnoria.ldssa.ui.web.ContentWebView$$ExternalSyntheticLambda30;

/**
 * Immutable holder of the folder items screen's state flows and callbacks. Only dialogUiStateFlow
 * is typed StateFlowImpl; the other flows are ReadonlyStateFlow.
 */
public final class FolderItemsUiState {
    public final StateFlowImpl dialogUiStateFlow;
    public final ReadonlyStateFlow collapsedFlow;
    public final ReadonlyStateFlow toolbarTitleFlow;
    public final ReadonlyStateFlow appBarMenuItemsFlow;
    public final ReadonlyStateFlow allAnnotationPagingFlow;
    public final ReadonlyStateFlow contentDisplayOptionsSettingsFlow;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 getOverflowMenuItems;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onScrollPositionChanged;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onNoteClick;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onAnnotationClick;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onLinkContentClick;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onLinkButtonClick;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onTagChipClick;
    public final ContentWebView$$ExternalSyntheticLambda30 onRemoveTagClick;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onAddTagClick;
    public final FolderItemsScreenKt$$ExternalSyntheticLambda7 onFolderChipClick;
    public final FolderItemsViewModel$$ExternalSyntheticLambda1 onNewClick;

    /**
     * No argument may be null: equals, hashCode and toString call methods on every field without
     * checks.
     */
    public FolderItemsUiState(StateFlowImpl dialogUiStateFlow, ReadonlyStateFlow collapsedFlow, ReadonlyStateFlow toolbarTitleFlow, ReadonlyStateFlow appBarMenuItemsFlow, ReadonlyStateFlow allAnnotationPagingFlow, ReadonlyStateFlow contentDisplayOptionsSettingsFlow, FolderItemsScreenKt$$ExternalSyntheticLambda7 getOverflowMenuItems, FolderItemsScreenKt$$ExternalSyntheticLambda7 onScrollPositionChanged, FolderItemsScreenKt$$ExternalSyntheticLambda7 onNoteClick, FolderItemsScreenKt$$ExternalSyntheticLambda7 onAnnotationClick, FolderItemsScreenKt$$ExternalSyntheticLambda7 onLinkContentClick, FolderItemsScreenKt$$ExternalSyntheticLambda7 onLinkButtonClick, FolderItemsScreenKt$$ExternalSyntheticLambda7 onTagChipClick, ContentWebView$$ExternalSyntheticLambda30 onRemoveTagClick, FolderItemsScreenKt$$ExternalSyntheticLambda7 onAddTagClick, FolderItemsScreenKt$$ExternalSyntheticLambda7 onFolderChipClick, FolderItemsViewModel$$ExternalSyntheticLambda1 onNewClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.collapsedFlow = collapsedFlow;
        this.toolbarTitleFlow = toolbarTitleFlow;
        this.appBarMenuItemsFlow = appBarMenuItemsFlow;
        this.allAnnotationPagingFlow = allAnnotationPagingFlow;
        this.contentDisplayOptionsSettingsFlow = contentDisplayOptionsSettingsFlow;
        this.getOverflowMenuItems = getOverflowMenuItems;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onNoteClick = onNoteClick;
        this.onAnnotationClick = onAnnotationClick;
        this.onLinkContentClick = onLinkContentClick;
        this.onLinkButtonClick = onLinkButtonClick;
        this.onTagChipClick = onTagChipClick;
        this.onRemoveTagClick = onRemoveTagClick;
        this.onAddTagClick = onAddTagClick;
        this.onFolderChipClick = onFolderChipClick;
        this.onNewClick = onNewClick;
    }

    /**
     * Two states are equal only when all seventeen fields are equal by their own equals. Flows and
     * callbacks compare by their classes' equality, so separately built instances may differ.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderItemsUiState)) {
            return false;
        }
        FolderItemsUiState other = (FolderItemsUiState) obj;
        // The comparison stops at the first field that differs, in declaration order.
        return this.dialogUiStateFlow.equals(other.dialogUiStateFlow)
                && this.collapsedFlow.equals(other.collapsedFlow)
                && this.toolbarTitleFlow.equals(other.toolbarTitleFlow)
                && this.appBarMenuItemsFlow.equals(other.appBarMenuItemsFlow)
                && this.allAnnotationPagingFlow.equals(other.allAnnotationPagingFlow)
                && this.contentDisplayOptionsSettingsFlow.equals(other.contentDisplayOptionsSettingsFlow)
                && this.getOverflowMenuItems.equals(other.getOverflowMenuItems)
                && this.onScrollPositionChanged.equals(other.onScrollPositionChanged)
                && this.onNoteClick.equals(other.onNoteClick)
                && this.onAnnotationClick.equals(other.onAnnotationClick)
                && this.onLinkContentClick.equals(other.onLinkContentClick)
                && this.onLinkButtonClick.equals(other.onLinkButtonClick)
                && this.onTagChipClick.equals(other.onTagChipClick)
                && this.onRemoveTagClick.equals(other.onRemoveTagClick)
                && this.onAddTagClick.equals(other.onAddTagClick)
                && this.onFolderChipClick.equals(other.onFolderChipClick)
                && this.onNewClick.equals(other.onNewClick);
    }

    /**
     * Must stay in step with equals: a field added to or removed from one has to change in the
     * other. Otherwise equal states could land in different hash buckets.
     */
    public int hashCode() {
        // Each step is h*31 + next field's hash, and int overflow wraps. For example, hashes 3
        // then 4 give 3*31+4 = 97. Changing the field order changes every hash.
        int i = this.dialogUiStateFlow.hashCode();
        i = i * 31 + this.collapsedFlow.hashCode();
        i = i * 31 + this.toolbarTitleFlow.hashCode();
        i = i * 31 + this.appBarMenuItemsFlow.hashCode();
        i = i * 31 + this.allAnnotationPagingFlow.hashCode();
        i = i * 31 + this.contentDisplayOptionsSettingsFlow.hashCode();
        i = i * 31 + this.getOverflowMenuItems.hashCode();
        i = i * 31 + this.onScrollPositionChanged.hashCode();
        i = i * 31 + this.onNoteClick.hashCode();
        i = i * 31 + this.onAnnotationClick.hashCode();
        i = i * 31 + this.onLinkContentClick.hashCode();
        i = i * 31 + this.onLinkButtonClick.hashCode();
        i = i * 31 + this.onTagChipClick.hashCode();
        i = i * 31 + this.onRemoveTagClick.hashCode();
        i = i * 31 + this.onAddTagClick.hashCode();
        i = i * 31 + this.onFolderChipClick.hashCode();
        i = i * 31 + this.onNewClick.hashCode();
        return i;
    }

    /**
     * Prints every field as name=value in declaration order, using each field's own toString.
     */
    public String toString() {
        return
                "FolderItemsUiState(dialogUiStateFlow=" +
                        this.dialogUiStateFlow +
                        ", collapsedFlow=" +
                        this.collapsedFlow +
                        ", toolbarTitleFlow=" +
                        this.toolbarTitleFlow +
                        ", appBarMenuItemsFlow=" +
                        this.appBarMenuItemsFlow +
                        ", allAnnotationPagingFlow=" +
                        this.allAnnotationPagingFlow +
                        ", contentDisplayOptionsSettingsFlow=" +
                        this.contentDisplayOptionsSettingsFlow +
                        ", getOverflowMenuItems=" +
                        this.getOverflowMenuItems +
                        ", onScrollPositionChanged=" +
                        this.onScrollPositionChanged +
                        ", onNoteClick=" +
                        this.onNoteClick +
                        ", onAnnotationClick=" +
                        this.onAnnotationClick +
                        ", onLinkContentClick=" +
                        this.onLinkContentClick +
                        ", onLinkButtonClick=" +
                        this.onLinkButtonClick +
                        ", onTagChipClick=" +
                        this.onTagChipClick +
                        ", onRemoveTagClick=" +
                        this.onRemoveTagClick +
                        ", onAddTagClick=" +
                        this.onAddTagClick +
                        ", onFolderChipClick=" +
                        this.onFolderChipClick +
                        ", onNewClick=" +
                        this.onNewClick +
                        ")";
    }

}
