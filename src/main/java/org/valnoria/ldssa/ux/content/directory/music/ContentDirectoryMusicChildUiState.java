/*
 * Holds what the music child screen reads and calls: a writable dialog state flow, a read-only
 * flow of the last directory tab index, a writable flow of tab titles, and a callback for tab
 * selection. The object does not collect or subscribe to the flows. It only stores them, and it
 * compares, hashes and prints them as plain field values.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class ContentDirectoryMusicChildUiState {
    public final MutableStateFlow dialogUiStateFlow;
    public final StateFlow lastContentDirectoryTabIndexFlow;
    public final Function1 onTabSelected;
    public final MutableStateFlow tabTitlesFlow;

    public ContentDirectoryMusicChildUiState(MutableStateFlow dialogUiStateFlow, StateFlow lastContentDirectoryTabIndexFlow, MutableStateFlow tabTitlesFlow, Function1 onTabSelected) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.lastContentDirectoryTabIndexFlow = lastContentDirectoryTabIndexFlow;
        this.tabTitlesFlow = tabTitlesFlow;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDirectoryMusicChildUiState)) {
            return false;
        }
        ContentDirectoryMusicChildUiState contentDirectoryMusicChildUiState = (ContentDirectoryMusicChildUiState) obj;
        return this.dialogUiStateFlow.equals(contentDirectoryMusicChildUiState.dialogUiStateFlow) && this.lastContentDirectoryTabIndexFlow.equals(contentDirectoryMusicChildUiState.lastContentDirectoryTabIndexFlow) && this.tabTitlesFlow.equals(contentDirectoryMusicChildUiState.tabTitlesFlow) && this.onTabSelected.equals(contentDirectoryMusicChildUiState.onTabSelected);
    }

    @Override
    public final int hashCode() {
        // Folds the fields starting from dialogUiStateFlow.hashCode() times 31 and finishes by
        // adding onTabSelected.hashCode(). It reads the same four fields that equals compares.
        return this.onTabSelected.hashCode() + Animation.m(this.tabTitlesFlow, Animation.m(this.lastContentDirectoryTabIndexFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ContentDirectoryMusicChildUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", lastContentDirectoryTabIndexFlow=" + this.lastContentDirectoryTabIndexFlow + ", tabTitlesFlow=" + this.tabTitlesFlow + ", onTabSelected=" + this.onTabSelected + ")";
    }
}
