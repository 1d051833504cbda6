/*
 * Opens the image viewer for an image DTO, building the route from its asset id and title. An
 * image without an asset id is ignored and nothing is navigated.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.navigation.NavController
import org.valnoria.ldssa.shared.model.webview.ImageDto
import org.valnoria.ldssa.ux.image.ImageViewerRoute

internal class ImageDtoNavigationLambda(private val controller: NavController) :
    Function1<ImageDto, Unit> {
    override fun invoke(p1: ImageDto) {
        p1.imageAssetId?.let { imageAssetId ->
            controller.navigate(ImageViewerRoute.createRoute(imageAssetId, p1.title))
        }
    }
}
