/*
 * Hosts the developer search settings screen in a Compose-based fragment. ComposeScreen draws the
 * screen for the given NavController inside a restart group and re-registers itself for
 * recomposition with the same arguments.
 */
package org.valnoria.ldssa.ux.settings.dev;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class DevSearchSettingsFragment extends Hilt_DevSearchSettingsFragment {
  @Override
  public final void ComposeScreen(NavController navController, Composer composer, int changed) {
    composer = composer.startRestartGroup(2062652862);
    // 0b0100 means navController changed since the last composition and 0b0010 means it did not;
    // the caller's bits are merged in.
    int dirty = (composer.changedInstance(navController) ? 0b0100 : 0b0010) | changed;
    // Skipping is possible only when the low two bits are exactly 0b0010; any changed or forced
    // state, such as 0b0100 or 0b0011, runs the screen.
    if (composer.shouldExecute((dirty & 0b0011) != 0b0010, dirty & 0b0001)) {
      // Only the parameter bits (0b1110) are forwarded, and 2 flags the second parameter as
      // defaulted in place of the null.
      DevSearchSettingsScreenKt.DevSearchSettingsScreen(navController, null, composer, 0b1110 & dirty, 2);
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
