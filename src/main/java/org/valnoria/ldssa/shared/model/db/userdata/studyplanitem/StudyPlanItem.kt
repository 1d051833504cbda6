/*
 * Holds one entry of a study plan: its plan and document links, display text and images,
 * completion flag, position, and an optional paragraph range and section date range. The primary
 * constructor rebuilds an item with every value given. The secondary constructor makes a new entry
 * with a generated id and completed set to false.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanitem

import io.ktor.util.random
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Data-class equality covers all fifteen properties, id included. Two items with identical content
 * but different ids are therefore unequal.
 */
data class StudyPlanItem(
    val id: StudyPlanItemId,
    val studyPlanId: StudyPlanId,
    val locale: LocaleIso3?,
    val bookId: ItemId?,
    val docId: SubitemId,
    val title: String,
    val subtitle: String?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val completed: Boolean,
    val position: Int,

    val startParagraphAid: ParagraphAid?,
    val endParagraphAid: ParagraphAid?,
    val sectionStartDate: LocalDate?,
    val sectionEndDate: LocalDate?,
) {
    /**
     * Wraps the result of random() in a StudyPlanItemId and starts completed at false, passing
     * every other argument through unchanged. Use the primary constructor when a known id or
     * completed state must be kept.
     */
    constructor(
        studyPlanId: StudyPlanId,
        locale: LocaleIso3?,
        bookId: ItemId?,
        docId: SubitemId,
        title: String,
        subtitle: String?,
        imageRenditions: ImageRenditions?,
        imageAssetId: ImageAssetId?,
        position: Int,
        startParagraphAid: ParagraphAid?,
        endParagraphAid: ParagraphAid?,
        sectionStartDate: LocalDate?,
        sectionEndDate: LocalDate?,
    ) : this(
        id = StudyPlanItemId(random().toString()),
        studyPlanId = studyPlanId,
        locale = locale,
        bookId = bookId,
        docId = docId,
        title = title,
        subtitle = subtitle,
        imageRenditions = imageRenditions,
        imageAssetId = imageAssetId,
        completed = false,
        position = position,
        startParagraphAid = startParagraphAid,
        endParagraphAid = endParagraphAid,
        sectionStartDate = sectionStartDate,
        sectionEndDate = sectionEndDate,
    )
}
