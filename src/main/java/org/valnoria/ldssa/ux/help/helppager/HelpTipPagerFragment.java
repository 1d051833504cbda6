/*
 * Hosts the help-tip pager as a Compose screen. ComposeScreen opens a Compose restart group, calls
 * DecodeUtils.HelpTipPagerScreen with the NavController, and then closes the group; the
 * Hilt_HelpTipPagerFragment base supplies the Hilt wiring.
 */
package org.valnoria.ldssa.ux.help.helppager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import coil.decode.DecodeUtils;

import kotlin.LazyKt__LazyKt;

import org.valnoria.ldssa.ux.help.HelpFragment$ComposeScreen$1;

public final class HelpTipPagerFragment extends Hilt_HelpTipPagerFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        LazyKt__LazyKt.checkNotNullParameter(navController, "navController");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1182251177);
        DecodeUtils.HelpTipPagerScreen(navController, null, composerImpl, 8, 2);
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        // A scope comes back only when Compose may need to rerun this group. Its block, built from
        // this fragment, navController and the incoming int, is what Compose runs then.
        if (endRestartGroup != null) {
            endRestartGroup.block = new HelpFragment$ComposeScreen$1(this, navController, i, 4);
        }
    }
}
