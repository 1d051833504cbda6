/*
 * Holds two shared ComposableLambdaImpl values, each built once when the class loads and wrapping
 * a lambda object chosen by an integer argument.
 */
package org.valnoria.ldssa.ux.endoflife;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCase$$ExternalSyntheticLambda2;

public abstract class ComposableSingletons$EndOfLifeActivityKt {
    /**
     * The last constructor argument repeats the number in the field's name, sign included.
     */
    public static final ComposableLambdaImpl _lambda$_1714171896 = new ComposableLambdaImpl(new GetHomeUiStateUseCase$$ExternalSyntheticLambda2(10), false, -1714171896);
    public static final ComposableLambdaImpl lambda$1249135377 = new ComposableLambdaImpl(new GetHomeUiStateUseCase$$ExternalSyntheticLambda2(11), false, 1249135377);
}
