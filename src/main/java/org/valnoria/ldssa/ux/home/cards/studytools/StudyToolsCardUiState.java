package org.valnoria.ldssa.ux.home.cards.studytools;

import kotlin.jvm.functions.Function0;
import org.valnoria.ldssa.ux.search.SearchMainScreenKt$$ExternalSyntheticLambda5;

/**
 * Holds only click callbacks. All four are read by equals and hashCode, so none may be null.
 */
public final class StudyToolsCardUiState {

    public final SearchMainScreenKt$$ExternalSyntheticLambda5 onAnnotationsClick;

    public final GetStudyToolsCardUiStateUseCase$$ExternalSyntheticLambda1 onTagsClick;

    public final GetStudyToolsCardUiStateUseCase$$ExternalSyntheticLambda1 onNotebooksClick;

    public final Function0 onHideClick;

    /**
     * onAnnotationsClick and onHideClick share a type, and so do onTagsClick and onNotebooksClick.
     * Swapping either pair still compiles, so only the parameter position keeps each callback on
     * its button.
     */
    public StudyToolsCardUiState(SearchMainScreenKt$$ExternalSyntheticLambda5 onAnnotationsClick, GetStudyToolsCardUiStateUseCase$$ExternalSyntheticLambda1 onTagsClick, GetStudyToolsCardUiStateUseCase$$ExternalSyntheticLambda1 onNotebooksClick, Function0 onHideClick) {
        this.onAnnotationsClick = onAnnotationsClick;
        this.onTagsClick = onTagsClick;
        this.onNotebooksClick = onNotebooksClick;
        this.onHideClick = onHideClick;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof StudyToolsCardUiState)) {
                return false;
            } else if (!this.onAnnotationsClick.equals(((StudyToolsCardUiState)other).onAnnotationsClick)) {
                return false;
            } else if (!this.onTagsClick.equals(((StudyToolsCardUiState)other).onTagsClick)) {
                return false;
            } else if (!this.onNotebooksClick.equals(((StudyToolsCardUiState)other).onNotebooksClick)) {
                return false;
            } else {
                return this.onHideClick.equals(((StudyToolsCardUiState)other).onHideClick);
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.onAnnotationsClick.hashCode();
        result = (result * 31 + this.onTagsClick.hashCode()) * 31;
        result = (result + this.onNotebooksClick.hashCode()) * 31;
        return result + this.onHideClick.hashCode();
    }

    public String toString() {
        return "StudyToolsCardUiState(onAnnotationsClick=" + this.onAnnotationsClick + ", onTagsClick=" + this.onTagsClick + ", onNotebooksClick=" + this.onNotebooksClick + ", onHideClick=" + this.onHideClick + ")";
    }
}
