package org.valnoria.mobile.media

/**
 * Image aspect ratios of the media views. [code] is the value of their `aspectRatio` XML attribute
 * (0 is 16:9, 12 is 1:1); [dimensionRatio] is the ConstraintSet form, the fixed side first.
 */
enum class AspectRatio(val code: Int, val dimensionRatio: String) {
    H_16_9(0, "H,16:9"),
    H_1_1(12, "H,1:1"),
    H_6_5(13, "H,6:5"),
    W_6_5(14, "W,6:5"),
    H_5_6(15, "H,5:6"),
    W_5_6(16, "W,5:6");

    companion object {
        /** Throws IllegalArgumentException for a value that names no ratio. */
        fun fromOrdinal(value: Int): AspectRatio =
            entries.firstOrNull { it.code == value } ?: throw IllegalArgumentException("Unknown aspect ratio $value")
    }
}
