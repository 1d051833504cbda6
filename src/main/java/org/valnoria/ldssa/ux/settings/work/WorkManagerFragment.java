/*
 * Shows the work manager status screen and gives it a back action that pops the navigation back
 * stack. ComposeScreen remembers that action for each controller and registers a restart block so
 * Compose can run it again.
 */
package org.valnoria.ldssa.ux.settings.work;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavHostController;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.functions.Function0;
import kotlin.time.DurationKt;

/**
 * Hilt injects this fragment through its Hilt_WorkManagerFragment base class.
 */
@AndroidEntryPoint
public final class WorkManagerFragment extends Hilt_WorkManagerFragment {
    @Override
    public final void ComposeScreen(final NavHostController controller, ComposerImpl composer,
            final int $changed) {
        composer.startRestartGroup(-984871614);
        // Example: $changed 0 with an unchanged controller gives i = 2, and with a new controller
        // gives 4.
        int i = $changed | (composer.changedInstance(controller) ? 4 : 2);
        // Skips when (i & 3) is 2, as with i = 2; i = 4 gives 0, so the screen is composed again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered back-navigation callback, recreated only when the controller changes
            composer.startReplaceGroup(5004770);
            boolean controllerChanged = composer.changedInstance(controller);
            Object rememberedOnBack = composer.rememberedValue();
            if (controllerChanged || rememberedOnBack == Composer$Companion.Empty) {
                rememberedOnBack = new WorkManagerFragment$$ExternalSyntheticLambda0(controller, 0);
                composer.updateRememberedValue(rememberedOnBack);
            }
            Function0 onBack = (Function0) rememberedOnBack;
            // Closes the replace group opened above; groups must close in the order they were
            // opened.
            composer.end(false);
            DurationKt.WorkManagerStatusScreen(onBack, composer, 0);
        }
        final RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Case 0 runs ComposeScreen again with this fragment and the same controller.
            endRestartGroup.block = new WorkManagerFragment$$ExternalSyntheticLambda1(this, controller, $changed, 0);
        }
    }
}
