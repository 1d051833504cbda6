/*
 * Picks, from a newline-separated list of renditions written as "WxH,value" (for example
 * "64x64,jpg/75"), the one whose pixel area best fits a requested width and height, and tells
 * whether the last listed rendition is taller than it is wide. isPortrait reads only the last line
 * and is computed once, on first access; getImageRendition scans every line on each call. Equality
 * and hash depend only on the raw string.
 */
package org.valnoria.mobile.image

class ImageRenditions(val imageRenditions: String?) {
    val isPortrait: Boolean by lazy {
        // Trailing empty lines are dropped, so a null or blank list gives an empty size list and
        // false.
        val rendition = imageRenditions?.split("\n")?.dropLastWhile { it.isEmpty() }?.lastOrNull()
        val capRend = rendition?.split(",")?.dropLastWhile { it.isEmpty() }?.firstOrNull() ?: ""
        val size = capRend.split("x").dropLastWhile { it.isEmpty() }
        size.size == 2 && (size[0].toIntOrNull() ?: 0) < (size[1].toIntOrNull() ?: 0)
    }

    fun getImageRendition(width: Int, height: Int): ImageRendition? {
        if (imageRenditions == null)
            return null

        val goalSize = width * height

        var imageRendition: String? = null
        // Int.MIN_VALUE marks that no rendition has been taken yet, so the first well-formed line
        // is always taken.
        var ratio = Int.MIN_VALUE
        var imageWidth = 0
        var imageHeight = 0

        val renditions = imageRenditions.split("\n").dropLastWhile { it.isEmpty() }

        for (rendition in renditions) {
            // Example: "64x64,jpg/75"
            val split = rendition.split(",").dropLastWhile { it.isEmpty() }
            if (split.size != 2) {
                continue
            }

            val capRend = split[0]
            val size = capRend.split("x").dropLastWhile { it.isEmpty() }
            // A size that is not two parts, or not numeric, counts as 0, giving area 0.
            val sb = if (size.size == 2) (size[0].toIntOrNull() ?: 0) to (size[1].toIntOrNull() ?: 0) else null
            val w = sb?.first ?: 0
            val h = sb?.second ?: 0

            val size2 = w * h
            // Zero means an exact area match, positive means larger, negative means smaller.
            val rendRatio = size2 - goalSize
            // Prefer an exact size match, otherwise the closest larger size, otherwise the closest smaller size
            if (ratio == Int.MIN_VALUE ||
                (if (rendRatio != 0 && ratio != 0)
                    rendRatio != ratio && (if (rendRatio > 0) (ratio < 0 || rendRatio < ratio) else rendRatio > ratio)
                else
                    ratio != 0)
            ) {
                // Once ratio is 0 nothing replaces it, and ties keep the earlier line. For 100x100
                // (goal 10000) with 64x64, 128x128 and 256x256, the differences are -5904, +6384
                // and +55536, so 128x128 wins.
                ratio = rendRatio
                imageRendition = split[1]
                imageWidth = w
                imageHeight = h
            }
        }

        return imageRendition?.let { ImageRendition(it, imageWidth, imageHeight) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageRenditions

        // Equal when both strings are equal, including when both are null.
        return !(imageRenditions != other.imageRenditions)
    }

    override fun hashCode(): Int {
        return imageRenditions?.hashCode() ?: 0
    }


}
