/*
 * Holds the one string flow that the annotation dev-info screen reads; equality, hashing and the
 * text form all rest on that flow alone.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo;

import kotlinx.coroutines.flow.StateFlow;

public final class AnnotationDevInfoUiState {
    public final StateFlow<String> annotationInfoFlow;

    public AnnotationDevInfoUiState(StateFlow<String> readonlyStateFlow) {
        this.annotationInfoFlow = readonlyStateFlow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the flow objects themselves, so equality follows the flow's own equals rather
        // than the string it currently holds.
        if ((obj instanceof AnnotationDevInfoUiState) && this.annotationInfoFlow.equals(((AnnotationDevInfoUiState) obj).annotationInfoFlow)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.annotationInfoFlow.hashCode();
    }

    @Override
    public final String toString() {
        return "AnnotationDevInfoUiState(annotationInfoFlow=" + this.annotationInfoFlow + ')';
    }
}
