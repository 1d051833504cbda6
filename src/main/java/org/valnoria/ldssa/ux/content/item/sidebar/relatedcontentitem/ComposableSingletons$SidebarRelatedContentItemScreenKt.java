package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.valnoria.ldssa.ux.content.item.source.ContentSourceScreenKt$$ExternalSyntheticLambda0;

/**
 * A lambda built once at class load and shared by every composition that uses it.
 */
public abstract class ComposableSingletons$SidebarRelatedContentItemScreenKt {
    /**
     * The field name's leading underscore matches the negative key.
     */
    public static final ComposableLambdaImpl _lambda$_171357451 = new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(18), false, -171357451);

    static {
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(19), false, 1850021182);
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(20), false, -188471580);
        new ComposableLambdaImpl(new ContentSourceScreenKt$$ExternalSyntheticLambda0(21), false, -1368588567);
    }
}
