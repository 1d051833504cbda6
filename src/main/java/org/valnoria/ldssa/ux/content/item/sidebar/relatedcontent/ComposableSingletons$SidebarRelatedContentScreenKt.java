/*
 * Builds composable lambdas once, when the class is first initialized, and keeps three of them in
 * public static fields for callers to share. Each wraps a
 * ContentSourceScreenKt$$ExternalSyntheticLambda0 created with a different integer argument,
 * paired with its own fixed integer key. The same lambda class is reused with other arguments by
 * the related-content-item singletons.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.valnoria.ldssa.ux.content.item.source.ContentSourceScreenKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$SidebarRelatedContentScreenKt {
    public static final ComposableLambdaImpl _lambda$_526785566;
    public static final ComposableLambdaImpl _lambda$_1963428679;
    public static final ComposableLambdaImpl lambda$780877602;

    static {
        // Arguments are the group key, the tracked flag (here false) and the lambda body; the
        // fields hold the same objects for the life of the class.
        _lambda$_526785566 = new ComposableLambdaImpl(-526785566, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(2));
        _lambda$_1963428679 = new ComposableLambdaImpl(-1963428679, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(7));
        lambda$780877602 = new ComposableLambdaImpl(780877602, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(9));
        new ComposableLambdaImpl(-1284533838, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(12));
        new ComposableLambdaImpl(-1070215887, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(13));
        new ComposableLambdaImpl(333308437, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(14));
        new ComposableLambdaImpl(-2129186592, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(15));
        new ComposableLambdaImpl(2119157527, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(4));
    }
}
