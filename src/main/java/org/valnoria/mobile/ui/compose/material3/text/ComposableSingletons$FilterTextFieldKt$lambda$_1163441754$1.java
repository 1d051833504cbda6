/*
 * Supplies three composable bodies from one class, with the classId each instance was built with
 * picking the body at run time. INSTANCE (0) is an empty body, INSTANCE$1 (1) shows the
 * uikit_find_by_name text, and INSTANCE$2 (2) shows a close icon labelled by string resource
 * 17039360. Each body skips its group when the composer reports nothing to redraw.
 */
package org.valnoria.mobile.ui.compose.material3.text;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.media3.ui.HtmlUtils;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1 implements Function2 {
    public static final ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1 INSTANCE$1 = new ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1(1);
    // Selects which of the three composable bodies this instance runs
    public final int classId;
    public static final ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1 INSTANCE$2 = new ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1(2);
    public static final ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1 INSTANCE = new ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1(0);

    public ComposableSingletons$FilterTextFieldKt$lambda$_1163441754$1(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch reads the low two bits of the changed flags; a value of 2 together with
        // getSkipping() lets the body skip, otherwise it emits its content.
        switch (this.classId) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) obj;
                // Case 0 emits nothing either way, so its only work is telling the composer to
                // skip when allowed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.uikit_find_by_name, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for classId 2 and any value other than 0 or 1, so an instance built with an
            // unknown id also draws the close icon.
            default: {
                ComposerImpl composer3 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    IconKt.Icon_ww6aTOc(HtmlUtils.getClose(), WorkContinuation.stringResource(17039360, composer3), null, 0L, composer3, 0, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
