/*
 * Describes an image by asset id, region, size and format, and turns it into a URL of the form
 * base/id/region/size/0/default.extension. Equality and hashing cover all four fields, so two
 * instances with the same values match as request data or map keys.
 */
package org.valnoria.mobile.image

import org.valnoria.mobile.data.ImageAssetId

public class ImageAsset(
    public val imageAssetId: ImageAssetId?,
    public val region: ImageAssetRegion = ImageAssetRegion.Full,
    public val size: ImageAssetSize = ImageAssetFormat.Webp.confinedWidth,
    public val format: ImageAssetFormat = ImageAssetFormat.Webp,
) {

    public fun toUrl(width: Int, height: Int, baseUrl: () -> String): String {
        val id = imageAssetId?.value
        // A null or blank id yields an empty string, and baseUrl is only invoked when an id is
        // present.
        return if (id.isNullOrBlank()) {
            ""
        } else {
            "${baseUrl()}/$id/${region.value}/${size.getValue(width, height)}/0/default.${format.extension}"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageAsset) return false

        if (imageAssetId != other.imageAssetId) return false
        if (region != other.region) return false
        if (size != other.size) return false
        if (format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageAssetId?.hashCode() ?: 0
        result = 31 * result + region.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + format.hashCode()
        return result
    }

    override fun toString(): String =
        "ImageAsset(imageAssetId=${imageAssetId}, region=$region, size=$size, format=$format)"
}
