/*
 * Supplies the Compose content for the custom collections screen by forwarding the navigation
 * controller to CustomCollectionsScreen inside a restart group, so Compose can skip or replay this
 * call on its own.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class CustomCollectionsFragment extends Hilt_CustomCollectionsFragment {
   @Override
   public final void ComposeScreen(NavController navController, Composer composer, int changed) {
      composer = composer.startRestartGroup(-2013021334);
      // Flag 4 marks navController as changed and 2 as unchanged; the caller's flags are ORed in.
      int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;

      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // dirty & 14 passes on only navController's bits, and the trailing 6 marks the two nulls
         // as defaulted arguments.
         CustomCollectionsScreenKt.CustomCollectionsScreen(navController, null, null, composer, dirty & 14, 6);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Re-runs this screen on recomposition
         scope.updateScope((scopeComposer, force) -> {
             ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
             return Unit.INSTANCE;
         });
      }

   }
}
