/*
 * Holds two composable bodies behind one Function2 type, picked by the integer given to the
 * constructor. Body 0 shows the find_by_topic string as text. Any other value builds a sample
 * topic item named Agency, gives it a remembered callback and renders it through
 * PdfPageKt.SacramentMeetingMusicTopicListItem. Both static instances are built once and wrapped
 * by ComposableLambdaImpl in ComposableSingletons$SacramentMeetingMusicTopicsScreenKt.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.navigation.RouteUtil$$ExternalSyntheticLambda0;
import org.valnoria.pdf.PdfPageKt;

public final class ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1 implements Function2 {
    public static final ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1 INSTANCE$1 = new ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1(1);

    public static final ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1 INSTANCE = new ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1(0);

    // Selects which composable body this instance runs.
    public final int $r8$classId;

    public ComposableSingletons$SacramentMeetingMusicTopicsScreenKt$lambda$517818718$1(final int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Each instance keeps one branch for its lifetime, so INSTANCE always runs body 0 and
        // INSTANCE$1 always runs the other body.
        switch (this.$r8$classId) {
            case 0: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                // When the low two bits of $changed equal 2 and the composer allows skipping, the
                // group is skipped and the earlier output is kept. For example, $changed 6 gives 6
                // & 3 = 2 and may skip, while 0 or 1 always runs the body.
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.find_by_topic, $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                } else {
                    // Arguments follow the constructor order id, count, name, so this yields id 0,
                    // count 6 and name Agency.
                    final SacramentMusicTopicListItem item = new SacramentMusicTopicListItem(0L, 6L, "Agency");
                    // The replace group brackets the remember slot. The lambda is created only
                    // while the slot is still Empty, and the same object is reused on later
                    // compositions. end(false) closes this group before the item is emitted.
                    $composer.startReplaceGroup(1849434622);
                    Object rememberedValue = $composer.rememberedValue();
                    if (rememberedValue == Composer$Companion.Empty) {
                        rememberedValue = new RouteUtil$$ExternalSyntheticLambda0(18);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    final Function1 value = (Function1)rememberedValue;
                    $composer.end(false);
                    PdfPageKt.SacramentMeetingMusicTopicListItem(item, value, $composer, 0x30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
