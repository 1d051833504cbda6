/*
 * A Function2 over one StateFlow: with $r8$classId 0 it calls HtmlTextKt.HandlePrintUiState,
 * otherwise AppDevInfoScreenKt.ContentVersionInfo, in both cases with the composer it is invoked
 * with and flags from updateChangedFlags(1).
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoScreenKt;

public final class HandlePrintUiStateKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final StateFlow f$0;

    public HandlePrintUiStateKt$$ExternalSyntheticLambda0(StateFlow stateFlow, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = stateFlow;
    }

    public final Object invoke(Object composer, Object changed) {
        int i = this.$r8$classId;
        // The casts run before the switch, so a non-ComposerImpl composer or a non-Integer changed
        // throws ClassCastException whichever branch is chosen.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).intValue();
        switch (i) {
            case 0: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                HtmlTextKt.HandlePrintUiState(this.f$0, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for every classId except 0, so this one class serves both screens.
            default: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                AppDevInfoScreenKt.ContentVersionInfo(this.f$0, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
