/*
 * Concrete study plan items fragment that renders StudyPlanItemsScreen through Compose and skips
 * the call when the NavController is unchanged.
 */
package org.valnoria.ldssa.ux.studyplans.items;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class StudyPlanItemsFragment extends Hilt_StudyPlanItemsFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int $changed) {
        composer = composer.startRestartGroup(804601007);

        // Example: an unchanged controller and $changed 0 give $dirty 2, so ($dirty & 3) is 2 and
        // the body may be skipped; a changed controller gives 4 and the body runs.
        int $dirty = (composer.changedInstance(navController) ? 4 : 2) | $changed;
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // The final 2 marks the second argument, passed as null, to take its default.
            StudyPlanItemsScreenKt.StudyPlanItemsScreen(navController, null, composer, $dirty & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition re-enters with the same controller and the force bit set.
            scope.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
