/*
 * Supplies two fixed Compose content bodies from one Function2 class. The stored class id picks
 * which body invoke runs, and invoke receives the composer and an Integer of changed flags. Id 0
 * either skips its group or draws a Material3 Icon from DecodeUtils.getEdit(), labelled with the
 * R.string.edit text. Any other id passes the composer, a key and R.string.scroll_to_today to
 * Logger$_CC.m and returns that call's result. Both instances are created once at class load and
 * hold only their id.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import coil.decode.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.slf4j.Logger$_CC;

public final class ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1 implements Function2 {
    /**
     * This is the id-0 instance, the Icon branch, and the singleton holder in this package wraps
     * it.
     */
    public static final ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1 INSTANCE = new ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1(0);
    public static final ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1 INSTANCE$1 = new ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1(1);
    // Selects which merged lambda body invoke() runs
    public final /* synthetic */ int $r8$classId;

    public ComposableSingletons$EldersQuorumAndReliefSocietyLessonViewAllScreenKt$lambda$2030618381$1(int i) {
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
                    // After the label come a null modifier, a 0L tint, the composer, 0 changed
                    // flags and a defaults mask of 12 (4 + 8, bits 2 and 3, the modifier and tint
                    // positions).
                    IconKt.Icon_ww6aTOc(DecodeUtils.getEdit(), WorkContinuation.stringResource(R.string.edit, composerImpl), null, 0L, composerImpl, 0, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                // Any id other than 0 lands here, with no skip check. The composer is passed
                // twice, with the key and string resource between them and false last.
                return Logger$_CC.m(composerImpl, -797261730, R.string.scroll_to_today, composerImpl, false);
            }
        }
    }
}
