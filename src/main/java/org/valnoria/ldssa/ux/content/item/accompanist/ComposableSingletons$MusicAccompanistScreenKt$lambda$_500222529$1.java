/*
 * Draws one of three fixed composable contents, chosen by the $r8$classId given to the
 * constructor: nothing, a display-options icon, or a back-arrow icon. The three public static
 * instances are the only ones created here. The ComposableSingletons holders wrap them in
 * ComposableLambdaImpl objects. On each call the Compose runtime passes in the composer and the
 * changed-flags integer, and every branch returns Unit.
 */
package org.valnoria.ldssa.ux.content.item.accompanist;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.glance.ImageKt;
import androidx.work.WorkContinuation;

import coil.util._Lifecycles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1 implements Function2 {
    public static final ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1 DISPLAY_OPTIONS_ICON = new ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1(1);
    public static final ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1 BACK_ICON = new ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1(2);
    public static final ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1 EMPTY = new ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1(0);
    /**
     * Picks the branch in invoke. 0 gives empty content, 1 gives the display-options icon, and any
     * other value, such as 2, gives the back icon.
     */
    public final int $r8$classId;

    public ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the group is skipped. For example, flags 6 (binary 110) qualify,
                // because 6 & 3 is 2. In either case this branch emits nothing.
                if (((((Number) obj2).intValue() & 3) == 2) && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    unit = Unit.INSTANCE;
                    break;
                }
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                if (((((Number) obj2).intValue() & 3) == 2) && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    // The content description is read from the display_options string resource
                    // through the composer, and null is passed for the modifier.
                    IconKt.Icon_ww6aTOc(ImageKt.getTextFields(), WorkContinuation.stringResource(R.string.display_options, composerImpl2), null, 0L, composerImpl2, 0, 12);
                    unit = Unit.INSTANCE;
                    break;
                }
            default:
                ComposerImpl composerImpl3 = (ComposerImpl) obj;
                if (((((Number) obj2).intValue() & 3) == 2) && composerImpl3.getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    // Uses the same skip check as the other branches, then draws the back-arrow
                    // vector with the back string resource as its description.
                    IconKt.Icon_ww6aTOc(_Lifecycles.getArrowBack(), WorkContinuation.stringResource(R.string.back, composerImpl3), null, 0L, composerImpl3, 0, 12);
                    unit = Unit.INSTANCE;
                    break;
                }
        }
        return unit;
    }
}
