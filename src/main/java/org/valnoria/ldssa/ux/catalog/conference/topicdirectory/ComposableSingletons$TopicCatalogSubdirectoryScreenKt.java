/*
 * Wraps the shared find_by_topic text lambda INSTANCE in one ComposableLambdaImpl created at class
 * load, so all uses share it.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$TopicCatalogSubdirectoryScreenKt {
    public static final ComposableLambdaImpl _lambda$_599589210 = new ComposableLambdaImpl(-599589210, false, ComposableSingletons$TopicCatalogSubdirectoryScreenKt$lambda$_599589210$1.INSTANCE);
}
