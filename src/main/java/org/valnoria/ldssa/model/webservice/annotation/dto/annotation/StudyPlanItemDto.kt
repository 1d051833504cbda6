/*
 * Carries a study plan item as read from the annotation web service and converts it into the
 * stored StudyPlanItem. Most fields may be null here, and conversion is a straight field-by-field
 * copy. Only title, completed and sort receive defaults. Locale, book, images, paragraph range and
 * section dates pass through unchanged, null or not.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.LocalDate
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

data class StudyPlanItemDto(
    val id: StudyPlanItemId,
    val studyPlanId: StudyPlanId,
    val locale: LocaleIso3?,
    val bookId: ItemId?,
    val docId: SubitemId,
    val title: String?,
    val subtitle: String?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val completed: Boolean?,
    val sort: Int?,
    val startPid: ParagraphAid?,
    val endPid: ParagraphAid?,
    val sectionStartDate: LocalDate?,
    val sectionEndDate: LocalDate?,
) {
    /**
     * The three fields the database type requires get fallbacks when the service leaves them out:
     * a missing title becomes an empty string, completed becomes false and sort becomes 0. For
     * example, a DTO with title = null, completed = null and sort = null yields an item with title
     * "", completed false and sort 0.
     */
    fun toStudyPlanItem(): StudyPlanItem {
        return StudyPlanItem(
            id = id,
            studyPlanId = studyPlanId,
            locale = locale,
            bookId = bookId,
            docId = docId,
            title = title ?: "",
            subtitle = subtitle,
            imageRenditions = imageRenditions,
            imageAssetId = imageAssetId,
            completed = completed ?: false,
            sort = sort ?: 0,
            startPid = startPid,
            endPid = endPid,
            sectionStartDate = sectionStartDate,
            sectionEndDate = sectionEndDate,
        )
    }

    companion object
}
