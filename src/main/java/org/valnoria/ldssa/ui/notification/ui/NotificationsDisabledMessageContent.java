package org.valnoria.ldssa.ui.notification.ui;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one NotificationsDisabledMessage call so the same call can be repeated
 * later with a new composer.
 */
public final class NotificationsDisabledMessageContent implements Function2 {
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int param;

    /**
     * The argument order here is (changed, param, flag); the call below passes them in the
     * composable's own order (flag, composer, changed, default mask).
     */
    public /* synthetic */ NotificationsDisabledMessageContent(int changed, int param, boolean flag) {
        this.flag = flag;
        this.changed = changed;
        this.param = param;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();

        // Bit 0 is set on the stored flags before they are passed back; for example, changed 6
        // becomes 7.
        NotificationMessageKt.NotificationsDisabledMessage(this.flag, composerImpl, AnchoredGroupPath.updateChangedFlags(this.changed | 1), this.param);

        return Unit.INSTANCE;
    }
}
