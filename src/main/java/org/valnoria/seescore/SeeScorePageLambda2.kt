/*
 * Supplies the body of a BoxWithConstraints that splits score content into lines for the available
 * width. It shows them either as a vertical scrolling list or as horizontal pages. lineCalculator
 * gets the width in pixels and returns the lines or null, and vertical chooses between
 * SongSystemsVertical and SongSystemsHorizontal.
 */
package org.valnoria.seescore

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import uk.co.dolphin_com.sscore.TypefaceLoader

class SeeScorePageLambda2(
    val density: Density,
    val lineCalculator: Function1<Any?, Any?>,
    val vertical: Boolean,
    val typefaceLoader: TypefaceLoader,
    val scale: Float,
    val color: Long,
    val title: String,
    val scrollState: ScrollState,
    val onClick: Function0<Any?>,
    val content: Function2<Any?, Any?, Any?>,
    val pagerState: PagerState,
    val onPageChange: Function1<Any?, Any?>,
    val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int

        // When the caller's flags say nothing about the scope, the composer is asked whether it
        // changed. The answer is recorded as 4 for changed and 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }

        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Available width in pixels, minus 32dp of padding
            val availableWidth = with(density) { scope.maxWidth.toPx() - 32.dp.toPx() }
            @Suppress("UNCHECKED_CAST")
            val lines = lineCalculator(availableWidth) as List<SeeScoreLine>?
            if (lines == null) {
                // A null result gets an empty group with its own key, so the null and non-null
                // cases sit in separate groups; nothing is drawn.
                composer.startReplaceGroup(275435110)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(275435111)
                if (vertical) {
                    composer.startReplaceGroup(-424456468)
                    // The same typefaceLoader fills both typeface arguments. The vertical form
                    // takes scrollState and onClick, and the horizontal form takes pagerState,
                    // onPageChange and enabled.
                    SongSystemsVertical(
                        lines,
                        typefaceLoader,
                        typefaceLoader,
                        scale,
                        color,
                        title,
                        scrollState,
                        onClick,
                        content,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else if (vertical) {
                    composer.startReplaceGroup(-1953355440)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                } else {
                    composer.startReplaceGroup(-423703323)
                    SongSystemsHorizontal(
                        lines,
                        typefaceLoader,
                        typefaceLoader,
                        scale,
                        color,
                        pagerState,
                        title,
                        onPageChange,
                        content,
                        enabled,
                        0,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
