/*
 * Composable body that draws an Icon from Room.getMoreVert(), with the uikit_more_options string
 * as its content description.
 */
package org.valnoria.mobile.ui.compose.material3.appbar;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.room.Room;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$AppBarMenuKt$lambda$1854347492$1 implements Function2 {
    public static final ComposableSingletons$AppBarMenuKt$lambda$1854347492$1 INSTANCE = new ComposableSingletons$AppBarMenuKt$lambda$1854347492$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // The low two bits of the changed flags equal 2 when no inputs changed; only then, and
        // when the composer allows skipping, is the icon not drawn and the group skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            IconKt.Icon_ww6aTOc(Room.getMoreVert(), WorkContinuation.stringResource(R.string.uikit_more_options, composer), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
