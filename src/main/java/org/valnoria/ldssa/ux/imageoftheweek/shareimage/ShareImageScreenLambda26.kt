/*
 * Steps the font size one entry down (classId 0) or up (any other classId) through the enum
 * entries, clamping at either end, and passes the result to uiData. Only indexOf on the stored
 * entries decides the neighbor, so the step follows declaration order.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import kotlin.enums.EnumEntries

import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.ux.home.GetHomeUiStateUseCaseLambda10

class ShareImageScreenLambda26(
    private val fontSizeTypes: EnumEntries<ImageOfTheWeekFontSizeType>,
    private val fontSizeType: ImageOfTheWeekFontSizeType,
    private val uiData: GetHomeUiStateUseCaseLambda10,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                var prev: ImageOfTheWeekFontSizeType
                val index = fontSizeTypes.indexOf(fontSizeType)
                // With entries [A, B, C]: from B (index 1) this yields A; from A (index 0) it
                // falls back to first(), so A stays.
                prev = if (index > 0) fontSizeTypes[index - 1] else fontSizeTypes.first()
                uiData.invoke(prev)
            }
            else -> {
                var next: ImageOfTheWeekFontSizeType
                val index = fontSizeTypes.indexOf(fontSizeType)
                // From C (index 2 == lastIndex) this stays C; if fontSizeType were absent, indexOf
                // returns -1, and this picks entries[0].
                next = if (index < fontSizeTypes.lastIndex) fontSizeTypes[index + 1] else fontSizeTypes.last()
                uiData.invoke(next)
            }
        }
    }

}
