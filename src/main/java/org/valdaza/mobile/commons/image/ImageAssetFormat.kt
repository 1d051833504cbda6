package org.valdaza.mobile.commons.image

/**
 * The IIIF size parameter of an image request, from the requested width and height in pixels.
 */
typealias ImageAssetSize = (width: Int, height: Int) -> String

/**
 * The file format of an image asset, with the ways to size the image for a request.
 */
sealed class ImageAssetFormat(val value: String) {
    object Webp : ImageAssetFormat("webp") {
        /** Scaled to the requested width, keeping the aspect ratio ("w,"). */
        val confinedWidth: ImageAssetSize = { width, _ -> "$width," }

        /** Scaled to the requested height, keeping the aspect ratio (",h"). */
        val confinedHeight: ImageAssetSize = { _, height -> ",$height" }

        /** Scaled to fit within the requested width and height, keeping the aspect ratio ("!w,h"). */
        val confinedWidthHeight: ImageAssetSize = { width, height -> "!$width,$height" }
    }
}
