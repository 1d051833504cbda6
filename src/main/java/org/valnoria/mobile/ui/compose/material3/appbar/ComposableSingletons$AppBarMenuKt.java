/*
 * Keeps one shared composable lambda wrapping the menu icon body under key 1854347492, so callers
 * reuse it.
 */
package org.valnoria.mobile.ui.compose.material3.appbar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$AppBarMenuKt {
    public static final ComposableLambdaImpl lambda$1854347492 = new ComposableLambdaImpl(1854347492, ComposableSingletons$AppBarMenuKt$lambda$1854347492$1.INSTANCE, false);
}
