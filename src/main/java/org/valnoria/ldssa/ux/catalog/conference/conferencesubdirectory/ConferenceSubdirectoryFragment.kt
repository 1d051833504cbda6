package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the conference subdirectory screen; its only job is to run ConferenceSubdirectoryScreen
 * inside Compose with the fragment's NavController.
 */
@AndroidEntryPoint
class ConferenceSubdirectoryFragment : Hilt_ConferenceSubdirectoryFragment() {
    @Composable
    override fun ComposeScreen(navController: NavController) {
        ConferenceSubdirectoryScreen(navController)
    }
}
