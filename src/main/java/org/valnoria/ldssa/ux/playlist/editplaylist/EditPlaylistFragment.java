/*
 * Hosts the playlist editing screen. ComposeScreen opens a restartable group, calls
 * EditPlaylistScreen only when the navController flags require it, and registers a lambda that
 * reruns the method.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class EditPlaylistFragment extends Hilt_EditPlaylistFragment {
  @Override
  public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
    $composer = $composer.startRestartGroup(-1355945292);
    int $dirty = ($composer.changedInstance(navController) ? 0b0100 : 0b0010) | $changed;
    // For example, $changed 0 with an unchanged controller gives $dirty 0b0010, so the group is
    // skipped unless bit 0 is set.
    if ($composer.shouldExecute(($dirty & 0b0011) != 0b0010, ($dirty & 0b0001))) {
      // The 0b01110 mask passes on only the navController bits of $dirty.
      EditPlaylistScreenKt.EditPlaylistScreen(navController, null, $composer, 0b01110 & $dirty, 2);
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope $this$endRestartGroup = $composer.endRestartGroup();
    if (($this$endRestartGroup != null)) {
      // Re-runs this screen when the scope is recomposed
      $this$endRestartGroup.updateScope((scopeComposer, force) -> {
          ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
          return Unit.INSTANCE;
      });
    }
  }
}
