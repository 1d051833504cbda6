/*
 * Creates the full player's composable wrappers once at class initialization, each pairing a fixed
 * key with one instance of the PlayerFull Function2 class. lambda$922197106, _lambda$_1043162047
 * and _lambda$_1159189938 hold the three arrow-down icon bodies (instances 0, 1 and 2).
 * _lambda$_803988348 holds the delete text (3), and _lambda$_820335722 holds the empty body (4).
 */
package org.valnoria.media.ux.mediaplayer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PlayerFullKt {
    public static final ComposableLambdaImpl _lambda$_1159189938;

    public static final ComposableLambdaImpl lambda$922197106;

    public static final ComposableLambdaImpl _lambda$_803988348;

    public static final ComposableLambdaImpl _lambda$_1043162047;

    public static final ComposableLambdaImpl _lambda$_820335722;

    static {
        _lambda$_1159189938 = new ComposableLambdaImpl(-1159189938, ComposableSingletons$PlayerFullKt$lambda$922197106$1.INSTANCE$2, false);
        lambda$922197106 = new ComposableLambdaImpl(922197106, ComposableSingletons$PlayerFullKt$lambda$922197106$1.INSTANCE, false);
        _lambda$_803988348 = new ComposableLambdaImpl(-803988348, ComposableSingletons$PlayerFullKt$lambda$922197106$1.INSTANCE$3, false);
        _lambda$_1043162047 = new ComposableLambdaImpl(-1043162047, ComposableSingletons$PlayerFullKt$lambda$922197106$1.INSTANCE$1, false);
        _lambda$_820335722 = new ComposableLambdaImpl(-820335722, ComposableSingletons$PlayerFullKt$lambda$922197106$1.INSTANCE$4, false);
    }
}
