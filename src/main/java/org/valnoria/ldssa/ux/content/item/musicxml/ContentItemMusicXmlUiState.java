/*
 * Holds nine StateFlow references and one single-argument callback in final fields, all set once
 * by the constructor and never reassigned, so the whole set travels as one value. equals, hashCode
 * and toString treat it as a value type: two holders match only when every field matches by its
 * own equals. Each of the three methods walks the fields in constructor order rather than
 * declaration order.
 */
package org.valnoria.ldssa.ux.content.item.musicxml;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;


public final class ContentItemMusicXmlUiState {
    public final StateFlow itemInstalledFlow;
    public final StateFlow musicXmlPageDataFlow;
    public final StateFlow sheetRenderingDataFlow;
    public final StateFlow showMusicDownloadPromptFlow;
    public final StateFlow showMusicDownloadingFlow;
    public final StateFlow showMusicRestrictedAndUnavailableFlow;
    public final StateFlow showMusicUnavailableFlow;
    public final StateFlow subitemUriFlow;
    public final StateFlow extraSheetMusicDataFlow;
    /**
     * Callback taking one argument; nothing here invokes it, so it is only stored, compared,
     * hashed and printed.
     */
    public final Function1 updateScrollPosition;

    /**
     * Parameter order differs from field declaration order, and nine parameters share the
     * StateFlow type, so a swapped argument still compiles and silently lands in the wrong field.
     */
    public ContentItemMusicXmlUiState(StateFlow musicXmlPageDataFlow, StateFlow sheetRenderingDataFlow, StateFlow showMusicRestrictedAndUnavailableFlow, StateFlow showMusicDownloadingFlow, StateFlow showMusicUnavailableFlow, StateFlow itemInstalledFlow, StateFlow extraSheetMusicDataFlow, StateFlow showMusicDownloadPromptFlow, StateFlow subitemUriFlow, Function1 updateScrollPosition) {
        this.musicXmlPageDataFlow = musicXmlPageDataFlow;
        this.sheetRenderingDataFlow = sheetRenderingDataFlow;
        this.showMusicRestrictedAndUnavailableFlow = showMusicRestrictedAndUnavailableFlow;
        this.showMusicDownloadingFlow = showMusicDownloadingFlow;
        this.showMusicUnavailableFlow = showMusicUnavailableFlow;
        this.itemInstalledFlow = itemInstalledFlow;
        this.extraSheetMusicDataFlow = extraSheetMusicDataFlow;
        this.showMusicDownloadPromptFlow = showMusicDownloadPromptFlow;
        this.subitemUriFlow = subitemUriFlow;
        this.updateScrollPosition = updateScrollPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItemMusicXmlUiState)) {
            return false;
        }
        ContentItemMusicXmlUiState contentItemMusicXmlUiState = (ContentItemMusicXmlUiState) obj;
        // Stops at the first field that differs; every field is dereferenced, so a null field
        // makes this throw NullPointerException.
        return this.musicXmlPageDataFlow.equals(contentItemMusicXmlUiState.musicXmlPageDataFlow) && this.sheetRenderingDataFlow.equals(contentItemMusicXmlUiState.sheetRenderingDataFlow) && this.showMusicRestrictedAndUnavailableFlow.equals(contentItemMusicXmlUiState.showMusicRestrictedAndUnavailableFlow) && this.showMusicDownloadingFlow.equals(contentItemMusicXmlUiState.showMusicDownloadingFlow) && this.showMusicUnavailableFlow.equals(contentItemMusicXmlUiState.showMusicUnavailableFlow) && this.itemInstalledFlow.equals(contentItemMusicXmlUiState.itemInstalledFlow) && this.extraSheetMusicDataFlow.equals(contentItemMusicXmlUiState.extraSheetMusicDataFlow) && this.showMusicDownloadPromptFlow.equals(contentItemMusicXmlUiState.showMusicDownloadPromptFlow) && this.subitemUriFlow.equals(contentItemMusicXmlUiState.subitemUriFlow) && this.updateScrollPosition.equals(contentItemMusicXmlUiState.updateScrollPosition);
    }

    public final int hashCode() {
        // Folds in every field, including the callback; the constant - 1 added before the last
        // multiply sits where toString prints scrollPosition, so that term is the same for every
        // instance.
        return this.updateScrollPosition.hashCode() + ((this.subitemUriFlow.hashCode() + Animation.m(this.showMusicDownloadPromptFlow, Animation.m(this.extraSheetMusicDataFlow, Animation.m(this.itemInstalledFlow, Animation.m(this.showMusicUnavailableFlow, Animation.m(this.showMusicDownloadingFlow, Animation.m(this.showMusicRestrictedAndUnavailableFlow, Animation.m(this.sheetRenderingDataFlow, this.musicXmlPageDataFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31)) * 31 - 1) * 31;
    }

    public final String toString() {
        // No scrollPosition field exists; the text always shows a fixed -1 between subitemUriFlow
        // and updateScrollPosition.
        return "ContentItemMusicXmlUiState(musicXmlPageDataFlow=" + this.musicXmlPageDataFlow + ", sheetRenderingDataFlow=" + this.sheetRenderingDataFlow + ", showMusicRestrictedAndUnavailableFlow=" + this.showMusicRestrictedAndUnavailableFlow + ", showMusicDownloadingFlow=" + this.showMusicDownloadingFlow + ", showMusicUnavailableFlow=" + this.showMusicUnavailableFlow + ", itemInstalledFlow=" + this.itemInstalledFlow + ", extraSheetMusicDataFlow=" + this.extraSheetMusicDataFlow + ", showMusicDownloadPromptFlow=" + this.showMusicDownloadPromptFlow + ", subitemUriFlow=" + this.subitemUriFlow + ", scrollPosition=-1, updateScrollPosition=" + this.updateScrollPosition + ")";
    }
}
