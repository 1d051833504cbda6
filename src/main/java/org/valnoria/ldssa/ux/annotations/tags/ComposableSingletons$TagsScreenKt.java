/*
 * Holds four ComposableLambdaImpl fields, each built once at class load around one of the
 * INSTANCE$1 to INSTANCE$4 singletons of TagsViewModel$onNewClick$1. The field order does not
 * follow the INSTANCE numbering, so match each field by its third argument.
 */
package org.valnoria.ldssa.ux.annotations.tags;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$TagsScreenKt {
    public static final ComposableLambdaImpl lambda$1270959483 = new ComposableLambdaImpl(1270959483, false, TagsViewModel$onNewClick$1.INSTANCE$2);
    public static final ComposableLambdaImpl lambda$212511129 = new ComposableLambdaImpl(212511129, false, TagsViewModel$onNewClick$1.INSTANCE$3);
    public static final ComposableLambdaImpl lambda$1219087457 = new ComposableLambdaImpl(1219087457, false, TagsViewModel$onNewClick$1.INSTANCE$1);
    public static final ComposableLambdaImpl lambda$757903744 = new ComposableLambdaImpl(757903744, false, TagsViewModel$onNewClick$1.INSTANCE$4);
}
