/*
 * Exposes, as lambda$1080212247, a wrapper around the empty body (instance 2) of the widget
 * Function2 class, built once at class initialization.
 */
package org.valnoria.ldssa.ux.widget.comefollowme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ComeFollowMeWidgetScreenKt {
    public static final ComposableLambdaImpl lambda$1080212247;

    static {
        lambda$1080212247 = new ComposableLambdaImpl(1080212247, ComposableSingletons$ComeFollowMeWidgetKt$lambda$1576493302$1.INSTANCE$2, false);
    }
}
