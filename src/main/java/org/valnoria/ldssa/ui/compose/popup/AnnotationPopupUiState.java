/*
 * Holds the streams and callbacks an annotation popup reads and invokes: fifteen state flows
 * covering popup visibility, the selected annotation, recent-highlight state and nine per-button
 * infos, plus five click callbacks for highlight color and style choices. The class only stores
 * references; it neither collects the flows nor calls the callbacks. Equality, hashing and text
 * output all walk the twenty fields in constructor order. They act on the flow and function
 * objects themselves, never on the values the flows currently hold.
 */
package org.valnoria.ldssa.ui.compose.popup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType;
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType;
import org.valnoria.ldssa.ux.content.item.web.HighlightPopupData;
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData;

public final class AnnotationPopupUiState {
    /**
     * Nine fields share the StateFlow<AnnotationButtonInfo> type, one per popup button; because
     * their types match, only their names and constructor positions tell them apart.
     */
    public final StateFlow<AnnotationButtonInfo> addToFolderButtonInfoFlow;
    public final StateFlow<AnnotationButtonInfo> copyButtonInfoFlow;
    public final StateFlow<AnnotationButtonInfo> defineButtonInfoFlow;
    public final StateFlow<HighlightPopupData> highlightPopupVisibleFlow;
    /**
     * The only callback taking no argument; each of the other four receives one value: a color, a
     * style or a Boolean.
     */
    public final Function0<Unit> onColorButtonClick;
    public final Function1<HighlightColorType, Unit> onFillStyleClick;
    public final Function1<HighlightColorType, Unit> onRecentClick;
    /**
     * Takes a Boolean, so it cannot be swapped with the color or style callbacks without a compile
     * error, unlike the two color callbacks, which share a type.
     */
    public final Function1<Boolean, Unit> onRecentsButtonClick;
    public final Function1<HighlightStyleType, Unit> onUnderlineStyleClick;
    public final StateFlow<Boolean> recentHighlightsExpandedFlow;
    public final StateFlow<List<HighlightColorType>> recentHighlightsFlow;
    /**
     * Holds a single color, while recentHighlightsFlow holds a list of colors; both use
     * HighlightColorType.
     */
    public final StateFlow<HighlightColorType> recentNonTransparentHighlightColorFlow;
    public final StateFlow<AnnotationButtonInfo> removeButtonInfoFlow;
    public final StateFlow<AnnotationButtonInfo> searchButtonInfoFlow;
    public final StateFlow<SelectedAnnotationData> selectedAnnotationDataFlow;
    public final StateFlow<AnnotationButtonInfo> shareButtonInfoFlow;
    /**
     * showFindOnPageFlow is the only writable flow; every other flow is read-only.
     */
    public final MutableStateFlow<Boolean> showFindOnPageFlow;
    public final StateFlow<AnnotationButtonInfo> tagButtonInfoFlow;
    /**
     * Declared after tagButtonInfoFlow here, but in the constructor the note flow comes first
     * among the button infos and the link flow fourth.
     */
    public final StateFlow<AnnotationButtonInfo> linkButtonInfoFlow;
    public final StateFlow<AnnotationButtonInfo> noteButtonInfoFlow;

    /**
     * Parameter order differs from field declaration order, and most parameters share the
     * StateFlow type, so two swapped arguments still compile and silently wire the wrong
     * flow; callers must follow this exact order.
     */
    public AnnotationPopupUiState(MutableStateFlow<Boolean> showFindOnPageFlow, StateFlow<HighlightPopupData> highlightPopupVisibleFlow, StateFlow<SelectedAnnotationData> selectedAnnotationDataFlow, StateFlow<Boolean> recentHighlightsExpandedFlow, StateFlow<List<HighlightColorType>> recentHighlightsFlow, StateFlow<HighlightColorType> recentNonTransparentHighlightColorFlow, StateFlow<AnnotationButtonInfo> noteButtonInfoFlow, StateFlow<AnnotationButtonInfo> tagButtonInfoFlow, StateFlow<AnnotationButtonInfo> addToFolderButtonInfoFlow, StateFlow<AnnotationButtonInfo> linkButtonInfoFlow, StateFlow<AnnotationButtonInfo> copyButtonInfoFlow, StateFlow<AnnotationButtonInfo> shareButtonInfoFlow, StateFlow<AnnotationButtonInfo> searchButtonInfoFlow, StateFlow<AnnotationButtonInfo> defineButtonInfoFlow, StateFlow<AnnotationButtonInfo> removeButtonInfoFlow, Function1<HighlightColorType, Unit> onFillStyleClick, Function1<HighlightStyleType, Unit> onUnderlineStyleClick, Function1<Boolean, Unit> onRecentsButtonClick, Function1<HighlightColorType, Unit> onRecentClick, Function0<Unit> onColorButtonClick) {
        // Each argument is stored as the same reference, with no null check or copy, so emissions
        // on a caller's flows stay visible through this object.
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
        // The five callbacks are assigned last, matching their place after all fifteen flows in
        // the parameter list.
        this.onFillStyleClick = onFillStyleClick;
        this.onUnderlineStyleClick = onUnderlineStyleClick;
        this.onRecentsButtonClick = onRecentsButtonClick;
        this.onRecentClick = onRecentClick;
        this.onColorButtonClick = onColorButtonClick;
    }

    /**
     * Two states are equal only when all twenty fields are equal, each compared by calling equals
     * on the flow or function object itself, never on a flow's current value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false before any field is touched.
        if (!(obj instanceof AnnotationPopupUiState)) {
            return false;
        }
        AnnotationPopupUiState annotationPopupUiState = (AnnotationPopupUiState) obj;
        // This instance's fields are dereferenced first, so a null field here throws
        // NullPointerException, while a null field only in the other instance is just passed to
        // equals as its argument.
        return this.showFindOnPageFlow.equals(annotationPopupUiState.showFindOnPageFlow) && this.highlightPopupVisibleFlow.equals(annotationPopupUiState.highlightPopupVisibleFlow) && this.selectedAnnotationDataFlow.equals(annotationPopupUiState.selectedAnnotationDataFlow) && this.recentHighlightsExpandedFlow.equals(annotationPopupUiState.recentHighlightsExpandedFlow) && this.recentHighlightsFlow.equals(annotationPopupUiState.recentHighlightsFlow) && this.recentNonTransparentHighlightColorFlow.equals(annotationPopupUiState.recentNonTransparentHighlightColorFlow) && this.noteButtonInfoFlow.equals(annotationPopupUiState.noteButtonInfoFlow) && this.tagButtonInfoFlow.equals(annotationPopupUiState.tagButtonInfoFlow) && this.addToFolderButtonInfoFlow.equals(annotationPopupUiState.addToFolderButtonInfoFlow) && this.linkButtonInfoFlow.equals(annotationPopupUiState.linkButtonInfoFlow) && this.copyButtonInfoFlow.equals(annotationPopupUiState.copyButtonInfoFlow) && this.shareButtonInfoFlow.equals(annotationPopupUiState.shareButtonInfoFlow) && this.searchButtonInfoFlow.equals(annotationPopupUiState.searchButtonInfoFlow) && this.defineButtonInfoFlow.equals(annotationPopupUiState.defineButtonInfoFlow) && this.removeButtonInfoFlow.equals(annotationPopupUiState.removeButtonInfoFlow) && this.onFillStyleClick.equals(annotationPopupUiState.onFillStyleClick) && this.onUnderlineStyleClick.equals(annotationPopupUiState.onUnderlineStyleClick) && this.onRecentsButtonClick.equals(annotationPopupUiState.onRecentsButtonClick) && this.onRecentClick.equals(annotationPopupUiState.onRecentClick) && this.onColorButtonClick.equals(annotationPopupUiState.onColorButtonClick);
    }

    /**
     * Folds the twenty field hashes with a multiplier of 31 in the same order equals compares
     * them, so equal states give equal hashes.
     */
    @Override
    public final int hashCode() {
        // Worked example with only three fields hashing to 1, 2 and 3: result starts at 1*31 = 31,
        // becomes (2 + 31)*31 = 1023, and the last hash is added without a further multiply,
        // giving 1026. With twenty fields the products wrap silently on int overflow.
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
        return this.onColorButtonClick.hashCode() + result;
    }

    /**
     * Lists every field as name=value in constructor order. StringBuilder.append(Object) goes
     * through String.valueOf, so a null field prints as null here instead of throwing as in equals
     * and hashCode.
     */
    @Override
    public final String toString() {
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
