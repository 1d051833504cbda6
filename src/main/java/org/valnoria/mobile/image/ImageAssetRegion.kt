/*
 * Models the region segment of an asset URL: Full renders as "full", while Rect renders as
 * "x,0,w,h", so its vertical offset is always zero.
 */
package org.valnoria.mobile.image

public sealed class ImageAssetRegion(public val value: String) {
    public object Full : ImageAssetRegion("full")
    /**
     * Equality and hashing use x, w and h, the same values that form the segment string.
     */
    public class Rect(public val x: Int, public val w: Int, public val h: Int) : ImageAssetRegion("$x,0,$w,$h") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Rect) return false

            if (x != other.x) return false
            if (w != other.w) return false
            if (h != other.h) return false

            return true
        }

        override fun hashCode(): Int {
            var result = x
            result = 31 * result + w
            result = 31 * result + h
            return result
        }

        override fun toString(): String = "Rect(x=$x, y=0, w=$w, h=$h)"
    }
}
