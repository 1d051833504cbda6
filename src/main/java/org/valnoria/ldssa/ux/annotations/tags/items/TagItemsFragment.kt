package org.valnoria.ldssa.ux.annotations.tags.items

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the tag items screen; its only job is to run TagItemsScreen inside Compose with the
 * fragment's NavController.
 */
@AndroidEntryPoint
class TagItemsFragment : Hilt_TagItemsFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        TagItemsScreen(navController)
    }
}
