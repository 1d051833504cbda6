package org.valnoria.ldssa.ux.annotations.folders.items;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.ui.web.ContentWebView$$ExternalSyntheticLambda30;

/**
 * Immutable holder of the folder items screen's state flows and callbacks. Only dialogUiStateFlow
 * is typed MutableStateFlow; the other flows are StateFlow.
 */
public final class FolderItemsUiState {
    public final MutableStateFlow dialogUiStateFlow;
    public final StateFlow collapsedFlow;
    public final StateFlow toolbarTitleFlow;
    public final StateFlow appBarMenuItemsFlow;
    public final StateFlow allAnnotationPagingFlow;
    public final StateFlow contentDisplayOptionsSettingsFlow;
    public final Function1 getOverflowMenuItems;
    public final Function1 onScrollPositionChanged;
    public final Function1 onNoteClick;
    public final Function1 onAnnotationClick;
    public final Function1 onLinkContentClick;
    public final Function1 onLinkButtonClick;
    public final Function1 onTagChipClick;
    public final ContentWebView$$ExternalSyntheticLambda30 onRemoveTagClick;
    public final Function1 onAddTagClick;
    public final Function1 onFolderChipClick;
    public final Function0 onNewClick;

    /**
     * No argument may be null: equals, hashCode and toString call methods on every field without
     * checks.
     */
    public FolderItemsUiState(MutableStateFlow dialogUiStateFlow, StateFlow collapsedFlow, StateFlow toolbarTitleFlow, StateFlow appBarMenuItemsFlow, StateFlow allAnnotationPagingFlow, StateFlow contentDisplayOptionsSettingsFlow, Function1 getOverflowMenuItems, Function1 onScrollPositionChanged, Function1 onNoteClick, Function1 onAnnotationClick, Function1 onLinkContentClick, Function1 onLinkButtonClick, Function1 onTagChipClick, ContentWebView$$ExternalSyntheticLambda30 onRemoveTagClick, Function1 onAddTagClick, Function1 onFolderChipClick, Function0 onNewClick) {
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
