package org.valnoria.ldssa.ux.patriarchalblessing.textviewer;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

/**
 * Cast target for generatedComponent() in inject(); it declares no injection methods.
 */
public final class PatriarchalBlessingTextViewerFragment extends Hilt_PatriarchalBlessingTextViewerFragment {
  @Override
  public final void ComposeScreen(final NavController navController, ComposerImpl $composer, int $changed) {
    $composer.startRestartGroup(-1545984673);
    // Bit 0b0100 marks navController as changed and 0b0010 as unchanged, and the caller's bits are
    // OR'ed in. For example, a new controller gives 0b0100, so the screen is drawn.
    int $dirty = ($composer.changedInstance(navController) ? 0b0100 : 0b0010) | $changed;
    if ($composer.shouldExecute(($dirty & 0b0011) != 0b0010, ($dirty & 0b0001))) {
      // The mask 0b01110 passes on only the navController bits.
      PatriarchalBlessingTextViewerScreenKt.PatriarchalBlessingTextViewerScreen(navController, null, null, $composer, 0b01110 & $dirty);
    } else {
      $composer.skipToGroupEnd();
    }
    final RecomposeScopeImpl $this$endRestartGroup = $composer.endRestartGroup();
    if (($this$endRestartGroup != null)) {
      // Re-runs this screen when the scope is recomposed
      $this$endRestartGroup.block = new MainActivity$$ExternalSyntheticLambda7(this, navController, $changed, 10);
    }
  }
}
