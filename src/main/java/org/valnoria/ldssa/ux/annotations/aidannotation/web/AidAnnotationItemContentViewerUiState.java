/*
 * Immutable value holder that pairs a state flow of annotation content models with a one-argument
 * callback that sets the aid annotation. A UI layer can collect the flow and call the callback.
 * Equality, hash and text form are built from both fields, so both must be non-null before equals
 * or hashCode is called.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation.web;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;

public final class AidAnnotationItemContentViewerUiState {
    public final StateFlow annotationContentUiModelFlow;
    public final Function1 setAidAnnotation;

    public AidAnnotationItemContentViewerUiState(StateFlow annotationContentUiModelFlow, Function1 setAidAnnotation) {
        this.annotationContentUiModelFlow = annotationContentUiModelFlow;
        this.setAidAnnotation = setAidAnnotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AidAnnotationItemContentViewerUiState)) {
            return false;
        }
        AidAnnotationItemContentViewerUiState other = (AidAnnotationItemContentViewerUiState) obj;
        return this.annotationContentUiModelFlow.equals(other.annotationContentUiModelFlow) && this.setAidAnnotation.equals(other.setAidAnnotation);
    }

    @Override
    public final int hashCode() {
        // Polynomial hash: with a flow hash of 2 and a callback hash of 5, the result is 2 * 31 +
        // 5 = 67.
        return this.setAidAnnotation.hashCode() + (this.annotationContentUiModelFlow.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AidAnnotationItemContentViewerUiState(annotationContentUiModelFlow=" + this.annotationContentUiModelFlow + ", setAidAnnotation=" + this.setAidAnnotation + ")";
    }
}
