package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

/**
 * Shows the patriarchal blessing list screen inside the Compose host.
 */
public final class PatriarchalBlessingListFragment extends Hilt_PatriarchalBlessingListFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1334754482);
        // Bit 4 marks navController as changed and 2 as unchanged; bit 0 of $changed is passed on
        // to shouldExecute.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);
        // Skips only when the low two bits equal 2, meaning navController is the same instance as
        // last time.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Null view model makes the screen pick its default; & 14 forwards only
            // navController's change bits.
            PatriarchalBlessingListScreenKt.PatriarchalBlessingListScreen(navController, null, $composer, $dirty & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the same navController is used with the original $changed, so
            // change bits are worked out again.
            endRestartGroup.block = new MainActivity$$ExternalSyntheticLambda7(this, navController, $changed, 6);
        }
    }
}
