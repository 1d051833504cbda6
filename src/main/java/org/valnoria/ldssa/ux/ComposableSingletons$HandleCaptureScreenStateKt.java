/*
 * Builds two shared composable lambdas when the class loads, both backed by the multi-branch
 * Function2 in this package. lambda$723723139 renders the title text from branch 1.
 * lambda$29822399 renders the top app bar from branch 0, which reads lambda$723723139 when it
 * draws.
 */
package org.valnoria.ldssa.ux;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$HandleCaptureScreenStateKt {
    public static final ComposableLambdaImpl lambda$723723139;
    public static final ComposableLambdaImpl lambda$29822399;

    static {
        ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 = ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1.INSTANCE$1;
        lambda$723723139 = new ComposableLambdaImpl(723723139, composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1, false);
        ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$12 = ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1.INSTANCE;
        // The shared INSTANCE is reused rather than allocated, so every use of this lambda runs
        // the same body.
        lambda$29822399 = new ComposableLambdaImpl(29822399, composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$12, false);
    }
}
