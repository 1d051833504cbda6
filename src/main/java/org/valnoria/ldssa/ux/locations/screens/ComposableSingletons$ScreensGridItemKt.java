/*
 * Builds ComposableLambdaImpl wrappers at class load around singletons of
 * GetScreensUiStateUseCase$onRenameScreenClick$1; the one keyed 843376873, wrapping INSTANCE$2, is
 * stored in lambda$843376873 for reuse.
 */
package org.valnoria.ldssa.ux.locations.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ScreensGridItemKt {
    public static final ComposableLambdaImpl lambda$843376873;

    static {
        GetScreensUiStateUseCase$onRenameScreenClick$1 content = GetScreensUiStateUseCase$onRenameScreenClick$1.INSTANCE$2;
        lambda$843376873 = new ComposableLambdaImpl(843376873, content, false);
        GetScreensUiStateUseCase$onRenameScreenClick$1 content1 = GetScreensUiStateUseCase$onRenameScreenClick$1.INSTANCE$1;
        new ComposableLambdaImpl(2053334193, content1, false);
    }
}
