/*
 * Turns one of the two callbacks of a HighlightSelectionDialogUiState into a no-argument function
 * that returns Unit.
 */
package org.valnoria.ldssa.ui.compose.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HighlightSelectionDialogLambda9 implements Function0 {
    // 0 calls onDismiss, otherwise onDismissRequest
    public final int classId;
    public final HighlightSelectionDialogUiState $this_DialogImpl;

    /**
     * Keeps the state object rather than the callback, so invoke reads onDismiss or
     * onDismissRequest from it at the moment of the call.
     */
    public HighlightSelectionDialogLambda9(HighlightSelectionDialogUiState highlightSelectionDialogUiState, int i) {
        this.classId = i;
        this.$this_DialogImpl = highlightSelectionDialogUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$this_DialogImpl.onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                this.$this_DialogImpl.onDismissRequest.invoke();
                return Unit.INSTANCE;
        }
    }
}
