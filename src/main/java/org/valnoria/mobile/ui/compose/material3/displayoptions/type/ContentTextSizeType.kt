package org.valnoria.mobile.ui.compose.material3.displayoptions.type

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The steps of the content text size, smallest first (the order is the step order).
 */
enum class ContentTextSizeType(val fontSize: TextUnit) {
    XS(14.sp),
    S(16.sp),
    M(18.sp),
    L(20.sp),
    XL(24.sp),
    XXL(28.sp),
    XXXL(32.sp);

    /**
     * The base font size as a CSS value, for content shown in web views.
     */
    val sizeCode: String
        get() = "${fontSize.value.toInt()}px"

    /**
     * The font size in sp, for views that set their text size themselves.
     */
    val pixelSize: Float
        get() = fontSize.value

    companion object {
        /**
         * The size at a step: its ordinal, as a seek bar's position gives it.
         */
        operator fun get(step: Int): ContentTextSizeType = entries[step]
    }
}
