/*
 * A composable body with no state that draws a small add icon, whose content description is the
 * add_tag_hint string. It skips when the composition allows.
 */
package org.valnoria.ldssa.ux.annotations;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.glance.text.TextKt;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$AidAnnotationItemReorderCardKt$lambda$_157721444$1 implements Function2 {
    public static final ComposableSingletons$AidAnnotationItemReorderCardKt$lambda$_157721444$1 INSTANCE = new ComposableSingletons$AidAnnotationItemReorderCardKt$lambda$_157721444$1();

    public ComposableSingletons$AidAnnotationItemReorderCardKt$lambda$_157721444$1() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // When the low two bits equal 2 and the composer is skipping, the previous output is kept.
        // Any other case draws the icon.
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.getSkipping()) {
            // The icon comes from TextKt.getAdd and is sized 18 on both sides.
            IconKt.Icon_ww6aTOc(TextKt.getAdd(), WorkContinuation.stringResource(R.string.add_tag_hint, composerImpl), SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 18), 0L, composerImpl, 384, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
