/*
 * Stateless shared Function2 that, given a composer, opens and at once closes a replace group
 * under a fixed key, drawing nothing and returning null.
 */
package org.valnoria.ldsaccount.ui.compose.shared;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class AccountDialogUiStateKt$showMessageDialog$1 implements Function2 {
    public static final AccountDialogUiStateKt$showMessageDialog$1 INSTANCE = new AccountDialogUiStateKt$showMessageDialog$1();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Number) changedFlags).intValue();
        // Start and end stay paired in this order so the composer's group nesting remains
        // balanced.
        composerImpl.startReplaceGroup(-237028128);
        composerImpl.endReplaceGroup();
        return null;
    }
}
