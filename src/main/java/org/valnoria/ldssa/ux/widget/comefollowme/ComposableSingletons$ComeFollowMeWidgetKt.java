/*
 * Builds the two Come Follow Me widget wrappers once at class initialization. lambda$1576493302
 * runs the themed body (instance 0), and lambda$1605120301 holds the screen body (instance 1) that
 * the theme uses as its content.
 */
package org.valnoria.ldssa.ux.widget.comefollowme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ComeFollowMeWidgetKt {
    public static final ComposableLambdaImpl lambda$1605120301;

    public static final ComposableLambdaImpl lambda$1576493302;

    static {
        lambda$1605120301 = new ComposableLambdaImpl(1605120301, ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1.INSTANCE$1, false);
        lambda$1576493302 = new ComposableLambdaImpl(1576493302, ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1.INSTANCE, false);
    }
}
