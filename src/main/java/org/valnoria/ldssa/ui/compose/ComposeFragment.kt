/*
 * Base fragment whose view is a ComposeView that renders the subclass's ComposeScreen inside
 * AppTheme and a Surface, passing it the NavController found from that view. Subclasses supply the
 * screen and may override setupViewModelObservers, which runs once the view has been created.
 */
package org.valnoria.ldssa.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import org.valnoria.ldssa.ui.theme.AppTheme

abstract class ComposeFragment : Fragment() {

    /**
     * Final, so every subclass gets the same themed Compose root.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Surface {
                        ComposeScreen(
                            navController = this@apply.findNavController()
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModelObservers()
    }

    @Composable
    abstract fun ComposeScreen(navController: NavController)

    open fun setupViewModelObservers() {

    }
}
