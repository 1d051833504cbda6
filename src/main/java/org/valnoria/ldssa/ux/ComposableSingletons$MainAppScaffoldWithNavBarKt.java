/*
 * Creates four composable lambdas when the class loads, each wrapping one of branches 2 to 5 of
 * the shared Function2 in the parent package. Each of those branches emits no content and only
 * skips its group when the flags allow. These fields therefore act as empty composable slots, each
 * under its own integer key.
 */
package org.valnoria.ldssa.ux;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$MainAppScaffoldWithNavBarKt {
    public static final ComposableLambdaImpl lambda$2024362598;
    public static final ComposableLambdaImpl lambda$580353587;
    public static final ComposableLambdaImpl lambda$1008367686;
    public static final ComposableLambdaImpl lambda$2024902716;

    static {
        ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 = ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1.INSTANCE$3;
        // Fields are not paired with branches in numeric order, so check each one here. 2024362598
        // uses branch 3, 580353587 uses branch 5, 1008367686 uses branch 2, and 2024902716 uses
        // branch 4.
        lambda$2024362598 = new ComposableLambdaImpl(2024362598, composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1, false);
        ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$12 = ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1.INSTANCE$5;
        lambda$580353587 = new ComposableLambdaImpl(580353587, composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$12, false);
        ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$13 = ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1.INSTANCE$2;
        lambda$1008367686 = new ComposableLambdaImpl(1008367686, composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$13, false);
        ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$14 = ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1.INSTANCE$4;
        lambda$2024902716 = new ComposableLambdaImpl(2024902716, composableSingletons$HandleCaptureScreenStateKt$lambda$29822399$14, false);
    }
}
