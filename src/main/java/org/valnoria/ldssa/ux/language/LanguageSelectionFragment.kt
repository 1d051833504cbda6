/*
 * Hosts the language selection Compose screen inside a fragment. It hands the screen the
 * navigation controller, the hosting activity's task id and the screen id held by the
 * MainViewModel.
 */
package org.valnoria.ldssa.ux.language

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController

import dagger.hilt.android.AndroidEntryPoint

import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.ux.main.MainViewModel

@AndroidEntryPoint
class LanguageSelectionFragment : Hilt_LanguageSelectionFragment() {

    /**
     * Scoped to the activity, so this is the same MainViewModel instance that the activity's other
     * fragments see.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    @Composable
    override fun ComposeScreen(navController: NavController) {
        val activity = activity

        LanguageSelectionScreen(
            navController,
            // -1 when the fragment is not attached to an activity
            AndroidTaskId(activity?.taskId ?: -1),
            mainViewModel.screenId,
        )
    }
}
