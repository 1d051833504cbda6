/*
 * Describes an image asset by id, region, size and format, and builds its Webp URL from a base URL
 * and target size; a null or blank id gives an empty string.
 */
package org.valdaza.mobile.commons.image

import org.valdaza.mobile.commons.data.ImageAssetId

typealias BaseUrl = () -> Any

data class ImageAsset(
    val imageAssetId: ImageAssetId?,
    val region: ImageAssetRegion = ImageAssetRegion.Auto,
    val size: ImageAssetSize = ImageAssetFormat.Webp.confinedWidth,
    val format: ImageAssetFormat = ImageAssetFormat.Webp
) {
    fun toUrl(width: Int, height: Int, baseUrl: BaseUrl): String = imageAssetId?.value?.ifBlank { null }?.let {
        // Auto picks the region from the aspect ratio: 800x600 gives !alt-landscape, 600x800 gives
        // !alt-portrait, and equal sides give !alt-square; any other region is used as given.
        val imageRegion = when (region) {
            is ImageAssetRegion.Auto -> when {
                width == height -> ImageAssetRegion.AltSquareFallbackFull
                width > height -> ImageAssetRegion.AltLandscapeFallbackFull
                else -> ImageAssetRegion.AltPortraitFallbackFull
            }
            else -> region
        }
        "${baseUrl()}/${it}/${imageRegion.value}/${size(width, height)}/0/default.webp"
    } ?: ""
}
