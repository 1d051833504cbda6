/*
 * A zero-argument action that forwards to one of two dismiss callbacks on a
 * MultiSelectDialogUiState, so they can be passed where a plain Function0 is expected.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiSelectDialogKt$$ExternalSyntheticLambda10 implements Function0 {
    public final int $r8$classId;
    public final MultiSelectDialogUiState f$0;

    public MultiSelectDialogKt$$ExternalSyntheticLambda10(MultiSelectDialogUiState multiSelectDialogUiState, int i) {
        this.$r8$classId = i;
        this.f$0 = multiSelectDialogUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 calls onDismiss and any other id calls onDismissRequest. Either way the result
        // is Unit.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.onDismiss.invoke();
                break;
            default:
                this.f$0.onDismissRequest.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
