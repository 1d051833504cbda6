/*
 * Hosts the developer versions settings screen in a Compose-based fragment. ComposeScreen draws
 * the screen for the given NavController inside a restart group and schedules itself to recompose
 * with the same arguments.
 */
package org.valnoria.ldssa.ux.settings.dev;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class DevVersionsSettingsFragment extends Hilt_DevVersionsSettingsFragment {
  @Override
  public final void ComposeScreen(NavController navController, Composer composer, int changed) {
    composer = composer.startRestartGroup(-1037559714);
    // 0b0100 flags navController as a changed instance and 0b0010 as unchanged, combined with the
    // caller's bits.
    int dirty = (composer.changedInstance(navController) ? 0b0100 : 0b0010) | changed;
    // Runs unless the low two bits equal 0b0010, so an unchanged, unforced call (0b0010) can skip
    // while 0b0100 or 0b0011 cannot.
    if (composer.shouldExecute((dirty & 0b0011) != 0b0010, dirty & 0b0001)) {
      // Only the parameter bits pass through 0b1110, and 2 tells the screen to use its default for
      // the second argument instead of the null.
      DevVersionsSettingsScreenKt.DevVersionsSettingsScreen(navController, null, composer, 0b1110 & dirty, 2);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      // Restarts this screen with the same arguments when the scope is invalidated
      scope.updateScope((scopeComposer, force) -> {
          ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
          return Unit.INSTANCE;
      });
    }
  }
}
