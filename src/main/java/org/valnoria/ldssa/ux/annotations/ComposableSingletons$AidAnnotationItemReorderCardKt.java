/*
 * Wraps the add-icon body in one composable lambda, created when the class loads and shared by
 * every caller.
 */
package org.valnoria.ldssa.ux.annotations;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$AidAnnotationItemReorderCardKt {

    public static final ComposableLambdaImpl _lambda$_157721444 = new ComposableLambdaImpl(-157721444, false, ComposableSingletons$AidAnnotationItemReorderCardKt$lambda$_157721444$1.INSTANCE);
}
