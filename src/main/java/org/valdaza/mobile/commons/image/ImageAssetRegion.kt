package org.valdaza.mobile.commons.image

sealed class ImageAssetRegion(val value: String) {
    /**
     * ImageAsset.toUrl always replaces Auto with an alt region, so "full" never reaches a URL
     * built there.
     */
    object Auto : ImageAssetRegion("full")
    object AltSquareFallbackFull : ImageAssetRegion("!alt-square")
    object AltLandscapeFallbackFull : ImageAssetRegion("!alt-landscape")
    object AltPortraitFallbackFull : ImageAssetRegion("!alt-portrait")

    /**
     * Only this module can construct a Rect. value is "x,0,w,h": Rect(10, 200, 100) gives
     * "10,0,200,100".
     */
    @ConsistentCopyVisibility
    data class Rect internal constructor(val x: Int, val w: Int, val h: Int) : ImageAssetRegion("${x},${0},${w},${h}") {
        // y is fixed at 0 and still counts towards the hash and the text form
        override fun hashCode(): Int = (x * 961 + w) * 31 + h

        override fun toString(): String = "Rect(x=$x, y=0, w=$w, h=$h)"
    }
}
