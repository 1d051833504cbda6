/*
 * Computes a value from a pair of inputs for five different callers: a letter header between
 * adjacent topics, the winning of two viewport hints, the related content index for a paragraph, a
 * single week lessons item, and the hymn item for the next meeting. invoke builds a fresh instance
 * with the same classId and payload, stores its two arguments in first and second, then runs
 * invokeSuspend at once, which casts them back by classId. filterText carries a payload whose type
 * depends on classId: a String, a LoadType, a TooltipPopup, or one of two view models. No branch
 * of invokeSuspend suspends, so each call returns its result directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package org.valnoria.ldssa.ux.search

import android.text.format.DateUtils
import androidx.appcompat.widget.TooltipPopup
import androidx.paging.GenerationalViewportHint
import androidx.paging.LoadType
import androidx.paging.shouldPrioritizeOver
import io.ktor.websocket.FrameDates
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlin.throwOnFailure
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.ux.content.item.sidebar.RelatedContentListData
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.ParagraphAidData
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleViewModel
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.MusicUnitProgramItem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllViewModel
import java.util.Locale

// Several two-argument suspend lambdas share this class; classId selects the body.
internal class SearchViewModelTopicsPagingLambda(
    private val filterText: Any,
    completion: Continuation<Any?>?,
    private val classId: Int,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {
    /**
     * first and second hold the two invoke arguments for invokeSuspend, typed as Any? so every
     * classId can reuse them; they are set only on the fresh instance that invoke creates.
     */
    private var first: Any? = null
    private var second: Any? = null

    /**
     * Each call gets its own instance, so two calls in flight never share first and second; p3
     * becomes that instance's completion.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? =
        when (classId) {
            0 -> {
                val lambda = SearchViewModelTopicsPagingLambda(filterText as String, p3, 0)
                lambda.first = p1 as SearchViewModel.TopicsUiModel.TopicListItem?
                lambda.second = p2 as SearchViewModel.TopicsUiModel.TopicListItem?
                lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val lambda =
                    SearchViewModelTopicsPagingLambda(filterText as LoadType, p3, 1)
                lambda.first = p1 as GenerationalViewportHint
                lambda.second = p2 as GenerationalViewportHint
                lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda =
                    SearchViewModelTopicsPagingLambda(filterText as TooltipPopup, p3, 2)
                lambda.first = p1 as ParagraphAidData?
                lambda.second = p2 as RelatedContentListData?
                lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val lambda =
                    SearchViewModelTopicsPagingLambda(
                        filterText as EldersQuorumAndReliefSocietyLessonViewSingleViewModel,
                        p3,
                        3
                    )
                lambda.first = p1 as List<*>
                lambda.second = p2 as LocalDate
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda =
                    SearchViewModelTopicsPagingLambda(
                        filterText as SacramentMeetingHymnsViewAllViewModel,
                        p3,
                        4
                    )
                lambda.first = p1 as List<MusicUnitProgramItem>?
                lambda.second = p2 as UnitInfo?
                lambda.invokeSuspend(Result.success(Unit))
            }
        }


    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.classId) {
            // Returns a Header or null for the gap before the current topic, so a list gains
            // letter headings only while no filter text is typed.
            0 -> {
                result.throwOnFailure()
                val previousItem = first as SearchViewModel.TopicsUiModel.TopicListItem?
                val topicListItem = second as SearchViewModel.TopicsUiModel.TopicListItem?
                if (((this.filterText) as String).length <= 0 && topicListItem != null) {
                    val topic = topicListItem.topic
                    // A null previous item means the current topic opens the list, so it always
                    // gets a header.
                    if (previousItem == null) {
                        SearchViewModel.TopicsUiModel.Header(
                            ((topic.name.first().toString()))
                        )
                    } else {
                        // Letters are compared lowercased with Locale.ROOT, but the header keeps
                        // the original case; previous "apple" then "Banana" gives Header("B"),
                        // while "Apple" then "art" gives null. An empty topic name would make
                        // first() throw.
                        if (previousItem.topic.name.first().toString()
                                .lowercase(Locale.ROOT) != topic.name.first().toString()
                                .lowercase(Locale.ROOT)
                        ) SearchViewModel.TopicsUiModel.Header(
                            ((topic.name.first().toString()))
                        ) else null
                    }
                } else {
                    // A non-empty filter or a null current item yields no header.
                    null
                }
            }
            1 -> {
                result.throwOnFailure()
                // Example: previous in generation 2 and hint in generation 3 returns hint; with
                // both in generation 3, shouldPrioritizeOver with this loadType decides; a hint
                // from an older generation always leaves previous in place.
                val previous = first as GenerationalViewportHint
                val hint = second as GenerationalViewportHint
                val loadType = this.filterText as LoadType
                // A newer generation always wins; within the same generation the hint decides.
                if (hint.generationId > previous.generationId ||
                    (hint.generationId == previous.generationId &&
                        hint.hint.shouldPrioritizeOver(previous.hint, loadType))
                ) {
                    hint
                } else previous
            }
            2 -> {
                result.throwOnFailure()
                // Returns a position in relatedContentList, defaulting to 0.
                val paragraphAidData = first as ParagraphAidData?
                val relatedContentListData = second as RelatedContentListData?
                val relatedContentList: Collection<RelatedContent>? =
                    relatedContentListData?.relatedContentList
                // A null data object, an empty list or a null paragraph startIndex all give 0.
                if (relatedContentList != null && !relatedContentList.isEmpty() && paragraphAidData?.startIndex != null) {
                    val partialMin: RelatedContent? =
                        relatedContentListData.relatedContentList.find {
                            // Takes the first item, in list order, whose startIndex is at or past
                            // the paragraph's.
                            it.startIndex >= paragraphAidData.startIndex
                        }
                    if (partialMin != null) {
                        val minByNextContentItemIndex =
                            partialMin.startIndex

                        // Finds the position of the first entry with that startIndex; since find
                        // stopped at the first match, no earlier entry reaches it, so this is the
                        // found item's own position. Example: start indexes 3, 8, 8, 15 with a
                        // paragraph at 7 return 1; a paragraph at 20 matches nothing and returns
                        // 0.
                        relatedContentListData.relatedContentList.indexOfFirst {
                            it.startIndex == minByNextContentItemIndex
                        }
                    } else {
                        // No item starts at or after the paragraph, so the list's first position
                        // is used.
                        0
                    }
                } else {
                    0
                }
            }
            3 -> {
                // Builds one week's item from the lessons list and its date, plus a display string
                // for that date.
                result.throwOnFailure()
                val lessons = first as List<Nothing>
                val localDate2 = second as LocalDate
                val viewModel = (this.filterText) as EldersQuorumAndReliefSocietyLessonViewSingleViewModel
                // The date is turned into epoch milliseconds at the start of its day and formatted
                // with the view model's application as the context.
                val dateTime =
                    DateUtils.formatDateTime(
                        viewModel.application,
                        FrameDates.toEpochMilliseconds(FrameDates.atStartOfDay(localDate2)),
                        20
                    )
                EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem(
                    localDate2,
                    dateTime,
                    lessons
                )
            }
            else -> {
                result.throwOnFailure()
                // Picks the hymn item to feature for the unit's next meeting.
                val list = first as List<MusicUnitProgramItem>?
                val unitInfo = second as UnitInfo?
                val dayOfWeek = unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY
                // The meeting day of week is turned into a concrete LocalDate that the items'
                // start dates are compared against.
                val localDate = FrameDates.nextOrSameDayOfWeekLocalDate(dayOfWeek)
                // Exact meeting date first, then the next later item, then the last earlier one.
                list?.firstOrNull {
                    it.startDate == localDate
                }
                    ?: list?.firstOrNull {
                        it.startDate > localDate
                    }
                    ?: list?.findLast {
                        // findLast returns the last earlier item in list order; a null list, or
                        // one with no items before, at or after the date, gives null.
                        it.startDate < localDate
                    }
            }
        }
    }
}
