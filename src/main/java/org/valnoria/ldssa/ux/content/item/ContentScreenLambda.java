/*
 * Runs one of two composable bodies from a single Function3, chosen by classId. A classId of 0
 * shows the restore_default string as a Text, and any other value emits nothing. Both bodies read
 * the changed bitmask and skip to the group end when it reports no change and the composer allows
 * skipping. The scope argument is never read.
 */
package org.valnoria.ldssa.ux.content.item;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.valnoria.ldssa.R;

public final class ContentScreenLambda implements Function3 {
    /**
     * INSTANCE1 has classId 1, so it takes the empty default branch. INSTANCE has classId 0, so it
     * renders the text.
     */
    public static final ContentScreenLambda INSTANCE1 = new ContentScreenLambda(1);
    public static final ContentScreenLambda INSTANCE = new ContentScreenLambda(0);

    // Selects which of the merged composable bodies this instance runs.
    public final int classId;

    public ContentScreenLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // The test masks this value with 0x11 and compares the result to 16, so only bit 4 set
        // with bit 0 clear can skip. For example, 0x10 may skip, while 0x11 and 0x01 always
        // recompose.
        int changedFlags = ((Number) changed).intValue();
        switch (classId) {
            case 0:
                // Skip recomposition when nothing changed.
                if ((changedFlags & 0x11) == 16 && impl.getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.restore_default, impl), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            // Every classId other than 0 lands here, not only 1.
            default:
                // Empty content; only honours the skip request.
                if ((changedFlags & 0x11) == 16 && impl.getSkipping()) {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
