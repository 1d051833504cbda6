/*
 * Holds two stateless composable bodies in one Function2 class, chosen by the id passed to the
 * constructor. Id 0 draws the related-content heading text. Every other id draws a close icon
 * whose content description is the close string. Both shared instances are built once in the
 * static initializer and then wrapped by ComposableSingletons$SidebarAssociatedImageScreenKt. Each
 * call receives the composer and the changed-flags integer, and it returns Unit whether it draws
 * or skips.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.media3.ui.HtmlUtils;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1 implements Function2 {
    /**
     * Id 0 instance, which renders the heading text.
     */
    public static final ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1 INSTANCE;
    /**
     * Id 1 instance. The switch sends every id other than 0 to the default branch, so this
     * instance draws the close icon.
     */
    public static final ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1 INSTANCE$1;
    public final int $r8$classId;

    public ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1(int classId) {
        $r8$classId = classId;
    }

    static {
        INSTANCE = new ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1(0);
        INSTANCE$1 = new ComposableSingletons$SidebarAssociatedImageScreenKt$lambda$_209415135$1(1);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        // The class id selects which composable body this instance renders
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerObj;
                // If the low two bits of changed equal 2, no input has changed, and a skipping
                // composer can skip the whole group. For example, changed 2 gives 2 & 3 = 2 and
                // skips, while changed 3 gives 3 and draws again.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.related_content, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The label is resolved through the composer and becomes the icon's content
                    // description. The icon itself comes from HtmlUtils.getClose().
                    IconKt.Icon_ww6aTOc(HtmlUtils.getClose(), WorkContinuation.stringResource(R.string.close, composer2), null, 0L, composer2, 0, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
