/*
 * Holds the media player's small composable bodies behind one Function2 type, with the constructor
 * integer choosing among six branches. Bodies 0, 1 and 2 each draw the keyboard-arrow-down icon
 * labelled with the minimize_player string. Body 3 shows the delete string as text, body 4 emits
 * nothing, and every other value (instance 5) draws the close icon labelled with the close string.
 * Each instance is wrapped once by ComposableLambdaImpl fields in
 * ComposableSingletons$PlayerFullKt or, for the close icon, ComposableSingletons$PlayerMiniKt.
 */
package org.valnoria.media.ux.mediaplayer;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.media3.ui.HtmlUtils;
import androidx.work.OperationKt;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$PlayerFullKt$lambda$922197106$1 implements Function2 {
    public static final ComposableSingletons$PlayerFullKt$lambda$922197106$1 INSTANCE$1 = new ComposableSingletons$PlayerFullKt$lambda$922197106$1(1);

    public static final ComposableSingletons$PlayerFullKt$lambda$922197106$1 INSTANCE$2 = new ComposableSingletons$PlayerFullKt$lambda$922197106$1(2);

    public static final ComposableSingletons$PlayerFullKt$lambda$922197106$1 INSTANCE$3 = new ComposableSingletons$PlayerFullKt$lambda$922197106$1(3);

    public static final ComposableSingletons$PlayerFullKt$lambda$922197106$1 INSTANCE$4 = new ComposableSingletons$PlayerFullKt$lambda$922197106$1(4);

    public static final ComposableSingletons$PlayerFullKt$lambda$922197106$1 INSTANCE = new ComposableSingletons$PlayerFullKt$lambda$922197106$1(0);

    public static final ComposableSingletons$PlayerFullKt$lambda$922197106$1 INSTANCE$5 = new ComposableSingletons$PlayerFullKt$lambda$922197106$1(5);

    // Selects which composable body this instance runs.
    public final int $r8$classId;

    public ComposableSingletons$PlayerFullKt$lambda$922197106$1(final int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Bodies 0 to 2 render the same icon but are separate instances, each behind its own keyed
        // wrapper. Editing one branch therefore changes only the wrapper that holds that instance.
        switch (this.$r8$classId) {
            case 0: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                // When $changed & 3 equals 2 and the composer can skip, the group is skipped and
                // the earlier icon stays. For $changed 2 or 6 that test passes; for 0, 1 or 3 the
                // icon is drawn again.
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                } else {
                    // The minimize_player string, resolved through the composer, becomes the
                    // icon's content description.
                    IconKt.Icon_ww6aTOc(OperationKt.getKeyboardArrowDown(), WorkContinuation.stringResource(R.string.minimize_player, $composer), null, 0L, $composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                } else {
                    IconKt.Icon_ww6aTOc(OperationKt.getKeyboardArrowDown(), WorkContinuation.stringResource(R.string.minimize_player, $composer), null, 0L, $composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                } else {
                    IconKt.Icon_ww6aTOc(OperationKt.getKeyboardArrowDown(), WorkContinuation.stringResource(R.string.minimize_player, $composer), null, 0L, $composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                } else {
                    // Text is given only the resolved delete string; every other argument is null,
                    // zero or false.
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.delete, $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    // Nothing is drawn on either path, so the wrapper holding instance 4 yields an
                    // empty slot.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final ComposerImpl $composer = (ComposerImpl)p0;
                final int $changed = ((Number)p1).intValue();
                if ((($changed & 0x3) == 0x2 && $composer.getSkipping())) {
                    $composer.skipToGroupEnd();
                } else {
                    // The default branch catches any constructor value above 4, not only 5, and
                    // draws the close icon with the close string as its description.
                    IconKt.Icon_ww6aTOc(HtmlUtils.getClose(), WorkContinuation.stringResource(R.string.close, $composer), null, 0L, $composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
