/*
 * Holds the feedback screen's state as a single final MutableStateFlow of screen data. Hashing,
 * equality and the text form all delegate to that flow.
 */
package org.valnoria.ldssa.ux.about.feedback;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SendFeedbackUiState {
    public final MutableStateFlow sendFeedbackUiDataFlow;

    public SendFeedbackUiState(MutableStateFlow sendFeedbackUiDataFlow) {
        this.sendFeedbackUiDataFlow = sendFeedbackUiDataFlow;
    }

    @Override
    public final int hashCode() {
        return this.sendFeedbackUiDataFlow.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof test and so returns false.
        if (!(obj instanceof SendFeedbackUiState)) {
            return false;
        }
        // Equal exactly when the wrapped flow objects are equal by the flow's own equals.
        return this.sendFeedbackUiDataFlow.equals(((SendFeedbackUiState) obj).sendFeedbackUiDataFlow);
    }

    @Override
    public final String toString() {
        return "SendFeedbackUiState(sendFeedbackUiDataFlow=" + this.sendFeedbackUiDataFlow + ')';
    }
}
