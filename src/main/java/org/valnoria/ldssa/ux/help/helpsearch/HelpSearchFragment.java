/*
 * Hosts the help tip search screen in a Compose-based fragment. ComposeScreen passes the
 * navigation controller to _Logs.HelpTipSearchScreen inside a Compose restart group, so the
 * runtime can run this method again on recomposition.
 */
package org.valnoria.ldssa.ux.help.helpsearch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import coil.util._Logs;

import kotlin.LazyKt__LazyKt;

import org.valnoria.ldssa.ux.help.HelpFragment$ComposeScreen$1;

public final class HelpSearchFragment extends Hilt_HelpSearchFragment {
    @Override
    public final void ComposeScreen(final NavController navController, Composer composer, final int $dirty) {
        LazyKt__LazyKt.checkNotNullParameter(navController, "navController");
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1804773290);
        
        _Logs.HelpTipSearchScreen(navController, null, $composer, 8, 2);
        
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        // A null scope means nothing inside the group can be invalidated, so no restart block has
        // to be registered.
        if (endRestartGroup == null) {
            return;
        }
        
        // Registers what the runtime calls to recompose this screen, carrying this fragment, the
        // same controller and the incoming $dirty flags.
        endRestartGroup.block = new HelpFragment$ComposeScreen$1(this, navController, $dirty, 6);
    }
}
