/*
 * Calls HorizontalPageContent again with the arguments captured at construction, so the call can
 * be repeated with only a Composer supplied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.seescore

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import uk.co.dolphin_com.sscore.TypefaceLoader

class SeeScorePageLambda22(
    val modifier: Modifier,
    val index: Int,
    val list: List<SeeScoreLine>,
    val title: String,
    val scale: Float,
    val color: Float,
    val fontFamily: TypefaceLoader,
    val headingFontFamily: TypefaceLoader,
    val greenThemeSelected: Long,
    val configChange: Int,
    val configChange2: Int,
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as Composer, p2 as Int)
        return Unit
    }

    /**
     * The incoming Int is ignored. The stored configChange, with its lowest bit set, goes through
     * updateChangedFlags, and configChange2 is passed unchanged last. For example, configChange 6
     * becomes 7 first.
     */
    @Suppress("UNUSED_PARAMETER")
    private operator fun invoke(composer: Composer, i: Int) {
        HorizontalPageContent(
            modifier,
            index,
            list,
            title,
            scale,
            color,
            fontFamily,
            headingFontFamily,
            greenThemeSelected,
            composer,
            updateChangedFlags(configChange or 0x1),
            configChange2,
        )
    }
}
