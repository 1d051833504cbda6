package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the tags screen; its only job is to run TagsScreen inside Compose with the fragment's
 * NavController.
 */
@AndroidEntryPoint
class TagsFragment : Hilt_TagsFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        TagsScreen(navController)
    }
}
