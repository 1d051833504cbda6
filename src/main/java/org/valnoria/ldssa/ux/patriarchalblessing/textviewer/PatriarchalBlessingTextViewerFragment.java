/*
 * Hosts the patriarchal blessing text viewer by overriding ComposeScreen to call
 * PatriarchalBlessingTextViewerScreen inside a restartable group. Whether that call runs depends
 * on navController's change state, and a restart lambda lets the runtime call the method again.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class PatriarchalBlessingTextViewerFragment extends Hilt_PatriarchalBlessingTextViewerFragment {
  @Override
  public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
    $composer = $composer.startRestartGroup(-1545984673);
    // A different navController instance adds 0b0100 and the same one adds 0b0010; the result is
    // merged with the caller's $changed bits.
    int $dirty = ($composer.changedInstance(navController) ? 0b0100 : 0b0010) | $changed;
    if ($composer.shouldExecute(($dirty & 0b0011) != 0b0010, ($dirty & 0b0001))) {
      PatriarchalBlessingTextViewerScreenKt.PatriarchalBlessingTextViewerScreen(navController, null, null, $composer, 0b01110 & $dirty, 6);
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope $this$endRestartGroup = $composer.endRestartGroup();
    if (($this$endRestartGroup != null)) {
      // Re-runs this screen when the scope is recomposed
      $this$endRestartGroup.updateScope((scopeComposer, force) -> {
          // Setting bit 0 here makes the rerun execute the screen instead of skipping it.
          ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
          return Unit.INSTANCE;
      });
    }
  }
}
