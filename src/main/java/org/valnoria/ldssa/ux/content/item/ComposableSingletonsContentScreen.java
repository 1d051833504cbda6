/*
 * Holds four shared composable lambdas for the content screen. lambda1 wraps ContentScreenLambda
 * with classId 1, which emits nothing, and lambda4 wraps classId 0, which shows the
 * restore-default text. The other two wrap ContentViewModelAppBarMenuItems16 instances.
 */
package org.valnoria.ldssa.ux.content.item;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsContentScreen {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1655403315, false, ContentScreenLambda.INSTANCE1);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(432858157, false, ContentViewModelAppBarMenuItems16.INSTANCE7);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-1013533738, false, ContentViewModelAppBarMenuItems16.INSTANCE6);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-77251775, false, ContentScreenLambda.INSTANCE);
}
