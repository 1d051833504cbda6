/*
 * Hilt-injected fragment whose Compose content is the image viewer screen, handed the
 * NavController that ComposeScreen receives.
 */
package org.valnoria.ldssa.ux.image

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageViewerFragment : Hilt_ImageViewerFragment() {
    @Composable
    override fun ComposeScreen(controller: NavController) {
        ImageViewerScreen(controller)
    }
}
