/*
 * Hosts the playlist screen in a fragment. ComposeScreen wraps a single PlaylistScreen call in a
 * restartable group and reruns itself through a registered lambda when that group restarts.
 */
package org.valnoria.ldssa.ux.playlist.playlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class PlaylistFragment extends Hilt_PlaylistFragment {
  @Override
  public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
    $composer = $composer.startRestartGroup(-237740354);
    // A new controller instance sets 0b0100 and an unchanged one sets 0b0010, so the skip check
    // below can tell them apart.
    int $dirty = ($composer.changedInstance(navController) ? 0b0100 : 0b0010) | $changed;
    if ($composer.shouldExecute(($dirty & 0b0011) != 0b0010, ($dirty & 0b0001))) {
      PlaylistScreenKt.PlaylistScreen(navController, null, null, $composer, 0b01110 & $dirty, 6);
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope $this$endRestartGroup = $composer.endRestartGroup();
    if (($this$endRestartGroup != null)) {
      // Re-runs this screen when the scope is recomposed
      $this$endRestartGroup.updateScope((scopeComposer, force) -> {
          // The extra bit 0 forces the restarted call past the skip check.
          ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
          return Unit.INSTANCE;
      });
    }
  }
}
