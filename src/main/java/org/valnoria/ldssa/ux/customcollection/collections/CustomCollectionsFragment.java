package org.valnoria.ldssa.ux.customcollection.collections;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.home.HomeFragment$$ExternalSyntheticLambda0;

public final class CustomCollectionsFragment extends Hilt_CustomCollectionsFragment {
   @Override
   public final void ComposeScreen(NavController navController, ComposerImpl composer, int changed) {
      composer.startRestartGroup(-2013021334);
      // 4 marks navController as changed and 2 as unchanged. The caller's flags are ORed in.
      int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;

      // When the flags show nothing changed, the group is skipped and the screen body does not
      // run.
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         CustomCollectionsScreenKt.CustomCollectionsScreen(navController, null, null, composer, dirty & 14);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScopeImpl scope = composer.endRestartGroup();
      if (scope != null) {
         // Re-runs this screen on recomposition
         scope.block = new HomeFragment$$ExternalSyntheticLambda0(this, navController, changed, 1);
      }

   }
}
