/*
 * Packs six Compose content bodies into one Function2 class, and invoke switches on the class id
 * fixed at construction. Ids 0 and 1 draw Text with the R.string.add_hymn and R.string.select_hymn
 * strings. Id 2 draws an unlabelled Icon from HtmlUtils.getClose(), and ids 3 and 4 call
 * WindowSizeKt.SelectHymnPlaceholder and WindowSizeKt.AddHymnIcon. Any other id, here 5, passes
 * the composer, a key and R.string.today to Logger$_CC.m. Ids 0 to 4 share the same skip check on
 * the changed-flags Integer, and the singleton holder in this package wraps exactly those five.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.media3.ui.HtmlUtils;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.compose.WindowSizeKt;
import org.slf4j.Logger$_CC;

public final class ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 implements Function2 {
    public static final ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 INSTANCE$1 = new ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1(1);
    public static final ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 INSTANCE$2 = new ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1(2);
    public static final ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 INSTANCE$3 = new ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1(3);
    public static final ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 INSTANCE$4 = new ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1(4);
    /**
     * INSTANCE is declared after INSTANCE$1 to INSTANCE$4. The order does no harm, because the
     * constructor only stores the id.
     */
    public static final ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 INSTANCE = new ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1(0);
    public static final ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1 INSTANCE$5 = new ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1(5);
    // Selects which merged lambda body invoke() runs
    public final /* synthetic */ int $r8$classId;

    public ComposableSingletons$SacramentMeetingMusicAdminScreenKt$lambda$553847378$1(int i) {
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
                    // Text gets only the string and the composer. The mask 131070 is 2^17 − 2,
                    // which sets every bit from 1 to 16, so all parameters except the first, the
                    // text, take their defaults.
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.add_hymn, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same layout as id 0; only the R.string.select_hymn resource differs.
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.select_hymn, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Unlike the edit icons, this Icon gets a null description and changed flags
                    // of 48 rather than 0. The mask of 12 again leaves modifier and tint at their
                    // defaults.
                    IconKt.Icon_ww6aTOc(HtmlUtils.getClose(), null, null, 0L, composerImpl, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes 0 and the composer, the same argument pattern as the AddHymnIcon call
                    // in id 4.
                    WindowSizeKt.SelectHymnPlaceholder(0, composerImpl);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    WindowSizeKt.AddHymnIcon(0, composerImpl);
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                // Id 5 reaches this branch. Unlike ids 0 to 4, it has no skip check and returns
                // the call's value instead of Unit.
                return Logger$_CC.m(composerImpl, 1608256318, R.string.today, composerImpl, false);
            }
        }
    }
}
