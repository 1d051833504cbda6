package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.valnoria.ldssa.ux.content.item.source.ContentSourceScreenKt$$ExternalSyntheticLambda0;

/**
 * Composable lambdas built once when the class loads, so compositions reuse them instead of
 * allocating new ones.
 */
public abstract class ComposableSingletons$SidebarRelatedContentScreenKt {
    public static final ComposableLambdaImpl _lambda$_526785566;
    public static final ComposableLambdaImpl _lambda$_1963428679;
    public static final ComposableLambdaImpl lambda$780877602;

    static {
        // The last argument is the group key. It matches the number in the field name, where a
        // leading underscore marks a negative key.
        _lambda$_526785566 = new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(2), false, -526785566);
        _lambda$_1963428679 = new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(7), false, -1963428679);
        lambda$780877602 = new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(9), false, 780877602);
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(12), false, -1284533838);
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(13), false, -1070215887);
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(14), false, 333308437);
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(15), false, -2129186592);
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(4), false, 2119157527);
    }
}
