/*
 * Models one entry of a study plan that points at a document, with optional locale, book,
 * paragraph anchors and section dates. The primary constructor takes every field, including an
 * existing id and completion state. The secondary one builds a fresh entry with a new id that is
 * not yet completed.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import java.time.LocalDate
import java.util.UUID
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Every property is val, so marking an item completed or changing its position means building a
 * new instance, for example with copy.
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
    val sectionEndDate: LocalDate?
) {
    /**
     * Takes every field except id and completed: each call draws a new random UUID, so two calls
     * with equal arguments still give unequal items, and completed always starts false.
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
        sectionEndDate: LocalDate?
    ) : this(
        id = StudyPlanItemId(UUID.randomUUID().toString()),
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
        sectionEndDate = sectionEndDate
    )
}
