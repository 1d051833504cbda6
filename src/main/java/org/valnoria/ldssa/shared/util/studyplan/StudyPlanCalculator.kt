/*
 * Splits an item's study-plan content into per-day reading assignments and estimates a reading
 * pace, using data read through ContentRepository. Day counts come either from calendar dates
 * matching SelectedDaysOfWeek or, for fixed-date plans, from the subitem count.
 * calculateStudyPlanDays fetches subitem ids, optionally starting at a resume subitem, and picks a
 * strategy by StudyPlanType: whole subitems are spread evenly across days, or paragraphs are
 * packed by cumulative character count with adjustments at subitem boundaries. Every day is
 * finally built by createStudyPlanDay, which groups paragraph metadata under each subitem and sums
 * its character span.
 */
package org.valnoria.ldssa.shared.util.studyplan

import co.touchlab.kermit.Logger
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class StudyPlanCalculator(
    private val contentRepository: ContentRepository,
) {
    /**
     * Estimates chapters (subitems) per study day as the subitem count divided by the day count,
     * rounded and floored at 1. Returns -1 when the range is reversed and 0 when no weekday is
     * selected, so callers must treat non-positive results as errors rather than paces. Example:
     * 10 subitems over 4 selected days gives 2.5, which roundToInt turns into 3. For FIXED_DATE
     * the day count equals the subitem count, so the result is 1.
     */
    suspend fun calculateReadingEstimateChaptersPerDays(
        itemId: ItemId,
        studyPlanType: StudyPlanType,
        startDate: LocalDate,
        endDate: LocalDate,
        selectedDaysOfWeek: SelectedDaysOfWeek?
    ): Int {
        if (startDate > endDate) {
            Logger.e { "startDate is AFTER endDate" }
            return -1
        }

        // A null selection and a selection with no days both end here, because the comparison is
        // against true.
        if (selectedDaysOfWeek?.hasSelectedDays() != true) {
            Logger.w { "No selected days" }
            return 0
        }

        val numberOfDays =
            calculateNumberOfDays(itemId, studyPlanType, startDate, endDate, selectedDaysOfWeek)
        val numSubitems = contentRepository.getAllStudyPlanSubitemCount(itemId)

        // The day count can still be zero, e.g. a range holding none of the selected weekdays, or
        // a fixed-date item with no subitems.
        return if (numberOfDays > 0) {
            max(
                1,
                (numSubitems.toFloat() / max(1, numberOfDays)).roundToInt()
            )
        } else {
            // No days available: assume at least 1 chapter per day
            1
        }
    }

    /**
     * For FIXED_DATE plans the date range and weekdays are ignored and each subitem counts as one
     * day; every other type counts matching calendar dates.
     */
    suspend fun calculateNumberOfDays(
        itemId: ItemId,
        studyPlanType: StudyPlanType,
        startDate: LocalDate,
        endDate: LocalDate,
        selectedDaysOfWeek: SelectedDaysOfWeek?
    ): Int = if (studyPlanType != StudyPlanType.FIXED_DATE) {
        // Count the selected days within the date range
        calculateNumberOfSelectedDays(startDate, endDate, selectedDaysOfWeek)
    } else {
        // Calculate from subitems
        contentRepository.getAllStudyPlanSubitemCount(itemId).toInt()
    }

    companion object {
        /**
         * Counts dates from startDate to endDate inclusive whose weekday is selected; returns 0 if
         * either date is null or no weekday is selected. Example: a Monday through the following
         * Sunday with Monday, Wednesday and Friday selected counts 3.
         */
        fun calculateNumberOfSelectedDays(
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedDaysOfWeek: SelectedDaysOfWeek?
        ): Int {
            var numberOfDays = 0

            if (selectedDaysOfWeek?.hasSelectedDays() == true &&
                startDate != null && endDate != null
            ) {
                var date: LocalDate = startDate
                // The do-while tests startDate before comparing with endDate, so a reversed range
                // still counts startDate once if its weekday is selected.
                do {
                    if (selectedDaysOfWeek.isDaySelected(date.dayOfWeek)) {
                        numberOfDays++
                    }
                    date = date.plus(1, DateTimeUnit.DAY)
                } while (date <= endDate)
            }
            return numberOfDays
        }

        /**
         * Builds one StudyPlanDay with an entry per subitem id, in the given order, holding that
         * subitem's paragraph aids and ids taken from paragraphMetadataList. Metadata for subitems
         * not in subitemIds is ignored, and a subitem with no matching metadata gets empty lists
         * and a total of 0.
         */
        fun createStudyPlanDay(
            subitemIds: List<SubitemId>,
            paragraphMetadataList: List<ParagraphMetadata>
        ): StudyPlanDay {
            val day = subitemIds.map { subitemId ->
                val itemParagraphMetadata = paragraphMetadataList.filter { p ->
                    p.subitemId == subitemId
                }
                val paragraphAids = itemParagraphMetadata.map { it.paragraphAid }
                val paragraphIds = itemParagraphMetadata.map { it.paragraphId }
                // totalBytes is the sum of endIndex minus startIndex over the subitem's
                // paragraphs, the same measure the paragraph splitter uses for its thresholds.
                val numberOfTextCharacters = itemParagraphMetadata.sumOf { p ->
                    p.endIndex - p.startIndex
                }
                StudyPlanDayItem(
                    docId = subitemId,
                    paragraphAidList = ArrayList(paragraphAids.map { it.value }),
                    paragraphIdList = ArrayList(paragraphIds.map { it.value }),
                    totalBytes = numberOfTextCharacters,
                )
            }
            return StudyPlanDay(ArrayList(day))
        }
    }

    /**
     * Fetches subitem ids, starting from resumeFromSubitemId when given, and chooses a splitting
     * strategy by plan type; numberOfDays is used only by the two END_DATE types, and
     * numberOfExtraParagraphs only by END_DATE_PARAGRAPH.
     */
    suspend fun calculateStudyPlanDays(
        itemId: ItemId,
        studyPlanType: StudyPlanType,
        numberOfDays: Int,
        numberOfExtraParagraphs: Int = 4,
        resumeFromSubitemId: SubitemId? = null,
        resumeFromParagraphAid: ParagraphAid? = null
    ): List<StudyPlanDay> {
        val subitemIds = contentRepository.getStudyPlanSubitemIds(
            itemId = itemId,
            resumeFromSubitemId = resumeFromSubitemId,
        )
        return when (studyPlanType) {
            StudyPlanType.END_DATE_SUBITEM -> calculateStudyPlanDaysBySubitem(
                itemId = itemId,
                subitemIds = subitemIds,
                numberOfDays = numberOfDays,
                resumeFromParagraphAid = resumeFromParagraphAid
            )

            StudyPlanType.END_DATE_PARAGRAPH -> calculateStudyPlanDaysByParagraph(
                itemId = itemId,
                subitemIds = subitemIds,
                numberOfDays = numberOfDays,
                resumeFromParagraphAid = resumeFromParagraphAid,
                numberOfExtraParagraphs = numberOfExtraParagraphs
            )

            // Other types: one day per subitem
            else -> calculateStudyPlanDaysBySubitem(
                itemId = itemId,
                subitemIds = subitemIds,
                numberOfDays = subitemIds.size,
                resumeFromParagraphAid = resumeFromParagraphAid
            )
        }
    }

    /**
     * Splits subitemIds into numberOfDays contiguous slices using fractional boundaries rounded to
     * the nearest index. Example: 5 subitems over 2 days gives 2.5 per day, so slices [0,3) and
     * [3,5). With more days than subitems some slices are empty: 2 subitems over 4 days gives
     * boundaries 0,1,1,2,2 and two empty days. A numberOfDays of 0 or less yields no days.
     */
    private suspend fun calculateStudyPlanDaysBySubitem(
        itemId: ItemId,
        subitemIds: List<SubitemId>,
        numberOfDays: Int,
        resumeFromParagraphAid: ParagraphAid?
    ): List<StudyPlanDay> {
        val studyPlanDays = mutableListOf<StudyPlanDay>()
        val numSubitemsPerDay = subitemIds.size / max(1, numberOfDays).toFloat()
        var i = 0
        while (i < numberOfDays) {
            // min keeps the final toIndex from passing the list end if float rounding pushes it
            // over.
            val items = subitemIds.subList(
                fromIndex = (i * numSubitemsPerDay).roundToInt(),
                toIndex = min(((i + 1) * numSubitemsPerDay).roundToInt(), subitemIds.size)
            )

            var paragraphMetadataList =
                contentRepository.getAllParagraphMetadataBySubitemIds(itemId, items)
            // Paragraphs before the resume paragraph are dropped only in the slice that contains
            // it; other days keep all their paragraphs.
            if (resumeFromParagraphAid != null) {
                val newIndex =
                    paragraphMetadataList.indexOfFirst { pm -> pm.paragraphAid == resumeFromParagraphAid }
                if (newIndex >= 0) {
                    paragraphMetadataList = paragraphMetadataList.subList(
                        fromIndex = newIndex,
                        toIndex = paragraphMetadataList.size
                    )
                }
            }
            studyPlanDays.add(createStudyPlanDay(items, paragraphMetadataList))
            i++
        }

        return studyPlanDays
    }

    /**
     * Inclusive first and last positions of one subitem's paragraphs within the paragraph list,
     * after any resume trimming.
     */
    private data class ListRange(val startIndex: Int, val endIndex: Int)

    /**
     * Packs paragraphs into days so each day's cumulative character total reaches an even share of
     * the whole, then moves a day's end to a subitem boundary when one lies within
     * numberOfExtraParagraphs paragraphs. Returns an empty list when the resume paragraph is not
     * found.
     */
    private suspend fun calculateStudyPlanDaysByParagraph(
        itemId: ItemId,
        subitemIds: List<SubitemId>,
        numberOfDays: Int,
        resumeFromParagraphAid: ParagraphAid?,
        numberOfExtraParagraphs: Int
    ): List<StudyPlanDay> {
        val studyPlanDays = mutableListOf<StudyPlanDay>()
        var paragraphMetadataList =
            contentRepository.getAllParagraphMetadataBySubitemIds(itemId, subitemIds)

        // Adjust starting location if needed
        if (resumeFromParagraphAid != null) {
            val startIndex = paragraphMetadataList.indexOfFirst { pm ->
                pm.paragraphAid == resumeFromParagraphAid
            }
            if (startIndex < 0 || startIndex > paragraphMetadataList.size) {
                Logger.e {
                    "calculateStudyPlanDaysByParagraph(): Invalid index [$startIndex] for paragraphMetadataList " +
                            "for ItemId: [${itemId.value}] SubitemId: [$subitemIds] " +
                            "startFromParagraphAid: [$resumeFromParagraphAid]"
                }
                return emptyList()
            }
            paragraphMetadataList = paragraphMetadataList.subList(
                fromIndex = startIndex,
                toIndex = paragraphMetadataList.size
            )
        }

        /**
         * With at least as many days as paragraphs, each paragraph becomes its own day, so the
         * result has fewer entries than numberOfDays when paragraphs run out; an empty list gives
         * no days.
         */
        if (numberOfDays >= paragraphMetadataList.size) {
            // Number of days is greater than or equal to the number of paragraphs
            // Create a study plan day for every paragraph
            paragraphMetadataList.forEach { paragraphMetadata ->
                studyPlanDays.add(
                    createStudyPlanDay(
                        subitemIds = listOf(paragraphMetadata.subitemId),
                        paragraphMetadataList = listOf(paragraphMetadata)
                    )
                )
            }
        } else {
            // Maps each subitem to its paragraph range, used later to decide whether a day should
            // stretch to the end of a subitem or stop before its start.
            val subitemIndexMap = mutableMapOf<SubitemId, ListRange>()
            var startTempIndex = 0
            var lastSubitemId: SubitemId? = null
            paragraphMetadataList.forEachIndexed { index, paragraphMetadata ->
                val subitemId = paragraphMetadata.subitemId
                // The lastSubitemId != null test is what the !! below relies on; the compiler
                // cannot smart-cast a var captured by this lambda.
                if (subitemId != lastSubitemId && lastSubitemId != null) {
                    // A range is stored when the subitem changes, and the final subitem's range is
                    // stored after the loop. The
                    // ranges assume each subitem's paragraphs are contiguous. A subitem that
                    // reappears later overwrites its earlier range.
                    subitemIndexMap[lastSubitemId!!] = ListRange(startTempIndex, index - 1)
                    startTempIndex = index
                }
                lastSubitemId = subitemId
            }
            lastSubitemId?.let { subitemIndexMap[it] = ListRange(startTempIndex, paragraphMetadataList.size - 1) }

            // keep track of total number of text characters and number of chars per day
            val totalChars = paragraphMetadataList.sumOf { pm -> pm.endIndex - pm.startIndex }
            // Integer division drops the remainder, so the last day's threshold uses totalChars
            // instead and the leftover characters are still assigned. Example: 1000 characters
            // over 4 days gives thresholds 250, 500, 750 and 1000.
            val avgCharsPerDay = totalChars / max(1, numberOfDays)

            // counter carries the cumulative characters assigned through the previous day and
            // lastIndex the last paragraph taken, so thresholds are cumulative and an overshoot on
            // one day shortens the next.
            var counter = 0
            var lastIndex = -1
            for (currentDay in 0 until numberOfDays) {
                val reachedBy =
                    if (currentDay == numberOfDays - 1) totalChars else avgCharsPerDay * (currentDay + 1)
                var reachedThisDay = counter
                val lastParagraphMetadataAdded = mutableListOf<ParagraphMetadata>()
                var index = lastIndex + 1
                // If earlier days have already taken every paragraph, this loop does not run and
                // the day is added with no subitems.
                while (index < paragraphMetadataList.size) {
                    val currentParagraphMetadata = paragraphMetadataList[index]

                    // Add paragraph and track character counter for reading estimate
                    reachedThisDay += currentParagraphMetadata.endIndex - currentParagraphMetadata.startIndex
                    lastParagraphMetadataAdded += currentParagraphMetadata

                    // Continue adding to day if not reached the next date threshold
                    if (reachedThisDay < reachedBy) {
                        lastIndex = index
                        index += 1
                        continue
                    }

                    // A suitable number of paragraphs have been reached for this day.
                    // However, if we are close to the boundary of the current subitem, then we
                    // either continue reading until the end of the subitem or stop before its beginning.
                    //
                    // NOTE: possible improvement, check if next sub-item is in the start range, and if so continue.
                    val currentSubitemRange = subitemIndexMap[currentParagraphMetadata.subitemId]
                    if (numberOfExtraParagraphs > 0 && currentSubitemRange != null) {
                        // Despite the names, both values are paragraph counts: paragraphs left in
                        // the subitem after index, and paragraphs of the subitem up to and
                        // including index. Example: range 10..20 with index 17 gives 3 to the end
                        // and 8 from the start; with 4 extra paragraphs the day extends through
                        // 20.
                        val numCharsToEndRange = currentSubitemRange.endIndex - index
                        val numCharsFromStartRange = index - currentSubitemRange.startIndex + 1

                        // The end check runs first, so a short subitem within reach of both
                        // boundaries is finished on this day rather than pushed to the next.
                        if (numCharsToEndRange <= numberOfExtraParagraphs) {
                            // add all up to end of range
                            val toTheEndParagraphs = paragraphMetadataList.slice(
                                (index + 1)..currentSubitemRange.endIndex
                            )
                            // skip if there is nothing to add
                            if (toTheEndParagraphs.isNotEmpty()) {
                                val chars = toTheEndParagraphs.sumOf { pm ->
                                    pm.endIndex - pm.startIndex
                                }
                                reachedThisDay += chars
                                index += toTheEndParagraphs.size
                                lastParagraphMetadataAdded.addAll(toTheEndParagraphs)
                            }
                        } else if (numCharsFromStartRange <= numberOfExtraParagraphs) {
                            // remove all back to the beginning of the range
                            val toTheStartParagraphsToRemove = paragraphMetadataList.slice(
                                currentSubitemRange.startIndex..index
                            )
                            // skip if there is nothing to remove
                            if (toTheStartParagraphsToRemove.isNotEmpty()) {
                                val chars = toTheStartParagraphsToRemove.sumOf { pm ->
                                    pm.endIndex - pm.startIndex
                                }
                                reachedThisDay -= chars
                                // Moving index back to just before the subitem start makes the
                                // next day begin with this subitem, since lastIndex is set from
                                // index below.
                                index -= toTheStartParagraphsToRemove.size
                                lastParagraphMetadataAdded.slice(
                                    0 until lastParagraphMetadataAdded.size - toTheStartParagraphsToRemove.size
                                ).also {
                                    lastParagraphMetadataAdded.clear()
                                    lastParagraphMetadataAdded.addAll(it)
                                }
                            }
                        }
                    }

                    // counter keeps the adjusted total, so characters added or removed at a
                    // boundary shift the next day's share while the thresholds stay fixed.
                    counter = reachedThisDay
                    lastIndex = index
                    break
                }

                // Identify the unique subitemIds referenced by the list of paragraphs for each day
                val subitemIds = lastParagraphMetadataAdded
                    .distinctBy { pm -> pm.subitemId }
                    .map { pm -> pm.subitemId }

                // Subitems appear in first-appearance order, and createStudyPlanDay attaches only
                // this day's paragraphs to each.
                studyPlanDays.add(
                    createStudyPlanDay(
                        subitemIds = subitemIds,
                        paragraphMetadataList = lastParagraphMetadataAdded
                    )
                )
            }
        }

        return studyPlanDays
    }
}
