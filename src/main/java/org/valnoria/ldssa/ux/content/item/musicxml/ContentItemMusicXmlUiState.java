package org.valnoria.ldssa.ux.content.item.musicxml;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import org.valnoria.ldssa.ux.home.HomeScreenKt$$ExternalSyntheticLambda12;

/**
 * Holds the flows and scroll callback one music XML screen reads. Flows and callback are compared
 * with their own equals, so states built from different flow instances are not equal.
 */
public final class ContentItemMusicXmlUiState {
    public final ReadonlyStateFlow itemInstalledFlow;
    public final ReadonlyStateFlow musicXmlPageDataFlow;
    public final ReadonlyStateFlow sheetRenderingDataFlow;
    public final ReadonlyStateFlow showMusicDownloadPromptFlow;
    public final ReadonlyStateFlow showMusicDownloadingFlow;
    public final ReadonlyStateFlow showMusicRestrictedAndUnavailableFlow;
    public final ReadonlyStateFlow showMusicUnavailableFlow;
    public final ReadonlyStateFlow subitemUriFlow;
    public final ReadonlyStateFlow extraSheetMusicDataFlow;
    public final HomeScreenKt$$ExternalSyntheticLambda12 updateScrollPosition;

    /**
     * Parameter order differs from field order. Positional callers must follow this list, not the
     * field declarations.
     */
    public ContentItemMusicXmlUiState(ReadonlyStateFlow musicXmlPageDataFlow, ReadonlyStateFlow sheetRenderingDataFlow, ReadonlyStateFlow showMusicRestrictedAndUnavailableFlow, ReadonlyStateFlow showMusicDownloadingFlow, ReadonlyStateFlow showMusicUnavailableFlow, ReadonlyStateFlow itemInstalledFlow, ReadonlyStateFlow extraSheetMusicDataFlow, ReadonlyStateFlow showMusicDownloadPromptFlow, ReadonlyStateFlow subitemUriFlow, HomeScreenKt$$ExternalSyntheticLambda12 updateScrollPosition) {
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
        // Every field is dereferenced without a null check, so all ten must be non-null.
        return this.musicXmlPageDataFlow.equals(contentItemMusicXmlUiState.musicXmlPageDataFlow) && this.sheetRenderingDataFlow.equals(contentItemMusicXmlUiState.sheetRenderingDataFlow) && this.showMusicRestrictedAndUnavailableFlow.equals(contentItemMusicXmlUiState.showMusicRestrictedAndUnavailableFlow) && this.showMusicDownloadingFlow.equals(contentItemMusicXmlUiState.showMusicDownloadingFlow) && this.showMusicUnavailableFlow.equals(contentItemMusicXmlUiState.showMusicUnavailableFlow) && this.itemInstalledFlow.equals(contentItemMusicXmlUiState.itemInstalledFlow) && this.extraSheetMusicDataFlow.equals(contentItemMusicXmlUiState.extraSheetMusicDataFlow) && this.showMusicDownloadPromptFlow.equals(contentItemMusicXmlUiState.showMusicDownloadPromptFlow) && this.subitemUriFlow.equals(contentItemMusicXmlUiState.subitemUriFlow) && this.updateScrollPosition.equals(contentItemMusicXmlUiState.updateScrollPosition);
    }

    public final int hashCode() {
        // Folds in the same ten fields that equals compares, so equal states hash equally. A field
        // added to equals must be added here too. The -1 is a constant, not a field.
        return this.updateScrollPosition.hashCode() + ((this.subitemUriFlow.hashCode() + Animation.m(this.showMusicDownloadPromptFlow, Animation.m(this.extraSheetMusicDataFlow, Animation.m(this.itemInstalledFlow, Animation.m(this.showMusicUnavailableFlow, Animation.m(this.showMusicDownloadingFlow, Animation.m(this.showMusicRestrictedAndUnavailableFlow, Animation.m(this.sheetRenderingDataFlow, this.musicXmlPageDataFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31)) * 31 - 1) * 31;
    }

    public final String toString() {
        // scrollPosition is always printed as -1. No field holds it.
        return "ContentItemMusicXmlUiState(musicXmlPageDataFlow=" + this.musicXmlPageDataFlow + ", sheetRenderingDataFlow=" + this.sheetRenderingDataFlow + ", showMusicRestrictedAndUnavailableFlow=" + this.showMusicRestrictedAndUnavailableFlow + ", showMusicDownloadingFlow=" + this.showMusicDownloadingFlow + ", showMusicUnavailableFlow=" + this.showMusicUnavailableFlow + ", itemInstalledFlow=" + this.itemInstalledFlow + ", extraSheetMusicDataFlow=" + this.extraSheetMusicDataFlow + ", showMusicDownloadPromptFlow=" + this.showMusicDownloadPromptFlow + ", subitemUriFlow=" + this.subitemUriFlow + ", scrollPosition=-1, updateScrollPosition=" + this.updateScrollPosition + ")";
    }
}
