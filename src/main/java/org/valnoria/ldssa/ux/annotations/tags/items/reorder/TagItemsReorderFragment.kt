package org.valnoria.ldssa.ux.annotations.tags.items.reorder

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the tag items reorder screen; its only job is to run TagItemsReorderScreen inside Compose
 * with the fragment's NavController.
 */
@AndroidEntryPoint
class TagItemsReorderFragment : Hilt_TagItemsReorderFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        TagItemsReorderScreen(navController)
    }
}
