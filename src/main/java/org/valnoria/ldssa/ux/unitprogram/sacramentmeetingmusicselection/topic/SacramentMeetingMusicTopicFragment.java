/*
 * Fragment whose Compose content is the SacramentMeetingMusicTopicScreen, given the fragment's
 * NavController; context handling and injection come from the generated base class.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class SacramentMeetingMusicTopicFragment extends Hilt_SacramentMeetingMusicTopicFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int $changed) {
        composer = composer.startRestartGroup(398304073);
        // The low bits become 4 if the composer reports navController as changed and 2 otherwise,
        // and are merged with the caller's flags.
        int $dirty = (composer.changedInstance(navController) ? 4 : 2) | $changed;
        // The body is skipped only when the parameter is known unchanged, (dirty & 3) == 2, and
        // the composer allows skipping; the previous output is then kept.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Masking with 14 forwards only the bits that describe navController.
            SacramentMeetingMusicTopicScreenKt.SacramentMeetingMusicTopicScreen(navController, null, composer, $dirty & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets Compose rerun just this function later with the same navController and updated
            // change flags.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
