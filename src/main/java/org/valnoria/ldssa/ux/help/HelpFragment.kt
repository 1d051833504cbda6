/*
 * Shows the help screen in Compose, handing it the fragment's navigation controller unchanged.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class HelpFragment : Hilt_HelpFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        HelpScreen(navController)
    }
}
