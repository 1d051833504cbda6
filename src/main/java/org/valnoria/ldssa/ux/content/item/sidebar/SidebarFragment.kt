/*
 * Hosts the sidebar screen in a Hilt-injected fragment, passing the navigation controller, the
 * parent's content and sidebar view models, and the parent fragment manager to SidebarScreen.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.home.SidebarScreen

@AndroidEntryPoint
class SidebarFragment : Hilt_SidebarFragment() {
    // Both view models are scoped to the parent fragment
    private val contentViewModel: ContentViewModel by viewModels({ requireParentFragment() })
    /**
     * Scoping to the parent lets this fragment share one sidebar state with the parent and its
     * other children, and that state outlives this fragment.
     */
    private val sidebarViewModel: SidebarViewModel by viewModels({ requireParentFragment() })

    @Composable
    override fun ComposeScreen(navController: NavHostController) {
        // Both view models are resolved lazily on first use here, so the fragment must already be
        // attached under a parent fragment, or requireParentFragment throws.
        SidebarScreen(navController, contentViewModel, sidebarViewModel, parentFragmentManager)
    }
}
