/*
 * Provides two fixed Compose bodies in one Function2 class, chosen by the class id stored at
 * construction. For id 0, the changed-flags Integer passed to invoke decides between skipping the
 * group and drawing a Material3 Icon from DecodeUtils.getEdit(), labelled with the R.string.edit
 * text. Any other id passes the composer, a key and R.string.today to Logger$_CC.m and returns
 * that result. Both singletons exist from class load and hold only their id.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import coil.decode.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.slf4j.Logger$_CC;

public final class ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1 implements Function2 {
    public static final ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1 INSTANCE = new ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1(0);
    public static final ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1 INSTANCE$1 = new ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1(1);
    // Selects which merged lambda body invoke() runs
    public final /* synthetic */ int $r8$classId;

    public ComposableSingletons$SacramentMeetingHymnsViewAllScreenKt$lambda$_627446393$1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconKt.Icon_ww6aTOc(DecodeUtils.getEdit(), WorkContinuation.stringResource(R.string.edit, composerImpl), null, 0L, composerImpl, 0, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                // This branch differs from the lesson screen's default branch only in its key and
                // its string resource.
                return Logger$_CC.m(composerImpl, 200965464, R.string.today, composerImpl, false);
            }
        }
    }
}
