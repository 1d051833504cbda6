/*
 * A single Function2 class serves as several different composable bodies, and the integer given to
 * its constructor picks which one runs. Six shared instances are built when the class loads. Each
 * body takes a composer and a change-flags integer and returns Unit. Branch 0 draws a top app bar
 * whose title is another stored composable lambda, and branch 1 draws text from a string resource.
 * Branches 2 to 5, and any other value, draw nothing. The singleton holder classes wrap these
 * instances in ComposableLambdaImpl fields.
 */
package org.valnoria.ldssa.ux;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 implements Function2 {
    /**
     * Each instance fixes classId to its own number, from 0 to 5, which selects the branch invoke
     * runs. The bodies keep no state, so one shared instance per branch is enough.
     */
    public static final ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 INSTANCE = new ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1(0);
    public static final ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 INSTANCE$1 = new ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1(1);
    public static final ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 INSTANCE$2 = new ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1(2);
    public static final ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 INSTANCE$3 = new ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1(3);
    public static final ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 INSTANCE$4 = new ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1(4);
    public static final ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1 INSTANCE$5 = new ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1(5);
    /**
     * Selects the branch in invoke. It is set once in the constructor and never reassigned.
     */
    public final int classId;

    public ComposableSingletons$HandleCaptureScreenStateKt$lambda$29822399$1(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast of obj to ComposerImpl and of obj2 to Number is repeated in every branch, so
        // any caller must pass a composer first and a numeric flags value second.
        switch (this.classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping. For example, flags 6 gives 6 & 3 = 2 and may skip,
                // while flags 1 gives 1 and always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.getSkipping()) {
                    // The title slot is lambda$723723139, which wraps INSTANCE$1, so the bar's
                    // title is the branch 1 text. The bar gets a width modifier of 5.
                    AppBarKt.TopAppBar_GHTll3U(ComposableSingletons$HandleCaptureScreenStateKt.lambda$723723139, SizeKt.width_3ABfNKs(Modifier$Companion.$$INSTANCE, 5), null, null, 0.0f, null, null, null, composerImpl, 54, 252);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl2.getSkipping()) {
                    // The string is resolved through the composer on every draw, so it follows the
                    // current resources rather than a cached value.
                    TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.title, composerImpl2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 131070);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composerImpl3 = (ComposerImpl) obj;
                // Branches 2 to 5 emit no content. They only skip the group when allowed, so the
                // lambdas they back render as empty slots.
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl3.getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ComposerImpl composerImpl4 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl4.getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ComposerImpl composerImpl5 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl5.getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches classId 5, which is INSTANCE$5, and any value outside 0 to 4.
            default:
                ComposerImpl composerImpl6 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composerImpl6.getSkipping()) {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
