/*
 * Immutable bundle of everything the all-annotations screen uses: four state flows for dialog,
 * print, paged annotation and display-option state, plus callbacks for overflow menus, printing,
 * and clicks on notes, annotations, links, tags and folders. The screen collects the flows and
 * calls the handlers. Equality and hashing are structural over all fourteen fields, so each field
 * must be non-null before equals or hashCode is called.
 */
package org.valnoria.ldssa.ux.annotations.allannotations;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

public final class AllAnnotationsUiState {
    /**
     * Paging flow of recent aid annotations; this class does not fix its element type.
     */
    public final StateFlow allRecentAidAnnotationPagingFlow;
    public final StateFlow contentDisplayOptionsSettingsFlow;
    public final StateFlow dialogUiStateFlow;
    public final Function1 getOverflowMenuItems;
    public final Function1 onAddTagClick;
    public final Function1 onAnnotationClick;
    public final Function1 onFolderChipClick;
    public final Function1 onLinkButtonClick;
    public final Function1 onLinkContentClick;
    public final Function1 onNoteClick;
    /**
     * The only two-argument handler; every other handler takes one argument.
     */
    public final Function2 onPrintClick;
    /**
     * Unlike its siblings, this handler is typed to a concrete lambda class rather than a Function
     * interface, so only an instance of that class can be passed here.
     */
    public final AllAnnotationsViewModel$$ExternalSyntheticLambda0 onRemoveTagClick;
    public final Function1 onTagChipClick;
    public final StateFlow printUiStateFlow;

    /**
     * The parameter order differs from the field declaration order: callers pass the four flows
     * first, then the overflow-menu provider, the print handler and the click handlers, in the
     * order shown.
     */
    public AllAnnotationsUiState(StateFlow dialogUiStateFlow, StateFlow printUiStateFlow, StateFlow allRecentAidAnnotationPagingFlow, StateFlow contentDisplayOptionsSettingsFlow, Function1 getOverflowMenuItems, Function2 onPrintClick, Function1 onNoteClick, Function1 onAnnotationClick, Function1 onLinkContentClick, Function1 onLinkButtonClick, Function1 onTagChipClick, AllAnnotationsViewModel$$ExternalSyntheticLambda0 onRemoveTagClick, Function1 onAddTagClick, Function1 onFolderChipClick) {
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
        // Compares fields in constructor order and stops at the first difference. Callbacks are
        // compared with their own equals, so two states built from different handler instances may
        // be unequal even when their flows match.
        return this.dialogUiStateFlow.equals(other.dialogUiStateFlow) && this.printUiStateFlow.equals(other.printUiStateFlow) && this.allRecentAidAnnotationPagingFlow.equals(other.allRecentAidAnnotationPagingFlow) && this.contentDisplayOptionsSettingsFlow.equals(other.contentDisplayOptionsSettingsFlow) && this.getOverflowMenuItems.equals(other.getOverflowMenuItems) && this.onPrintClick.equals(other.onPrintClick) && this.onNoteClick.equals(other.onNoteClick) && this.onAnnotationClick.equals(other.onAnnotationClick) && this.onLinkContentClick.equals(other.onLinkContentClick) && this.onLinkButtonClick.equals(other.onLinkButtonClick) && this.onTagChipClick.equals(other.onTagChipClick) && this.onRemoveTagClick.equals(other.onRemoveTagClick) && this.onAddTagClick.equals(other.onAddTagClick) && this.onFolderChipClick.equals(other.onFolderChipClick);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in constructor order, starting from dialogUiStateFlow and
        // ending by adding onFolderChipClick. For example, if the first two hashes were 1 and 2
        // and the rest 0, the result would be (1 * 31 + 2) = 33 multiplied by 31 twelve more
        // times.
        return this.onFolderChipClick.hashCode() + ((this.onAddTagClick.hashCode() + ((this.onRemoveTagClick.hashCode() + ((this.onTagChipClick.hashCode() + ((this.onLinkButtonClick.hashCode() + ((this.onLinkContentClick.hashCode() + ((this.onAnnotationClick.hashCode() + ((this.onNoteClick.hashCode() + ((this.onPrintClick.hashCode() + ((this.getOverflowMenuItems.hashCode() + ((this.contentDisplayOptionsSettingsFlow.hashCode() + ((this.allRecentAidAnnotationPagingFlow.hashCode() + ((this.printUiStateFlow.hashCode() + (this.dialogUiStateFlow.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Builds the text field by field in constructor order and closes it with a parenthesis.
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
