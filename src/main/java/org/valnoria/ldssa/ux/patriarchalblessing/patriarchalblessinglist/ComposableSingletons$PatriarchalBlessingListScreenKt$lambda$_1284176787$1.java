/*
 * Stateless Compose content lambda that draws the app bar title with the patriarchal_blessings
 * string, shared through its INSTANCE singleton.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist;

import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.valnoria.pdf.PdfPageKt;

public final class ComposableSingletons$PatriarchalBlessingListScreenKt$lambda$_1284176787$1 implements Function2 {
    public static final ComposableSingletons$PatriarchalBlessingListScreenKt$lambda$_1284176787$1 INSTANCE = new ComposableSingletons$PatriarchalBlessingListScreenKt$lambda$_1284176787$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // The second argument carries the change flags; when its low two bits equal 2 and the
        // composer is skipping, the title call is skipped and the group's previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            PdfPageKt.AppBarTitle_b6BnsTs(WorkContinuation.stringResource(R.string.patriarchal_blessings, composerImpl), null, true, 0, 0, composerImpl, 384, 26);
        }
        return Unit.INSTANCE;
    }
}
