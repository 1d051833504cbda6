/*
 * Holds one shared ComposableLambdaImpl, built once at class load from the INSTANCE$1 singleton of
 * GetBookmarksUiStateUseCase$onAddBookmarkClick$1$1 and keyed by 1396353321.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$BookmarksScreenKt {
    public static final ComposableLambdaImpl lambda$1396353321;

    static {
        GetBookmarksUiStateUseCase$onAddBookmarkClick$1$1 content = GetBookmarksUiStateUseCase$onAddBookmarkClick$1$1.INSTANCE$1;
        lambda$1396353321 = new ComposableLambdaImpl(1396353321, content, false);
    }
}
