/*
 * Supplies two fixed composable bodies for the patriarchal blessing text viewer from one Function2
 * class. The instance built with 0 draws the viewer content with the sample blessing text, and the
 * one built with 1 draws the app bar title. Both bodies take a composer and a change mask and run
 * the same skip check before drawing.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer;

import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.util.PatriarchalBlessingUtil;
import org.valnoria.ldssa.ux.widget.WidgetUtilKt;
import org.valnoria.pdf.PdfPageKt;

public final class ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1 implements Function2 {
    /**
     * Each shared instance is built once: 0 selects the first switch branch, and 1 falls through
     * to the default branch.
     */
    public static final ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1 CONTENT = new ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1(0);
    public static final ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1 TITLE = new ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1(1);
    // 0 renders the sample blessing text, anything else renders the app bar title
    public final int $r8$classId;

    public ComposableSingletons$PatriarchalBlessingTextViewerScreenKt$lambda$_990957503$1(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch ($r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerObject;
                // When the low two bits of the mask equal 2 (a mask of 6 gives 6 & 3 = 2) and the
                // composer can skip, the group is skipped and nothing is drawn. Any other mask,
                // such as 1 or 3, always draws.
                if ((((Number) changed).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                WidgetUtilKt.PatriarchalBlessingTextViewerContent(PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1, null, composer, 0, 2);
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) composerObject;
                if ((((Number) changed).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The title text is looked up from R.string.patriarchal_blessing on every draw and
                // then passed to the app bar title composable.
                PdfPageKt.AppBarTitle_b6BnsTs(WorkContinuation.stringResource(R.string.patriarchal_blessing, composer2), null, false, 0, 0, composer2, 0, 30);
                return Unit.INSTANCE;
        }
    }
}
