/*
 * Holds one study plan entry as a serializable transfer object that ties a document to its plan,
 * with optional display fields, completion state, sort position, paragraph range and section
 * dates.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Only id, studyPlanId and docId have no defaults, so decoding fails when any of them is missing;
 * every other field falls back to null when it is absent.
 */
@Serializable
data class StudyPlanItemDto(
    val id: StudyPlanItemId,
    val studyPlanId: StudyPlanId,
    val locale: LocaleIso3? = null,
    val bookId: ItemId? = null,
    val docId: SubitemId,
    val title: String? = null,
    val subtitle: String? = null,
    val imageRenditions: String? = null,
    val imageAssetId: ImageAssetId? = null,
    val completed: Boolean? = null,
    val sort: Int? = null,
    val startPid: ParagraphAid? = null,
    val endPid: ParagraphAid? = null,
    val sectionStartDate: LocalDate? = null,
    val sectionEndDate: LocalDate? = null,
)
