/*
 * Exposes, as _lambda$_1224462826, the close-icon body (instance 5) of the PlayerFull Function2
 * class, created once when this class initializes.
 */
package org.valnoria.media.ux.mediaplayer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PlayerMiniKt {
    public static final ComposableLambdaImpl _lambda$_1224462826;

    static {
        _lambda$_1224462826 = new ComposableLambdaImpl(-1224462826, ComposableSingletons$PlayerFullKt$lambda$922197106$1.INSTANCE$5, false);
    }
}
