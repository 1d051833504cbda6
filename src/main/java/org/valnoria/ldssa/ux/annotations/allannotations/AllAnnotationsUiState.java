package org.valnoria.ldssa.ux.annotations.allannotations;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

/**
 * Immutable screen state: four state flows plus callbacks for overflow menu, print, note,
 * annotation, link, tag and folder actions. No field is checked for null, but equals and hashCode
 * call methods on every field, so a null field throws there.
 */
public final class AllAnnotationsUiState {
    public final ReadonlyStateFlow allRecentAidAnnotationPagingFlow;
    public final ReadonlyStateFlow contentDisplayOptionsSettingsFlow;
    public final ReadonlyStateFlow dialogUiStateFlow;
    public final AllAnnotationsViewModel$$ExternalSyntheticLambda0 getOverflowMenuItems;
    public final AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onAddTagClick;
    public final AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onAnnotationClick;
    public final AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onFolderChipClick;
    public final AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onLinkButtonClick;
    public final AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onLinkContentClick;
    public final AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onNoteClick;
    public final AllAnnotationsViewModel$$ExternalSyntheticLambda0 onPrintClick;
    public final AllAnnotationsViewModel$$ExternalSyntheticLambda0 onRemoveTagClick;
    public final AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onTagChipClick;
    public final ReadonlyStateFlow printUiStateFlow;

    /**
     * Parameter order differs from field declaration order. Dialog and print flows come first,
     * then the paging and settings flows, then the callbacks. All four flows share one type, as do
     * most callbacks, so swapping two arguments still compiles and silently wires the wrong value.
     */
    public AllAnnotationsUiState(ReadonlyStateFlow dialogUiStateFlow, ReadonlyStateFlow printUiStateFlow, ReadonlyStateFlow allRecentAidAnnotationPagingFlow, ReadonlyStateFlow contentDisplayOptionsSettingsFlow, AllAnnotationsViewModel$$ExternalSyntheticLambda0 getOverflowMenuItems, AllAnnotationsViewModel$$ExternalSyntheticLambda0 onPrintClick, AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onNoteClick, AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onAnnotationClick, AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onLinkContentClick, AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onLinkButtonClick, AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onTagChipClick, AllAnnotationsViewModel$$ExternalSyntheticLambda0 onRemoveTagClick, AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onAddTagClick, AllAnnotationsScreenKt$$ExternalSyntheticLambda4 onFolderChipClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.printUiStateFlow = printUiStateFlow;
        this.allRecentAidAnnotationPagingFlow = allRecentAidAnnotationPagingFlow;
        this.contentDisplayOptionsSettingsFlow = contentDisplayOptionsSettingsFlow;
        this.getOverflowMenuItems = getOverflowMenuItems;
        this.onPrintClick = onPrintClick;
        this.onNoteClick = onNoteClick;
        this.onAnnotationClick = onAnnotationClick;
        this.onLinkContentClick = onLinkContentClick;
        this.onLinkButtonClick = onLinkButtonClick;
        this.onTagChipClick = onTagChipClick;
        this.onRemoveTagClick = onRemoveTagClick;
        this.onAddTagClick = onAddTagClick;
        this.onFolderChipClick = onFolderChipClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllAnnotationsUiState)) {
            return false;
        }
        AllAnnotationsUiState other = (AllAnnotationsUiState) obj;
        // Compares all fourteen fields in constructor order and stops at the first mismatch. A
        // field added to the class must also be added here, in hashCode and in toString.
        return this.dialogUiStateFlow.equals(other.dialogUiStateFlow) && this.printUiStateFlow.equals(other.printUiStateFlow) && this.allRecentAidAnnotationPagingFlow.equals(other.allRecentAidAnnotationPagingFlow) && this.contentDisplayOptionsSettingsFlow.equals(other.contentDisplayOptionsSettingsFlow) && this.getOverflowMenuItems.equals(other.getOverflowMenuItems) && this.onPrintClick.equals(other.onPrintClick) && this.onNoteClick.equals(other.onNoteClick) && this.onAnnotationClick.equals(other.onAnnotationClick) && this.onLinkContentClick.equals(other.onLinkContentClick) && this.onLinkButtonClick.equals(other.onLinkButtonClick) && this.onTagChipClick.equals(other.onTagChipClick) && this.onRemoveTagClick.equals(other.onRemoveTagClick) && this.onAddTagClick.equals(other.onAddTagClick) && this.onFolderChipClick.equals(other.onFolderChipClick);
    }

    @Override
    public final int hashCode() {
        // Folds hashes in constructor order with multiplier 31: start with the dialog flow, then
        // for each next field h = h * 31 + field hash, ending with onFolderChipClick. With only
        // two fields whose hashes are 1 and 2 this gives 33. Int overflow wraps, which hashing
        // tolerates.
        return this.onFolderChipClick.hashCode() + ((this.onAddTagClick.hashCode() + ((this.onRemoveTagClick.hashCode() + ((this.onTagChipClick.hashCode() + ((this.onLinkButtonClick.hashCode() + ((this.onLinkContentClick.hashCode() + ((this.onAnnotationClick.hashCode() + ((this.onNoteClick.hashCode() + ((this.onPrintClick.hashCode() + ((this.getOverflowMenuItems.hashCode() + ((this.contentDisplayOptionsSettingsFlow.hashCode() + ((this.allRecentAidAnnotationPagingFlow.hashCode() + ((this.printUiStateFlow.hashCode() + (this.dialogUiStateFlow.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Labels follow constructor order; keep them in step if a field is renamed.
        StringBuilder sb = new StringBuilder("AllAnnotationsUiState(dialogUiStateFlow=");
        sb.append(this.dialogUiStateFlow);
        sb.append(", printUiStateFlow=");
        sb.append(this.printUiStateFlow);
        sb.append(", allRecentAidAnnotationPagingFlow=");
        Animation.m(sb, this.allRecentAidAnnotationPagingFlow, ", contentDisplayOptionsSettingsFlow=", this.contentDisplayOptionsSettingsFlow, ", getOverflowMenuItems=");
        sb.append(this.getOverflowMenuItems);
        sb.append(", onPrintClick=");
        sb.append(this.onPrintClick);
        sb.append(", onNoteClick=");
        sb.append(this.onNoteClick);
        sb.append(", onAnnotationClick=");
        sb.append(this.onAnnotationClick);
        sb.append(", onLinkContentClick=");
        sb.append(this.onLinkContentClick);
        sb.append(", onLinkButtonClick=");
        sb.append(this.onLinkButtonClick);
        sb.append(", onTagChipClick=");
        sb.append(this.onTagChipClick);
        sb.append(", onRemoveTagClick=");
        sb.append(this.onRemoveTagClick);
        sb.append(", onAddTagClick=");
        sb.append(this.onAddTagClick);
        sb.append(", onFolderChipClick=");
        sb.append(this.onFolderChipClick);
        sb.append(")");
        return sb.toString();
    }
}
