/*
 * A Function2 over one MutableEventStateFlow that calls HtmlTextKt.HandlePrintPdf when $r8$classId
 * is 0 and HtmlTextKt.HandlePrintHtml otherwise, passing the composer it is invoked with and flags
 * from updateChangedFlags(1).
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow;

public final class HandlePrintPdfKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final MutableEventStateFlow f$0;

    public HandlePrintPdfKt$$ExternalSyntheticLambda0(MutableEventStateFlow mutableEventStateFlow, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = mutableEventStateFlow;
    }

    public final Object invoke(Object composer, Object changed) {
        int i = this.$r8$classId;
        // The composer cast and the unboxing of changed happen before the switch, so a wrong
        // argument type throws ClassCastException in either branch.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).intValue();
        switch (i) {
            case 0: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                HtmlTextKt.HandlePrintPdf(this.f$0, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any classId other than 0, not only 1, selects the HTML variant.
            default: {
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                HtmlTextKt.HandlePrintHtml(this.f$0, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
