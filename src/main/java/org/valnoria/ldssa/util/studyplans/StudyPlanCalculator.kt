/*
 * Splits a study plan's content into per-day reading assignments, using subitem ids and paragraph
 * metadata loaded from the content repository. calculateStudyPlanDays picks a strategy from the
 * plan type. The by-subitem path cuts the subitem list into nearly equal contiguous slices. The
 * by-paragraph path balances summed paragraph lengths across days, then moves day boundaries
 * toward subitem edges. Both paths build each day through createStudyPlanDay, which groups that
 * day's paragraphs under their subitems and totals their lengths.
 */
package org.valnoria.ldssa.util.studyplans

import co.touchlab.kermit.Logger
import java.time.LocalDate
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.valnoria.ldssa.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.ContentRepository

class StudyPlanCalculator(
    private val contentRepository: ContentRepository,
) {

    /**
     * FIXED_DATE plans get one day per subitem and ignore the dates; every other type counts the
     * selected weekdays between the two dates.
     */
    suspend fun calculateNumberOfDays(
        studyPlanId: String,
        type: StudyPlanType,
        startDate: LocalDate,
        endDate: LocalDate,
        selectedDays: SelectedDaysOfWeek?,
    ) = when (type) {
        StudyPlanType.FIXED_DATE -> contentRepository.getAllStudyPlanSubitemCount(studyPlanId).toInt()
        else -> calculateNumberOfSelectedDays(startDate, endDate, selectedDays)
    }

    /**
     * Returns -1 when the range is reversed and 0 when no weekday is selected; otherwise the
     * result is at least 1. For FIXED_DATE the day count equals the item count, so the result is
     * 1.
     */
    suspend fun calculateReadingEstimateChaptersPerDays(
        studyPlanId: String,
        type: StudyPlanType,
        startDate: LocalDate,
        endDate: LocalDate,
        selectedDays: SelectedDaysOfWeek?,
    ): Int {
        if (startDate.isAfter(endDate)) {
            Logger.e("startDate is AFTER endDate")
            return -1
        }
        if (selectedDays == null || !selectedDays.hasSelectedDays()) {
            Logger.w("No selected days")
            return 0
        }
        val numberOfSelectedDays = calculateNumberOfDays(studyPlanId, type, startDate, endDate, selectedDays)
        val numberOfItems = contentRepository.getAllStudyPlanSubitemCount(studyPlanId)
        // Example: 10 subitems over 4 days gives 2.5, which roundToInt rounds up to 3; 1 subitem
        // over 4 days gives 0.25, which rounds to 0 and is raised to 1 on return.
        val chaptersPerDay = if (numberOfSelectedDays > 0) (numberOfItems.toFloat() / max(1, numberOfSelectedDays)).roundToInt() else 1

        return max(1, chaptersPerDay)
    }

    /**
     * CHECKLIST and FIXED_DATE ignore numberOfDays and give each subitem its own day.
     * END_DATE_SUBITEM spreads the subitems over numberOfDays. END_DATE_PARAGRAPH balances
     * paragraph lengths, allowing up to maxExtraParagraphTolerance paragraphs of shift at each
     * boundary.
     */
    suspend fun calculateStudyPlanDays(
        studyPlanId: String,
        type: StudyPlanType,
        numberOfDays: Int,
        maxExtraParagraphTolerance: Int = 4,
        startFromSubitemId: String? = null,
        startFromParagraphAid: String? = null,
    ): List<StudyPlanDay> {
        val subitemIds = contentRepository.getStudyPlanSubitemIds(studyPlanId, startFromSubitemId)
        return when (type) {
            StudyPlanType.CHECKLIST,
            StudyPlanType.FIXED_DATE,
            ->
                calculateStudyPlanDaysBySubitem(subitemIds.size, studyPlanId, startFromParagraphAid, subitemIds)
            StudyPlanType.END_DATE_SUBITEM ->
                calculateStudyPlanDaysBySubitem(numberOfDays, studyPlanId, startFromParagraphAid, subitemIds)
            StudyPlanType.END_DATE_PARAGRAPH ->
                calculateStudyPlanDaysByParagraph(
                    studyPlanId,
                    subitemIds,
                    numberOfDays,
                    startFromParagraphAid,
                    maxExtraParagraphTolerance
                )
        }
    }

    /**
     * Days here are cut at paragraph granularity, so a subitem may span several days.
     */
    private suspend fun calculateStudyPlanDaysByParagraph(
        studyPlanId: String,
        subitemIds: List<SubitemId>,
        numberOfDays: Int,
        startFromParagraphAid: String?,
        maxExtraParagraphTolerance: Int,
    ): List<StudyPlanDay> {
        val studyPlanDays = mutableListOf<StudyPlanDay>()
        var paragraphMetadataList = contentRepository.getAllParagraphMetadataBySubitemIds(studyPlanId, subitemIds)
        if (startFromParagraphAid != null) {
            val index = paragraphMetadataList.indexOfFirst { it.paragraphAid == startFromParagraphAid }
            // A start paragraph aid that is not in the list yields no days at all, rather than the
            // whole plan.
            if (index < 0 || index > paragraphMetadataList.size) {
                Logger.e {
                    "calculateStudyPlanDaysByParagraph(): Invalid index [$index] for paragraphMetadataList" +
                            " for ItemId: [$studyPlanId] SubitemId: [$subitemIds]" +
                            " startFromParagraphAid: [${ParagraphAid(startFromParagraphAid)}]"
                }
                return emptyList()
            }
            paragraphMetadataList = paragraphMetadataList.subList(index, paragraphMetadataList.size)
        }

        // With at least as many days as paragraphs, each paragraph becomes its own day, so fewer
        // than numberOfDays days can be returned.
        if (numberOfDays >= paragraphMetadataList.size) {
            paragraphMetadataList.forEach {
                studyPlanDays.add(
                    createStudyPlanDay(
                        listOf(SubitemId(it.subitemId)),
                        listOf(it)
                    )
                )
            }
        } else {
            // Maps each subitem to the inclusive index range of its paragraphs. A range is stored
            // only when the next subitem begins, so the final subitem gets no entry and skips the
            // tolerance step below.
            val subitemListRanges = HashMap<SubitemId, ListRange>()
            var currentSubitemId = ""
            var subitemStartIndex = 0
            var subitemEndIndex: Int
            paragraphMetadataList.forEachIndexed { index, paragraphMetadata ->
                if (currentSubitemId != paragraphMetadata.subitemId) {
                    if (currentSubitemId.isNotEmpty()) {
                        subitemEndIndex = index - 1
                        subitemListRanges[SubitemId(currentSubitemId)] = ListRange(subitemStartIndex, subitemEndIndex)

                        subitemStartIndex = index
                    }

                    currentSubitemId = paragraphMetadata.subitemId
                }
            }

            val totalParagraphLength = paragraphMetadataList.sumOf { it.endIndex - it.startIndex }
            // Integer division leaves a remainder. For example, total 1000 over 3 days gives 333,
            // so the targets are 333 and 666, and the last day's target is the full 1000, which
            // absorbs the remainder.
            val paragraphLengthPerDay = totalParagraphLength / max(1, numberOfDays)
            // Index of the last paragraph already assigned; -1 means none yet.
            var paragraphMetadataListIndex = -1
            var currentParagraphLength = 0
            // Targets are cumulative, so a day that overshoots its target shortens the following
            // day instead of shifting every later day.
            for (dayIndex in 0 until numberOfDays) {
                val currentEndLength = if (dayIndex == numberOfDays - 1) {
                    totalParagraphLength
                } else {
                    paragraphLengthPerDay * (dayIndex + 1)
                }
                val paragraphMetadataListForDay = mutableListOf<ParagraphMetadata>()
                // Resumes after the last assigned paragraph and stops once the running length
                // reaches the target. If the list runs out first, the day keeps what it collected,
                // which may be nothing.
                for (i in (paragraphMetadataListIndex + 1) until paragraphMetadataList.size) {
                    paragraphMetadataListIndex = i

                    val paragraphMetadata = paragraphMetadataList[paragraphMetadataListIndex]
                    currentParagraphLength += paragraphMetadata.endIndex - paragraphMetadata.startIndex
                    paragraphMetadataListForDay.add(paragraphMetadata)

                    if (currentParagraphLength >= currentEndLength) {
                        val currentSubitemId2 = paragraphMetadata.subitemId
                        val subitemRange = subitemListRanges[SubitemId(currentSubitemId2)]

                        if (maxExtraParagraphTolerance > 0 && subitemRange != null) {
                            // See if we can include the remaining paragraphMetadataList of this subitem or not
                            val itemCountForThisDay = paragraphMetadataListIndex - subitemRange.startIndex + 1
                            // Case one: if at most the tolerance number of paragraphs of this
                            // subitem remain, they join today. Example: tolerance 4, subitem range
                            // 10..20, stop at 17; 20-17=3, so paragraphs 18..20 are added.
                            if (subitemRange.endIndex - paragraphMetadataListIndex <= maxExtraParagraphTolerance) {
                                // We can include the remaining paragraphMetadataList for this day
                                val remainingItems = paragraphMetadataList.slice(paragraphMetadataListIndex + 1..subitemRange.endIndex)
                                if (remainingItems.isNotEmpty()) {
                                    val addedParagraphLength = remainingItems.sumOf { studyPlanParagraphDayItem ->
                                        studyPlanParagraphDayItem.endIndex - studyPlanParagraphDayItem.startIndex
                                    }
                                    currentParagraphLength += addedParagraphLength
                                    paragraphMetadataListIndex += remainingItems.size
                                    paragraphMetadataListForDay.addAll(remainingItems)
                                }
                            } else if (itemCountForThisDay <= maxExtraParagraphTolerance) {
                                // We can move paragraphMetadataList from this subitem to the next day
                                val itemsMovedToNextDay = paragraphMetadataList.slice(subitemRange.startIndex..paragraphMetadataListIndex)
                                // Case two: if today holds at most the tolerance number of this
                                // subitem's paragraphs, they are pushed to tomorrow. Example:
                                // range 10..20, stop at 12; 8 remain, which exceeds 4, but only 3
                                // are held, so 10..12 move and the index rewinds to 9.
                                if (itemsMovedToNextDay.isNotEmpty()) {
                                    val updatedParagraphLength = itemsMovedToNextDay.sumOf { studyPlanParagraphDayItem ->
                                        studyPlanParagraphDayItem.endIndex - studyPlanParagraphDayItem.startIndex
                                    }
                                    // Rewinding both the running length and the index makes the
                                    // next day restart at this subitem's first paragraph.
                                    currentParagraphLength -= updatedParagraphLength
                                    paragraphMetadataListIndex -= itemsMovedToNextDay.size
                                    val updatedParagraphMetadataListForDay =
                                        paragraphMetadataListForDay.slice(0 until paragraphMetadataListForDay.size - itemsMovedToNextDay.size)
                                    paragraphMetadataListForDay.clear()
                                    paragraphMetadataListForDay.addAll(updatedParagraphMetadataListForDay)
                                }
                            }
                        }
                        // The day ends as soon as its target is reached, whether or not a boundary
                        // adjustment was made.
                        break
                    }
                }

                // Get all unique subitemIds for the day
                val daySubitemIds = mutableSetOf<SubitemId>()
                // Keeps the first paragraph for each subitem so that the ids come out in
                // first-appearance order; the seen-set is rebuilt for every day.
                val uniqueSubitemIds = paragraphMetadataListForDay
                    .fold(mutableListOf<ParagraphMetadata>()) { acc, paragraphParagraphDayItem ->
                        if (daySubitemIds.add(SubitemId(paragraphParagraphDayItem.subitemId))) {
                            acc.add(paragraphParagraphDayItem)
                        }
                        acc
                    }
                    .map { SubitemId(it.subitemId) }

                studyPlanDays.add(
                    createStudyPlanDay(
                        uniqueSubitemIds,
                        paragraphMetadataListForDay,
                    )
                )
            }
        }

        return studyPlanDays
    }

    /**
     * Example: 10 subitems over 4 days gives 2.5 per day. The rounded cut points 0, 3, 5, 8 and 10
     * give slices of 3, 2, 3 and 2. With 2 subitems over 4 days, the cut points 0, 1, 1, 2 and 2
     * give every other day an empty slice.
     */
    private suspend fun calculateStudyPlanDaysBySubitem(
        numberOfDays: Int,
        studyPlanId: String,
        startFromParagraphAid: String?,
        subitemIds: List<SubitemId>,
    ): List<StudyPlanDay> {
        val studyPlanDays = mutableListOf<StudyPlanDay>()
        val numberOfSubitems = subitemIds.size
        val itemsPerDay = numberOfSubitems.toFloat() / max(1, numberOfDays)
        for (dayIndex in 0 until numberOfDays) {
            val startIndex = (dayIndex * itemsPerDay).roundToInt()
            val endIndexExclusive = min(((dayIndex + 1) * itemsPerDay).roundToInt(), numberOfSubitems)
            val subitemIdsList = subitemIds.subList(startIndex, endIndexExclusive)
            // One repository query is made per day, limited to that day's subitems.
            var paragraphMetadataList = contentRepository.getAllParagraphMetadataBySubitemIds(studyPlanId, subitemIdsList)
            // The start paragraph is checked on every day, but only a day whose paragraphs contain
            // it gets trimmed. Unlike the paragraph path, a missing aid keeps the full list.
            if (startFromParagraphAid != null) {
                val index = paragraphMetadataList.indexOfFirst { it.paragraphAid == startFromParagraphAid }
                if (index >= 0) {
                    paragraphMetadataList = paragraphMetadataList.subList(index, paragraphMetadataList.size)
                }
            }
            studyPlanDays.add(createStudyPlanDay(subitemIdsList, paragraphMetadataList))
        }

        return studyPlanDays
    }

    /**
     * Both bounds are inclusive indices into the paragraph metadata list.
     */
    class ListRange(
        val startIndex: Int,
        val endIndex: Int,
    )

    companion object {
        /**
         * Counts selected weekdays from startDate through endDate inclusive; a missing argument or
         * an empty selection gives 0. Example: Monday to Sunday with Mon, Wed and Fri selected
         * gives 3. The do-while always tests startDate, so a reversed range counts 1 if
         * startDate's weekday is selected.
         */
        fun calculateNumberOfSelectedDays(
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedDays: SelectedDaysOfWeek?,
        ) = if (selectedDays != null && selectedDays.hasSelectedDays() && startDate != null && endDate != null) {
            var numberOfDays = 0
            var currentDate: LocalDate = startDate
            do {
                val dayOfWeek = currentDate.dayOfWeek
                if (selectedDays.isDaySelected(dayOfWeek)) {
                    numberOfDays++
                }
                currentDate = currentDate.plusDays(1)
            } while (currentDate <= endDate)
            numberOfDays
        } else {
            0
        }

        /**
         * Builds one item per given subitem id, in the given order. Paragraphs whose subitem is
         * not listed are dropped, and a subitem with no paragraphs gets empty lists and length 0.
         * A duplicated id yields a duplicated item.
         */
        fun createStudyPlanDay(
            subitemIds: List<SubitemId>,
            paragraphMetadata: List<ParagraphMetadata>,
        ): StudyPlanDay {
            return StudyPlanDay(
                items = subitemIds
                    .map {
                        it.value
                    }
                    .map { subitemId ->
                        var paragraphLength = 0
                        val paragraphAids = mutableListOf<ParagraphAid>()
                        val paragraphIds = mutableListOf<ParagraphId>()
                        paragraphMetadata
                            .filter { paragraphMetadata ->
                                subitemId == paragraphMetadata.subitemId
                            }
                            .onEach {
                                paragraphAids.add(ParagraphAid(it.paragraphAid))
                                paragraphIds.add(ParagraphId(it.paragraphId))
                                // An item's length is the sum of its paragraphs' endIndex minus
                                // startIndex, the same measure the paragraph balancing uses.
                                paragraphLength += it.endIndex - it.startIndex
                            }

                        StudyPlanDayItem(
                            subitemId = subitemId,
                            paragraphAids = paragraphAids,
                            paragraphIds = paragraphIds,
                            length = paragraphLength,
                        )
                    }
            )
        }
    }
}
