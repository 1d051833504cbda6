/*
 * Holds one shared ComposableLambdaImpl keyed by -1868969202, built at class load around the
 * INSTANCE$3 singleton of GetScreensUiStateUseCase$onRenameScreenClick$1.
 */
package org.valnoria.ldssa.ux.locations.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ScreensScreenKt {
    public static final ComposableLambdaImpl _lambda$_1868969202;

    static {
        GetScreensUiStateUseCase$onRenameScreenClick$1 content = GetScreensUiStateUseCase$onRenameScreenClick$1.INSTANCE$3;
        _lambda$_1868969202 = new ComposableLambdaImpl(-1868969202, content, false);
    }
}
