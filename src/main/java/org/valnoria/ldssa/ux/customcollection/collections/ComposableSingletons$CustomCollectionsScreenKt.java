/*
 * Keeps one shared ComposableLambdaImpl, built once at class initialization with key 1657902031
 * around CustomCollectionsViewModel$onDeleteCollectionClick$1.INSTANCE$1, so every reader gets the
 * same instance.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$CustomCollectionsScreenKt {
    public static final ComposableLambdaImpl lambda$1657902031;

    static {
        lambda$1657902031 = new ComposableLambdaImpl(1657902031, CustomCollectionsViewModel$onDeleteCollectionClick$1.INSTANCE$1, false);
    }
}
