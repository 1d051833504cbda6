/*
 * Supplies three composable bodies for the Come Follow Me widget behind one Function2 type, chosen
 * by the constructor's integer. Body 0 applies GlanceTheme, using as its content the wrapper in
 * ComposableSingletons$ComeFollowMeWidgetKt.lambda$1605120301. That wrapper holds body 1, which
 * calls RetrofitExtKt.ComeFollowMeWidgetScreen, so the themed wrapper draws the screen inside the
 * theme. Body 2 does nothing beyond the skip check and is exposed through
 * ComposableSingletons$ComeFollowMeWidgetScreenKt.
 */
package org.valnoria.ldssa.ux.widget.comefollowme;

import androidx.compose.runtime.ComposerImpl;
import androidx.tracing.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.mobile.network.ext.RetrofitExtKt;

public final class ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1 implements Function2 {
    public static final ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1 INSTANCE = new ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1(0);

    public static final ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1 INSTANCE$1 = new ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1(1);

    public static final ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1 INSTANCE$2 = new ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1(2);

    // Selects which composable body this instance runs.
    public final int $r8$classId;

    public ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1(final int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.$r8$classId) {
            case 0: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                // Every branch uses the same skip rule: changed flags whose low two bits equal 2,
                // together with a composer that can skip, keep the previous output.
                if ((((Number)p1).intValue() & 0x3) == 0x2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // The theme's content is the wrapper around body 1 held in the sibling class,
                    // so this branch and case 1 run nested, one inside the other.
                    Trace.GlanceTheme(null, ComposableSingletons$ComeFollowMeWidgetKt.lambda$1605120301, $composer, 0x30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                if ((((Number)p1).intValue() & 0x3) == 0x2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    RetrofitExtKt.ComeFollowMeWidgetScreen(0, $composer);
                }
                return Unit.INSTANCE;
            }
            default: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                // No content is emitted whether or not the group is skipped, so any slot given
                // this body renders nothing of its own.
                if ((((Number)p1).intValue() & 0x3) == 0x2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
