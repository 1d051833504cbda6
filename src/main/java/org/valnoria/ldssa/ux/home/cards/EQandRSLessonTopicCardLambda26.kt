/*
 * Supplies the content of a horizontal lazy list: for the given lesson data it registers one item
 * per entry of unitProgramSubitems, and each item is drawn by a MediumMultipleLessonsRowItems that
 * gets the same list, width and click callback.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Dp
import org.valnoria.ldssa.ux.home.HomeScreenGridItems
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData

// LazyRow content: one item per lesson subitem
class EQandRSLessonTopicCardLambda26(val data: EldersQuorumReliefSocietyLessonData, val dp: Dp, val function: (text: String) -> Unit, val classId: Int) : (LazyListIntervalContent) -> Unit {
    override fun invoke(content: LazyListIntervalContent) {
        when (classId) {
            0 -> {
                val items = data.unitProgramSubitems
                // The key is null, so items are keyed by position. The variant picks the
                // HomeScreenGridItems argument (8 or 7) and the index handed to
                // MediumMultipleLessonsRowItems (0 or 1). An empty subitem list registers no
                // items.
                content.items(
                    items.size,
                    null,
                    HomeScreenGridItems(8, items),
                    ComposableLambdaImpl(802480018, true, MediumMultipleLessonsRowItems(items, dp, function, 0))
                )
            }
            else -> {
                val items = data.unitProgramSubitems
                content.items(
                    items.size,
                    null,
                    HomeScreenGridItems(7, items),
                    ComposableLambdaImpl(802480018, true, MediumMultipleLessonsRowItems(items, dp, function, 1))
                )
            }
        }
    }
}
