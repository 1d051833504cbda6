/*
 * Builds two shared composable lambdas once, when the class loads, each wrapping a fixed variant
 * of the icon lambda so that compositions reuse the same instance.
 */
package org.valnoria.ldssa.ux.content.item.accompanist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$AccompanistDisplayOptionsButtonsKt {
    /**
     * Wraps the back-arrow icon variant, and the field below wraps the display-options icon
     * variant.
     */
    public static final ComposableLambdaImpl _lambda$_1994942549;
    public static final ComposableLambdaImpl _lambda$_1277986305;

    static {
        ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1 accompanistComposableLambda = ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1.BACK_ICON;
        _lambda$_1994942549 = new ComposableLambdaImpl(-1994942549, false, accompanistComposableLambda);
        ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1 accompanistComposableLambda2 = ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1.DISPLAY_OPTIONS_ICON;
        _lambda$_1277986305 = new ComposableLambdaImpl(-1277986305, false, accompanistComposableLambda2);
    }
}
