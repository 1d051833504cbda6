/*
 * Holds five shared composable lambdas, each wrapping one ContentViewModelAppBarMenuItems16
 * instance with a fixed integer key and the tracked flag set to false. The fields are static
 * final, so each lambda is built once when the class loads and is reused on every composition.
 */
package org.valnoria.ldssa.ux.content.item;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsContentFragment {
    /**
     * The numeric suffixes do not line up (lambda1 wraps INSTANCE2, lambda2 wraps INSTANCE5), so
     * each key must stay with its instance.
     */
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1893613649, false, ContentViewModelAppBarMenuItems16.INSTANCE2);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1142884083, false, ContentViewModelAppBarMenuItems16.INSTANCE5);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-235338422, false, ContentViewModelAppBarMenuItems16.INSTANCE4);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-2144580411, false, ContentViewModelAppBarMenuItems16.INSTANCE3);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-1136522518, false, ContentViewModelAppBarMenuItems16.INSTANCE1);
}
