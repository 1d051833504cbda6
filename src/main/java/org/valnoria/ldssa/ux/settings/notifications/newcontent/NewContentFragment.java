package org.valnoria.ldssa.ux.settings.notifications.newcontent;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansFragment$$ExternalSyntheticLambda0;
import org.valnoria.mobile.ui.ext.ContextExtKt;

public final class NewContentFragment extends Hilt_NewContentFragment {

	@Override
	public final void ComposeScreen(final NavController navController, ComposerImpl $composer_, final int $changed) {
		$composer_.startRestartGroup(-933303358);
		// Bit value 4 means the controller instance changed and 2 means it is unchanged, combined
		// with the caller's flags. The value 2 alone lets the body be skipped.
		int $dirty = ($composer_.changedInstance(navController) ? 4 : 2) | $changed;

		if ($composer_.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
			ContextExtKt.NewContentScreen(navController, null, $composer_, $dirty & 14);
		} else {
			$composer_.skipToGroupEnd();
		}
		final RecomposeScopeImpl endRestartGroup = $composer_.endRestartGroup();
		if (endRestartGroup != null) {
			// Recomposition reruns this function through the block with the original arguments.
			endRestartGroup.block = new StudyPlansFragment$$ExternalSyntheticLambda0(this, navController, $changed, 11);
		}
	}
}
