package org.valnoria.ldssa.ux.annotations.tags;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Four lambdas built once at class load. Each key matches the number in its field name, and no two
 * fields share a key. The field order does not follow the INSTANCE suffix order.
 */
public abstract class ComposableSingletons$TagsScreenKt {
    public static final ComposableLambdaImpl lambda$1270959483 = new ComposableLambdaImpl(1270959483, TagsViewModel$onNewClick$1.INSTANCE$2, false);
    public static final ComposableLambdaImpl lambda$212511129 = new ComposableLambdaImpl(212511129, TagsViewModel$onNewClick$1.INSTANCE$3, false);
    public static final ComposableLambdaImpl lambda$1219087457 = new ComposableLambdaImpl(1219087457, TagsViewModel$onNewClick$1.INSTANCE$1, false);
    public static final ComposableLambdaImpl lambda$757903744 = new ComposableLambdaImpl(757903744, TagsViewModel$onNewClick$1.INSTANCE$4, false);
}
