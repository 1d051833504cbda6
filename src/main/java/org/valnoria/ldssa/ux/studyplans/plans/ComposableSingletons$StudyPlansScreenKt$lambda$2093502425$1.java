/*
 * Draws an add icon labelled with the add string resource, as a composable body held in a single
 * shared instance.
 */
package org.valnoria.ldssa.ux.studyplans.plans;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.glance.text.TextKt;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$StudyPlansScreenKt$lambda$2093502425$1 implements Function2 {
    public static final ComposableSingletons$StudyPlansScreenKt$lambda$2093502425$1 INSTANCE = new ComposableSingletons$StudyPlansScreenKt$lambda$2093502425$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        // When the low two bits of changed equal 2 and the composer is skipping, nothing has
        // changed, so the earlier output is kept instead of emitting the icon again.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(TextKt.getAdd(), WorkContinuation.stringResource(R.string.add, composer2), null, 0L, composer2, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
