/*
 * Performs one of several flatMapLatest transforms chosen by classId, and each transform emits one
 * derived value into the collector. It maps a text size type to its font size, and a related
 * content item to its trimmed HTML or its label with HTML removed, emitting null for a missing
 * item. Cases 3 to 5 map a unit's meeting day to a date from DateUiUtil. Any other classId emits a
 * sorted list of meeting-day dates around today.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.toKotlinDayOfWeek
import org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.ui.DateUiUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

// classId selects which flatMapLatest transform this instance performs
internal class SidebarViewModelSpecialFlatMapLatest2(private val classId: Int) {

    internal suspend operator fun invoke(flowCollector: FlowCollector<Any?>, obj: Any?,
    ) {
        when (classId) {
            0 -> flowCollector.emitAll(flowOf((obj as ContentTextSizeType).fontSize))
            1 -> {
                val item = obj as RelatedContentItem?
                if (item != null) {
                    // The predicate it <= ' ' trims spaces and ASCII control characters only, not
                    // other Unicode whitespace.
                    flowCollector.emitAll(flowOf(item.contentHtml.trim { it <= ' ' }))
                } else {
                    flowCollector.emitAll(flowOf(null))
                }
            }
            2 -> {
                val item = obj as RelatedContentItem?
                if (item == null) {
                    flowCollector.emitAll(flowOf(null))
                } else {
                    flowCollector.emitAll(flowOf(item.labelHtml.removeHtml()))
                }
            }
            // A null meetingDayOfWeek falls back to Sunday, but unlike the else branch this cast
            // fails if obj itself is null.
            3, 4, 5 -> flowCollector.emitAll(flowOf(DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(((obj as UnitInfo).meetingDayOfWeek ?: DayOfWeek.SUNDAY).toKotlinDayOfWeek())))
            else -> {
                val unitInfo = obj as UnitInfo?
                val now = LocalDate.now()
                val orDefault: DayOfWeek = unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY
                // Collect the meeting day for the surrounding 53 weeks in each direction
                val localDateSet: MutableSet<LocalDate> = LinkedHashSet()
                // previousOrSame includes today when today is the meeting day, so the backward run
                // is that date plus 52 earlier weeks.
                var with = now.with(TemporalAdjusters.previousOrSame(orDefault))
                localDateSet.add(with)
                var index = 0
                while (index < 52) {
                    index++
                    with = with.with(TemporalAdjusters.previous(orDefault))
                    localDateSet.add(with)
                }
                index = 0
                // next never returns today, so the forward run cannot overlap the backward one.
                // For example, on a Wednesday with Sunday meetings this gives 53 past and 53
                // coming Sundays, 106 dates in all.
                var with2 = now.with(TemporalAdjusters.next(orDefault))
                localDateSet.add(with2)
                while (index < 52){
                    index++
                    with2 = with2.with(TemporalAdjusters.next(orDefault))
                    localDateSet.add(with2)
                }
                // Sorting is required because the backward dates were inserted newest first, and
                // the LinkedHashSet keeps insertion order.
                val list: List<LocalDate> = localDateSet.sortedBy { it }
                flowCollector.emitAll(flowOf(list))
            }
        }

    }
}
