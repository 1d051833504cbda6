/*
 * Holds one subitem's display and study-plan data alongside its optional card reference.
 */
package org.valnoria.ldssa.shared.model.domain

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * Paragraph bounds and completed are nullable here, so null stays distinct from a known value.
 */
data class ComeFollowMeItem(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val position: Int,
    val title: String,
    val startParagraphAid: ParagraphAid?,
    val endParagraphAid: ParagraphAid?,
    val imageAssetId: ImageAssetId?,
    val imageRenditions: ImageRenditions?,
    val comeFollowMeCardItemRefId: ComeFollowMeCardItemRefId?,
    val studyPlanItemId: StudyPlanItemId?,
    val completed: Boolean?,
)
