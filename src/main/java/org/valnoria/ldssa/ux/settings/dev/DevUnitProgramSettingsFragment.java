/*
 * Hosts the developer unit program settings screen in a Compose-based fragment. ComposeScreen
 * draws the screen for the given NavController inside a restart group, and when Compose
 * invalidates that group it runs again with the same arguments.
 */
package org.valnoria.ldssa.ux.settings.dev;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

import org.valnoria.media.ui.compose.ListItemClickableIconKtKt;

public final class DevUnitProgramSettingsFragment extends Hilt_DevUnitProgramSettingsFragment {
  @Override
  public final void ComposeScreen(NavController navController, Composer composer, int changed) {
    composer = composer.startRestartGroup(1885871192);
    // 0b0100 records that navController changed since the last composition and 0b0010 that it is
    // the same instance; the caller's flags are ORed in.
    int dirty = (composer.changedInstance(navController) ? 0b0100 : 0b0010) | changed;
    // With dirty 0b0010 the body may be skipped; 0b0100, or any value with bit 0b0001 set, makes
    // it run.
    if (composer.shouldExecute((dirty & 0b0011) != 0b0010, dirty & 0b0001)) {
      // 0b1110 strips the force bit before the parameter flags are forwarded, and 2 marks the
      // second argument as defaulted, so null stands unused.
      ListItemClickableIconKtKt.DevUnitProgramSettingsScreen(navController, null, composer, 0b1110 & dirty, 2);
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
