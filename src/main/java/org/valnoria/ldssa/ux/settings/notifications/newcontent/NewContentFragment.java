/*
 * Hosts the new-content notification settings: ComposeScreen wraps NewContentScreen in a
 * restartable group with a fixed key and skips the call unless the NavController changed or a
 * force flag is set.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class NewContentFragment extends Hilt_NewContentFragment {

	@Override
	public final void ComposeScreen(NavController navController, Composer $composer_, int $changed) {
		$composer_ = $composer_.startRestartGroup(-933303358);
		int $dirty = ($composer_.changedInstance(navController) ? 4 : 2) | $changed;

		// If the NavController changed, $dirty is 4 | $changed, and 4 & 3 gives 0, not 2, so the
		// screen runs; $dirty & 14 then passes only the NavController's bits.
		if ($composer_.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
			NewContentScreenKt.NewContentScreen(navController, null, $composer_, $dirty & 14, 2);
		} else {
			$composer_.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = $composer_.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope((scopeComposer, force) -> {
			    ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
			    return Unit.INSTANCE;
			});
		}
	}
}
