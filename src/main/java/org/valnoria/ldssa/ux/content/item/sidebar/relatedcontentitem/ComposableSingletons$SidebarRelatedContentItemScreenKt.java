/*
 * Keeps one composable lambda in a static field, created with key -171357451 around a
 * ContentSourceScreenKt$$ExternalSyntheticLambda0 built with argument 18.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.valnoria.ldssa.ux.content.item.source.ContentSourceScreenKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$SidebarRelatedContentItemScreenKt {
    /**
     * Set by its field initializer, which Java runs before the static block below because static
     * initializers run in source order.
     */
    public static final ComposableLambdaImpl _lambda$_171357451 = new ComposableLambdaImpl(-171357451, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(18));

    static {
        new ComposableLambdaImpl(1850021182, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(19));
        new ComposableLambdaImpl(-188471580, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(20));
        new ComposableLambdaImpl(-1368588567, false, new ContentSourceScreenKt$$ExternalSyntheticLambda0(21));
    }
}
