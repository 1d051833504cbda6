/*
 * Immutable holder for the single-annotation screen's state, consisting of one StateFlow.
 */
package org.valnoria.ldssa.ux.annotations;

import kotlinx.coroutines.flow.StateFlow;

public final class SingleAnnotationUiState {
    public final StateFlow annotationFlow;

    public SingleAnnotationUiState(StateFlow readonlyStateFlow) {
        this.annotationFlow = readonlyStateFlow;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashing depend only on the flow object, so two states match exactly when
        // their flows are equal.
        if (this != other) {
            return (other instanceof SingleAnnotationUiState) && this.annotationFlow.equals(((SingleAnnotationUiState) other).annotationFlow);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.annotationFlow.hashCode();
    }

    @Override
    public final String toString() {
        return "SingleAnnotationUiState(annotationFlow=" + this.annotationFlow + ")";
    }
}
