package org.valnoria.ldssa.ui.compose.popup;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.valnoria.ldssa.util.ContentRenderer$$ExternalSyntheticLambda2;

/**
 * Bundles the annotation popup's state flows with its click handlers. Equality is by field value,
 * so two instances built from the same flow and handler objects compare equal and hash alike.
 */
public final class AnnotationPopupUiState {
    public final ReadonlyStateFlow addToFolderButtonInfoFlow;
    public final ReadonlyStateFlow copyButtonInfoFlow;
    public final ReadonlyStateFlow defineButtonInfoFlow;
    public final ReadonlyStateFlow highlightPopupVisibleFlow;
    /**
     * onFillStyleClick, onUnderlineStyleClick, onRecentClick and onColorButtonClick share one
     * handler type, while onRecentsButtonClick uses a different one.
     */
    public final GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onColorButtonClick;
    public final GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onFillStyleClick;
    public final GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onRecentClick;
    public final ContentRenderer$$ExternalSyntheticLambda2 onRecentsButtonClick;
    public final GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onUnderlineStyleClick;
    public final ReadonlyStateFlow recentHighlightsExpandedFlow;
    public final ReadonlyStateFlow recentHighlightsFlow;
    public final ReadonlyStateFlow recentNonTransparentHighlightColorFlow;
    public final ReadonlyStateFlow removeButtonInfoFlow;
    public final ReadonlyStateFlow searchButtonInfoFlow;
    public final ReadonlyStateFlow selectedAnnotationDataFlow;
    public final ReadonlyStateFlow shareButtonInfoFlow;
    /**
     * showFindOnPageFlow is the only writable StateFlowImpl; every other flow is a
     * ReadonlyStateFlow.
     */
    public final StateFlowImpl showFindOnPageFlow;
    public final ReadonlyStateFlow tagButtonInfoFlow;
    public final ReadonlyStateFlow linkButtonInfoFlow;
    public final ReadonlyStateFlow noteButtonInfoFlow;

    /**
     * Parameter order differs from field declaration order, and most parameters share the
     * ReadonlyStateFlow type, so two swapped arguments still compile and silently wire the wrong
     * flow; callers must follow this exact order.
     */
    public AnnotationPopupUiState(StateFlowImpl showFindOnPageFlow, ReadonlyStateFlow highlightPopupVisibleFlow, ReadonlyStateFlow selectedAnnotationDataFlow, ReadonlyStateFlow recentHighlightsExpandedFlow, ReadonlyStateFlow recentHighlightsFlow, ReadonlyStateFlow recentNonTransparentHighlightColorFlow, ReadonlyStateFlow noteButtonInfoFlow, ReadonlyStateFlow tagButtonInfoFlow, ReadonlyStateFlow addToFolderButtonInfoFlow, ReadonlyStateFlow linkButtonInfoFlow, ReadonlyStateFlow copyButtonInfoFlow, ReadonlyStateFlow shareButtonInfoFlow, ReadonlyStateFlow searchButtonInfoFlow, ReadonlyStateFlow defineButtonInfoFlow, ReadonlyStateFlow removeButtonInfoFlow, GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onFillStyleClick, GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onUnderlineStyleClick, ContentRenderer$$ExternalSyntheticLambda2 onRecentsButtonClick, GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onRecentClick, GetAnnotationPopupUiStateUseCase$$ExternalSyntheticLambda9 onColorButtonClick) {
        this.showFindOnPageFlow = showFindOnPageFlow;
        this.highlightPopupVisibleFlow = highlightPopupVisibleFlow;
        this.selectedAnnotationDataFlow = selectedAnnotationDataFlow;
        this.recentHighlightsExpandedFlow = recentHighlightsExpandedFlow;
        this.recentHighlightsFlow = recentHighlightsFlow;
        this.recentNonTransparentHighlightColorFlow = recentNonTransparentHighlightColorFlow;
        this.noteButtonInfoFlow = noteButtonInfoFlow;
        this.tagButtonInfoFlow = tagButtonInfoFlow;
        this.addToFolderButtonInfoFlow = addToFolderButtonInfoFlow;
        this.linkButtonInfoFlow = linkButtonInfoFlow;
        this.copyButtonInfoFlow = copyButtonInfoFlow;
        this.shareButtonInfoFlow = shareButtonInfoFlow;
        this.searchButtonInfoFlow = searchButtonInfoFlow;
        this.defineButtonInfoFlow = defineButtonInfoFlow;
        this.removeButtonInfoFlow = removeButtonInfoFlow;
        this.onFillStyleClick = onFillStyleClick;
        this.onUnderlineStyleClick = onUnderlineStyleClick;
        this.onRecentsButtonClick = onRecentsButtonClick;
        this.onRecentClick = onRecentClick;
        this.onColorButtonClick = onColorButtonClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof AnnotationPopupUiState)) {
            return false;
        }
        AnnotationPopupUiState annotationPopupUiState = (AnnotationPopupUiState) obj;
        // Fields are compared in constructor order and the first mismatch ends the check; a null
        // field on this side throws NullPointerException.
        return this.showFindOnPageFlow.equals(annotationPopupUiState.showFindOnPageFlow) && this.highlightPopupVisibleFlow.equals(annotationPopupUiState.highlightPopupVisibleFlow) && this.selectedAnnotationDataFlow.equals(annotationPopupUiState.selectedAnnotationDataFlow) && this.recentHighlightsExpandedFlow.equals(annotationPopupUiState.recentHighlightsExpandedFlow) && this.recentHighlightsFlow.equals(annotationPopupUiState.recentHighlightsFlow) && this.recentNonTransparentHighlightColorFlow.equals(annotationPopupUiState.recentNonTransparentHighlightColorFlow) && this.noteButtonInfoFlow.equals(annotationPopupUiState.noteButtonInfoFlow) && this.tagButtonInfoFlow.equals(annotationPopupUiState.tagButtonInfoFlow) && this.addToFolderButtonInfoFlow.equals(annotationPopupUiState.addToFolderButtonInfoFlow) && this.linkButtonInfoFlow.equals(annotationPopupUiState.linkButtonInfoFlow) && this.copyButtonInfoFlow.equals(annotationPopupUiState.copyButtonInfoFlow) && this.shareButtonInfoFlow.equals(annotationPopupUiState.shareButtonInfoFlow) && this.searchButtonInfoFlow.equals(annotationPopupUiState.searchButtonInfoFlow) && this.defineButtonInfoFlow.equals(annotationPopupUiState.defineButtonInfoFlow) && this.removeButtonInfoFlow.equals(annotationPopupUiState.removeButtonInfoFlow) && this.onFillStyleClick.equals(annotationPopupUiState.onFillStyleClick) && this.onUnderlineStyleClick.equals(annotationPopupUiState.onUnderlineStyleClick) && this.onRecentsButtonClick.equals(annotationPopupUiState.onRecentsButtonClick) && this.onRecentClick.equals(annotationPopupUiState.onRecentClick) && this.onColorButtonClick.equals(annotationPopupUiState.onColorButtonClick);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields in the same order as equals, so equal states hash alike. Each step
        // adds the next hash and multiplies by 31, giving h0·31^19 + h1·31^18 + … + h19, wrapping
        // on int overflow. With three fields hashing 1, 2 and 3: (1·31 + 2)·31 + 3 = 1026.
        int result = this.showFindOnPageFlow.hashCode() * 31;
        result = (this.highlightPopupVisibleFlow.hashCode() + result) * 31;
        result = (this.selectedAnnotationDataFlow.hashCode() + result) * 31;
        result = (this.recentHighlightsExpandedFlow.hashCode() + result) * 31;
        result = (this.recentHighlightsFlow.hashCode() + result) * 31;
        result = (this.recentNonTransparentHighlightColorFlow.hashCode() + result) * 31;
        result = (this.noteButtonInfoFlow.hashCode() + result) * 31;
        result = (this.tagButtonInfoFlow.hashCode() + result) * 31;
        result = (this.addToFolderButtonInfoFlow.hashCode() + result) * 31;
        result = (this.linkButtonInfoFlow.hashCode() + result) * 31;
        result = (this.copyButtonInfoFlow.hashCode() + result) * 31;
        result = (this.shareButtonInfoFlow.hashCode() + result) * 31;
        result = (this.searchButtonInfoFlow.hashCode() + result) * 31;
        result = (this.defineButtonInfoFlow.hashCode() + result) * 31;
        result = (this.removeButtonInfoFlow.hashCode() + result) * 31;
        result = (this.onFillStyleClick.hashCode() + result) * 31;
        result = (this.onUnderlineStyleClick.hashCode() + result) * 31;
        result = (this.onRecentsButtonClick.hashCode() + result) * 31;
        result = (this.onRecentClick.hashCode() + result) * 31;
        // The last field is added without a multiply, so it carries weight 1.
        return this.onColorButtonClick.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Output takes the form AnnotationPopupUiState(showFindOnPageFlow=…, …,
        // onColorButtonClick=…) with fields in constructor order; each value prints through its
        // own toString.
        StringBuilder m = new StringBuilder("AnnotationPopupUiState(showFindOnPageFlow=");
        m.append(this.showFindOnPageFlow);
        m.append(", highlightPopupVisibleFlow=");
        m.append(this.highlightPopupVisibleFlow);
        m.append(", selectedAnnotationDataFlow=");
        m.append(this.selectedAnnotationDataFlow);
        m.append(", recentHighlightsExpandedFlow=");
        m.append(this.recentHighlightsExpandedFlow);
        m.append(", recentHighlightsFlow=");
        m.append(this.recentHighlightsFlow);
        m.append(", recentNonTransparentHighlightColorFlow=");
        m.append(this.recentNonTransparentHighlightColorFlow);
        m.append(", noteButtonInfoFlow=");
        m.append(this.noteButtonInfoFlow);
        m.append(", tagButtonInfoFlow=");
        m.append(this.tagButtonInfoFlow);
        m.append(", addToFolderButtonInfoFlow=");
        m.append(this.addToFolderButtonInfoFlow);
        m.append(", linkButtonInfoFlow=");
        m.append(this.linkButtonInfoFlow);
        m.append(", copyButtonInfoFlow=");
        m.append(this.copyButtonInfoFlow);
        m.append(", shareButtonInfoFlow=");
        m.append(this.shareButtonInfoFlow);
        m.append(", searchButtonInfoFlow=");
        m.append(this.searchButtonInfoFlow);
        m.append(", defineButtonInfoFlow=");
        m.append(this.defineButtonInfoFlow);
        m.append(", removeButtonInfoFlow=");
        m.append(this.removeButtonInfoFlow);
        m.append(", onFillStyleClick=");
        m.append(this.onFillStyleClick);
        m.append(", onUnderlineStyleClick=");
        m.append(this.onUnderlineStyleClick);
        m.append(", onRecentsButtonClick=");
        m.append(this.onRecentsButtonClick);
        m.append(", onRecentClick=");
        m.append(this.onRecentClick);
        m.append(", onColorButtonClick=");
        m.append(this.onColorButtonClick);
        m.append(')');
        return m.toString();
    }
}
