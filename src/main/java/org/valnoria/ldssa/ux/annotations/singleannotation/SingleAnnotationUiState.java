/*
 * Immutable holder for everything the single-annotation screen reads and reacts to: three state
 * flows and eight click callbacks, stored exactly as passed to the constructor. equals, hashCode
 * and toString each cover all eleven fields. Two instances are therefore equal only when every
 * flow and every callback is equal.
 */
package org.valnoria.ldssa.ux.annotations.singleannotation;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class SingleAnnotationUiState {
    public final StateFlow aidAnnotationFlow;
    /**
     * The only mutable flow here, so whoever holds this state can write dialog state while the
     * other two flows stay read-only.
     */
    public final MutableStateFlow dialogUiStateFlow;
    public final StateFlow contentDisplayOptionsSettingsFlow;
    public final Function1 onNoteClick;
    public final Function1 onAnnotationClick;
    public final Function1 onLinkContentClick;
    public final Function1 onLinkButtonClick;
    public final Function1 onTagChipClick;
    /**
     * Takes two arguments, unlike the other callbacks, which each take one.
     */
    public final Function2 onRemoveTagClick;
    public final Function1 onAddTagClick;
    public final Function1 onFolderChipClick;

    /**
     * Argument order differs from field order, with dialogUiStateFlow first. No argument is
     * checked, but equals and hashCode dereference every field, so each must be non-null for them
     * to work.
     */
    public SingleAnnotationUiState(MutableStateFlow dialogUiStateFlow, StateFlow aidAnnotationFlow,
            StateFlow contentDisplayOptionsSettingsFlow,
            Function1 onNoteClick,
            Function1 onAnnotationClick,
            Function1 onLinkContentClick,
            Function1 onLinkButtonClick,
            Function1 onTagChipClick,
            Function2 onRemoveTagClick,
            Function1 onAddTagClick,
            Function1 onFolderChipClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.aidAnnotationFlow = aidAnnotationFlow;
        this.contentDisplayOptionsSettingsFlow = contentDisplayOptionsSettingsFlow;
        this.onNoteClick = onNoteClick;
        this.onAnnotationClick = onAnnotationClick;
        this.onLinkContentClick = onLinkContentClick;
        this.onLinkButtonClick = onLinkButtonClick;
        this.onTagChipClick = onTagChipClick;
        this.onRemoveTagClick = onRemoveTagClick;
        this.onAddTagClick = onAddTagClick;
        this.onFolderChipClick = onFolderChipClick;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once; null or any other type falls through to false.
        if (this != obj) {
            if (obj instanceof SingleAnnotationUiState) {
                SingleAnnotationUiState singleAnnotationUiState = (SingleAnnotationUiState) obj;
                if (this.dialogUiStateFlow.equals(singleAnnotationUiState.dialogUiStateFlow) && this.aidAnnotationFlow.equals(singleAnnotationUiState.aidAnnotationFlow)) {
                    if (this.contentDisplayOptionsSettingsFlow.equals(singleAnnotationUiState.contentDisplayOptionsSettingsFlow)) {
                        // Callbacks are compared with their own equals, which is identity for
                        // objects that do not override it; states built with fresh lambda
                        // instances are then unequal.
                        return this.onNoteClick.equals(singleAnnotationUiState.onNoteClick) && this.onAnnotationClick.equals(singleAnnotationUiState.onAnnotationClick) && this.onLinkContentClick.equals(singleAnnotationUiState.onLinkContentClick) && this.onLinkButtonClick.equals(singleAnnotationUiState.onLinkButtonClick) && this.onTagChipClick.equals(singleAnnotationUiState.onTagChipClick) && this.onRemoveTagClick.equals(singleAnnotationUiState.onRemoveTagClick) && this.onAddTagClick.equals(singleAnnotationUiState.onAddTagClick) && this.onFolderChipClick.equals(singleAnnotationUiState.onFolderChipClick);
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from dialogUiStateFlow's hash times 31 and folds in the other two flows. For each
        // callback it then adds that callback's hash and multiplies by 31, with onFolderChipClick
        // added last without multiplying. States equal under equals give equal hashes.
        return this.onFolderChipClick.hashCode() + ((this.onAddTagClick.hashCode() + ((this.onRemoveTagClick.hashCode() + ((this.onTagChipClick.hashCode() + ((this.onLinkButtonClick.hashCode() + ((this.onLinkContentClick.hashCode() + ((this.onAnnotationClick.hashCode() + ((this.onNoteClick.hashCode() + Animation.m(this.contentDisplayOptionsSettingsFlow, Animation.m(this.aidAnnotationFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // String concatenation prints a null field as "null", so toString still works where equals
        // and hashCode would throw NullPointerException.
        return "SingleAnnotationUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", aidAnnotationFlow=" + this.aidAnnotationFlow + ", contentDisplayOptionsSettingsFlow=" + this.contentDisplayOptionsSettingsFlow + ", onNoteClick=" + this.onNoteClick + ", onAnnotationClick=" + this.onAnnotationClick + ", onLinkContentClick=" + this.onLinkContentClick + ", onLinkButtonClick=" + this.onLinkButtonClick + ", onTagChipClick=" + this.onTagChipClick + ", onRemoveTagClick=" + this.onRemoveTagClick + ", onAddTagClick=" + this.onAddTagClick + ", onFolderChipClick=" + this.onFolderChipClick + ")";
    }
}
