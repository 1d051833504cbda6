/*
 * Holds four ComposableLambdaImpl objects. Each is created once when the class loads and wraps one
 * of the INSTANCE$1 to INSTANCE$4 singletons of FoldersViewModel$onNewClick$1, so every reader of
 * a field gets the same shared wrapper rather than a new one. The field order does not follow the
 * INSTANCE numbering, so pair fields by their third argument.
 */
package org.valnoria.ldssa.ux.annotations.folders;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$FoldersScreenKt {
    public static final ComposableLambdaImpl _lambda$_193673029 = new ComposableLambdaImpl(-193673029, false, FoldersViewModel$onNewClick$1.INSTANCE$1);
    public static final ComposableLambdaImpl lambda$487118705 = new ComposableLambdaImpl(487118705, false, FoldersViewModel$onNewClick$1.INSTANCE$4);
    public static final ComposableLambdaImpl _lambda$_966948069 = new ComposableLambdaImpl(-966948069, false, FoldersViewModel$onNewClick$1.INSTANCE$2);
    public static final ComposableLambdaImpl lambda$244234682 = new ComposableLambdaImpl(244234682, false, FoldersViewModel$onNewClick$1.INSTANCE$3);
}
