package org.valnoria.ldssa.ux.image

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import io.ktor.http.ImageViewerScreen

@AndroidEntryPoint
class ImageViewerFragment : Hilt_ImageViewerFragment() {
    @Composable
    override fun ComposeScreen(controller: NavController) {
        // The second argument is deliberately null; this fragment passes only the NavController.
        ImageViewerScreen(controller, null)
    }
}
