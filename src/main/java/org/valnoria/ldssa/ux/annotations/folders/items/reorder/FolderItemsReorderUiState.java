/*
 * Holds in one value what the folder items reorder screen reads and calls: one MutableStateFlow,
 * three StateFlows and ten function objects, all in final fields. The constructor stores each
 * argument as given. equals, hashCode and toString cover all fourteen fields, so two instances
 * built from the same flows and callbacks compare equal.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.valnoria.ldssa.ui.web.ContentWebView$$ExternalSyntheticLambda30;
import org.slf4j.Logger$_CC;

public final class FolderItemsReorderUiState {
    public final Function1 getOverflowMenuItems;
    public final StateFlow aidAnnotationsWithDisplayOptionsFlow;
    /**
     * The only mutable flow here, so holders of this state can set new dialog values through it.
     */
    public final MutableStateFlow dialogUiStateFlow;
    public final Function1 onAddTagClick;
    public final Function1 onAnnotationClick;
    public final Function1 onFolderChipClick;
    public final Function1 onLinkButtonClick;
    public final Function1 onLinkContentClick;
    public final Function1 onNoteClick;
    /**
     * This field and saveFolderItemsOrder are typed as concrete lambda classes rather than
     * Function1, so only those exact implementations can be passed in.
     */
    public final ContentWebView$$ExternalSyntheticLambda30 onRemoveTagClick;
    public final Function1 onTagChipClick;
    public final FolderItemsReorderScreenKt$$ExternalSyntheticLambda3 saveFolderItemsOrder;
    public final StateFlow scrollItemPositionFlow;
    public final StateFlow toolbarTitleFlow;

    /**
     * No argument is checked for null. A null field later makes equals and hashCode throw
     * NullPointerException, because both call a method on every field.
     */
    public FolderItemsReorderUiState(MutableStateFlow dialogUiStateFlow, StateFlow toolbarTitleFlow, StateFlow scrollItemPositionFlow, StateFlow aidAnnotationsWithDisplayOptionsFlow, Function1 getOverflowMenuItems, Function1 onNoteClick, Function1 onAnnotationClick, Function1 onLinkContentClick, Function1 onLinkButtonClick, Function1 onTagChipClick, ContentWebView$$ExternalSyntheticLambda30 onRemoveTagClick, Function1 onAddTagClick, Function1 onFolderChipClick, FolderItemsReorderScreenKt$$ExternalSyntheticLambda3 saveFolderItemsOrder) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.toolbarTitleFlow = toolbarTitleFlow;
        this.scrollItemPositionFlow = scrollItemPositionFlow;
        this.aidAnnotationsWithDisplayOptionsFlow = aidAnnotationsWithDisplayOptionsFlow;
        this.getOverflowMenuItems = getOverflowMenuItems;
        this.onNoteClick = onNoteClick;
        this.onAnnotationClick = onAnnotationClick;
        this.onLinkContentClick = onLinkContentClick;
        this.onLinkButtonClick = onLinkButtonClick;
        this.onTagChipClick = onTagChipClick;
        this.onRemoveTagClick = onRemoveTagClick;
        this.onAddTagClick = onAddTagClick;
        this.onFolderChipClick = onFolderChipClick;
        this.saveFolderItemsOrder = saveFolderItemsOrder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderItemsReorderUiState)) {
            return false;
        }
        FolderItemsReorderUiState folderItemsReorderUiState = (FolderItemsReorderUiState) obj;
        // The class is final, so the instanceof test above accepts only this exact type. Fields
        // are compared in constructor order, each through its own equals, and the check stops at
        // the first mismatch.
        return this.dialogUiStateFlow.equals(folderItemsReorderUiState.dialogUiStateFlow) && this.toolbarTitleFlow.equals(folderItemsReorderUiState.toolbarTitleFlow) && this.scrollItemPositionFlow.equals(folderItemsReorderUiState.scrollItemPositionFlow) && this.aidAnnotationsWithDisplayOptionsFlow.equals(folderItemsReorderUiState.aidAnnotationsWithDisplayOptionsFlow) && this.getOverflowMenuItems.equals(folderItemsReorderUiState.getOverflowMenuItems) && this.onNoteClick.equals(folderItemsReorderUiState.onNoteClick) && this.onAnnotationClick.equals(folderItemsReorderUiState.onAnnotationClick) && this.onLinkContentClick.equals(folderItemsReorderUiState.onLinkContentClick) && this.onLinkButtonClick.equals(folderItemsReorderUiState.onLinkButtonClick) && this.onTagChipClick.equals(folderItemsReorderUiState.onTagChipClick) && this.onRemoveTagClick.equals(folderItemsReorderUiState.onRemoveTagClick) && this.onAddTagClick.equals(folderItemsReorderUiState.onAddTagClick) && this.onFolderChipClick.equals(folderItemsReorderUiState.onFolderChipClick) && this.saveFolderItemsOrder.equals(folderItemsReorderUiState.saveFolderItemsOrder);
    }

    public final int hashCode() {
        // Starts from the dialog flow's hash times 31. The three flows after it are combined by
        // Animation.m using the same multiplier 31.
        int flowsHash = Animation.m(this.toolbarTitleFlow, this.dialogUiStateFlow.hashCode() * 31, 31);
        flowsHash = Animation.m(this.scrollItemPositionFlow, flowsHash, 31);
        flowsHash = Animation.m(this.aidAnnotationsWithDisplayOptionsFlow, flowsHash, 31);
        // Folds in the ten callbacks innermost first: each step adds one hash and multiplies by
        // 31, and the save callback's hash is added last with no multiplier. The flow hash
        // therefore ends up scaled by 31 to the ninth power, with int overflow wrapping. Tail
        // example: with inner sum 0, folder chip hash 2 and save hash 5, the result is 5 + 31 × (2
        // + 31 × 0) = 67.
        return this.saveFolderItemsOrder.hashCode() + ((this.onFolderChipClick.hashCode() + ((this.onAddTagClick.hashCode() + ((this.onRemoveTagClick.hashCode() + ((this.onTagChipClick.hashCode() + ((this.onLinkButtonClick.hashCode() + ((this.onLinkContentClick.hashCode() + ((this.onAnnotationClick.hashCode() + ((this.onNoteClick.hashCode() + ((this.getOverflowMenuItems.hashCode() + flowsHash) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = Logger$_CC.m("FolderItemsReorderUiState(dialogUiStateFlow=", this.dialogUiStateFlow, ", toolbarTitleFlow=", this.toolbarTitleFlow, ", scrollItemPositionFlow=");
        Animation.m(sb, this.scrollItemPositionFlow, ", aidAnnotationsWithDisplayOptionsFlow=", this.aidAnnotationsWithDisplayOptionsFlow, ", getOverflowMenuItems=");
        // The remaining callbacks follow as a label and then a value, in constructor order, and
        // the text ends with a closing parenthesis.
        sb.append(this.getOverflowMenuItems);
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
        sb.append(", saveFolderItemsOrder=");
        sb.append(this.saveFolderItemsOrder);
        sb.append(")");
        return sb.toString();
    }
}
