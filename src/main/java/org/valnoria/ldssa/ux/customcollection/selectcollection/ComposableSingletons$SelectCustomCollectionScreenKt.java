/*
 * Builds two shared ComposableLambdaImpl instances once at class initialization, each wrapping a
 * different singleton action.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SelectCustomCollectionScreenKt {
    public static final ComposableLambdaImpl lambda$185497696;
    /**
     * The underscore after lambda$ stands for a minus sign: this field holds key -652137525 with
     * INSTANCE$1, the other holds key 185497696 with INSTANCE$2.
     */
    public static final ComposableLambdaImpl _lambda$_652137525;

    static {
        SelectCustomCollectionViewModel$onNewCustomCollectionClick$1 action = SelectCustomCollectionViewModel$onNewCustomCollectionClick$1.INSTANCE$1;
        _lambda$_652137525 = new ComposableLambdaImpl(-652137525, action, false);
        action = SelectCustomCollectionViewModel$onNewCustomCollectionClick$1.INSTANCE$2;
        lambda$185497696 = new ComposableLambdaImpl(185497696, action, false);
    }
}
