/*
 * Groups thirteen flows, named for annotations, scroll position, popups, selection handles,
 * margins and find-on-page results, into one object that can be passed around as a unit. All
 * fields are final and set once in the constructor, so the set of flows is fixed per instance even
 * when the values inside them change. equals, hashCode and toString walk the flows in
 * constructor-parameter order and delegate to each flow's own methods.
 */
package org.valnoria.ldssa.ux.content.item.web;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContentItemWebUiState {
    /**
     * These three are typed as read-only StateFlow, so code holding only this object can observe
     * them but cannot assign their values.
     */
    public final StateFlow annotationsFlow;
    public final StateFlow contentDataFlow;
    public final StateFlow contentDisplaySettingsFlow;
    /**
     * This field and the nine below it are MutableStateFlow, so anyone holding the instance can
     * write new values, and collectors of the same flow object see them.
     */
    public final MutableStateFlow pagingEnabledFlow;
    public final MutableStateFlow selectedAnnotationDataFlow;
    public final MutableStateFlow currentScrollPositionFlow;
    public final MutableStateFlow highlightPopupVisibleFlow;
    public final MutableStateFlow selectHandlesVisibleFlow;
    public final MutableStateFlow associatedContentMarginDataFlow;
    public final MutableStateFlow markTextPositionFlow;
    public final MutableStateFlow topVisibleParagraphAidDataFlow;
    public final MutableStateFlow findOnPageTextFlow;
    public final MutableStateFlow findOnPageDataFlow;

    /**
     * Parameters arrive in a different order from the field declarations, and all are raw flow
     * types, so swapping two arguments of the same kind compiles without error; match call sites
     * to this parameter list, not to the field list.
     */
    public ContentItemWebUiState(MutableStateFlow selectedAnnotationDataFlow, MutableStateFlow currentScrollPositionFlow, StateFlow annotationsFlow, MutableStateFlow highlightPopupVisibleFlow, MutableStateFlow selectHandlesVisibleFlow, MutableStateFlow pagingEnabledFlow, MutableStateFlow associatedContentMarginDataFlow, MutableStateFlow markTextPositionFlow, StateFlow contentDataFlow, StateFlow contentDisplaySettingsFlow, MutableStateFlow topVisibleParagraphAidDataFlow, MutableStateFlow findOnPageTextFlow, MutableStateFlow findOnPageDataFlow) {
        this.selectedAnnotationDataFlow = selectedAnnotationDataFlow;
        this.currentScrollPositionFlow = currentScrollPositionFlow;
        this.annotationsFlow = annotationsFlow;
        this.highlightPopupVisibleFlow = highlightPopupVisibleFlow;
        this.selectHandlesVisibleFlow = selectHandlesVisibleFlow;
        this.pagingEnabledFlow = pagingEnabledFlow;
        this.associatedContentMarginDataFlow = associatedContentMarginDataFlow;
        this.markTextPositionFlow = markTextPositionFlow;
        this.contentDataFlow = contentDataFlow;
        this.contentDisplaySettingsFlow = contentDisplaySettingsFlow;
        this.topVisibleParagraphAidDataFlow = topVisibleParagraphAidDataFlow;
        this.findOnPageTextFlow = findOnPageTextFlow;
        this.findOnPageDataFlow = findOnPageDataFlow;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentItemWebUiState)) return false;
        ContentItemWebUiState that = (ContentItemWebUiState) o;
        // Equality needs every one of the thirteen flows to compare equal through its own equals;
        // no field is null-checked, so a null flow in this instance throws NullPointerException
        // instead of returning false.
        return selectedAnnotationDataFlow.equals(that.selectedAnnotationDataFlow)
                && currentScrollPositionFlow.equals(that.currentScrollPositionFlow)
                && annotationsFlow.equals(that.annotationsFlow)
                && highlightPopupVisibleFlow.equals(that.highlightPopupVisibleFlow)
                && selectHandlesVisibleFlow.equals(that.selectHandlesVisibleFlow)
                && pagingEnabledFlow.equals(that.pagingEnabledFlow)
                && associatedContentMarginDataFlow.equals(that.associatedContentMarginDataFlow)
                && markTextPositionFlow.equals(that.markTextPositionFlow)
                && contentDataFlow.equals(that.contentDataFlow)
                && contentDisplaySettingsFlow.equals(that.contentDisplaySettingsFlow)
                && topVisibleParagraphAidDataFlow.equals(that.topVisibleParagraphAidDataFlow)
                && findOnPageTextFlow.equals(that.findOnPageTextFlow)
                && findOnPageDataFlow.equals(that.findOnPageDataFlow);
    }

    @Override
    public int hashCode() {
        // Folds with the usual 31 multiplier in the same order as equals, so equal states hash
        // alike; with only two fields hashing to 2 and 5 the result would be 31*2+5 = 67, and
        // large values wrap around on int overflow.
        int result = selectedAnnotationDataFlow.hashCode();
        result = 31 * result + currentScrollPositionFlow.hashCode();
        result = 31 * result + annotationsFlow.hashCode();
        result = 31 * result + highlightPopupVisibleFlow.hashCode();
        result = 31 * result + selectHandlesVisibleFlow.hashCode();
        result = 31 * result + pagingEnabledFlow.hashCode();
        result = 31 * result + associatedContentMarginDataFlow.hashCode();
        result = 31 * result + markTextPositionFlow.hashCode();
        result = 31 * result + contentDataFlow.hashCode();
        result = 31 * result + contentDisplaySettingsFlow.hashCode();
        result = 31 * result + topVisibleParagraphAidDataFlow.hashCode();
        result = 31 * result + findOnPageTextFlow.hashCode();
        result = 31 * result + findOnPageDataFlow.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Yields ContentItemWebUiState(name=value, ...) from each flow's own toString, in
        // constructor-parameter order.
        return "ContentItemWebUiState(" +
                "selectedAnnotationDataFlow=" + selectedAnnotationDataFlow +
                ", currentScrollPositionFlow=" + currentScrollPositionFlow +
                ", annotationsFlow=" + annotationsFlow +
                ", highlightPopupVisibleFlow=" + highlightPopupVisibleFlow +
                ", selectHandlesVisibleFlow=" + selectHandlesVisibleFlow +
                ", pagingEnabledFlow=" + pagingEnabledFlow +
                ", associatedContentMarginDataFlow=" + associatedContentMarginDataFlow +
                ", markTextPositionFlow=" + markTextPositionFlow +
                ", contentDataFlow=" + contentDataFlow +
                ", contentDisplaySettingsFlow=" + contentDisplaySettingsFlow +
                ", topVisibleParagraphAidDataFlow=" + topVisibleParagraphAidDataFlow +
                ", findOnPageTextFlow=" + findOnPageTextFlow +
                ", findOnPageDataFlow=" + findOnPageDataFlow +
                ")";
    }
}
