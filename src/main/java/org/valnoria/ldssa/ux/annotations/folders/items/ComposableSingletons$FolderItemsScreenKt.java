/*
 * Holds one ComposableLambdaImpl, built once at class load around
 * FolderItemsViewModel$appBarMenuItemsFlow$1$1.INSTANCE$1 and shared by every reader.
 */
package org.valnoria.ldssa.ux.annotations.folders.items;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$FolderItemsScreenKt {
    public static final ComposableLambdaImpl lambda$1875539861 = new ComposableLambdaImpl(1875539861, false, FolderItemsViewModel$appBarMenuItemsFlow$1$1.INSTANCE$1);
}
