/*
 * Shows the content screen in a Hilt fragment, passing it the navigation controller and an
 * activity-wide view model.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldssa.ux.main.MainViewModel

@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment() {

    /**
     * Activity-scoped, so other fragments of that activity share this instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    @Composable
    override fun ComposeScreen(navController: NavController) {
        ContentScreen(controller = navController, model = mainViewModel)
    }

}
