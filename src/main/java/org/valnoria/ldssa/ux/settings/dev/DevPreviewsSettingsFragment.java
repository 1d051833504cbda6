/*
 * Hosts the developer previews settings screen in a Compose-based fragment. ComposeScreen draws
 * the screen for the given NavController inside a restart group, then registers itself to run
 * again with the same arguments when Compose invalidates that group.
 */
package org.valnoria.ldssa.ux.settings.dev;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

import org.valnoria.mobile.ui.ext.NavControllerExtScreensKt;

public final class DevPreviewsSettingsFragment extends Hilt_DevPreviewsSettingsFragment {
  @Override
  public final void ComposeScreen(NavController navController, Composer composer, int changed) {
    composer = composer.startRestartGroup(1940255326);
    // Bit 0b0100 marks navController as changed since the last composition and 0b0010 as
    // unchanged; the caller's bits in changed are ORed on top.
    int dirty = (composer.changedInstance(navController) ? 0b0100 : 0b0010) | changed;
    // The body runs when the low two bits differ from 0b0010: dirty 0b0010 may skip, while 0b0100
    // or 0b0011 runs.
    if (composer.shouldExecute((dirty & 0b0011) != 0b0010, dirty & 0b0001)) {
      // The mask 0b1110 forwards only the parameter bits, and the final 2 marks the second
      // argument as defaulted, so its null is not used.
      NavControllerExtScreensKt.DevPreviewsSettingsScreen(navController, null, composer, 0b1110 & dirty, 2);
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
