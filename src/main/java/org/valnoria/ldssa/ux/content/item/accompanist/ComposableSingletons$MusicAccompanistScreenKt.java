/*
 * Holds one shared composable lambda that wraps the empty-content variant, built once at class
 * load so every composition reuses it.
 */
package org.valnoria.ldssa.ux.content.item.accompanist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$MusicAccompanistScreenKt {
    public static final ComposableLambdaImpl _lambda$_500222529;

    static {
        ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1 accompanistComposableLambda = ComposableSingletons$MusicAccompanistScreenKt$lambda$_500222529$1.EMPTY;
        _lambda$_500222529 = new ComposableLambdaImpl(-500222529, false, accompanistComposableLambda);
    }
}
