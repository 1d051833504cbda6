/*
 * Immutable record for one item, locating it by item and subitem ids, an ordering position and a
 * title, with optional paragraph bounds, image, card reference, study plan link and completion
 * flag.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.ComeFollowMeCardItemRefId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * Every nullable field defaults to null except imageAssetId, which callers must pass explicitly
 * even when null; completed is tri-state, so null stays distinct from false.
 */
data class ComeFollowMeItem(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val position: Int,
    val title: String,
    val startParagraphAid: ParagraphAid? = null,
    val endParagraphAid: ParagraphAid? = null,
    val imageAssetId: ImageAssetId?,
    val imageRenditions: ImageRenditions? = null,
    val comeFollowMeCardItemRefId: ComeFollowMeCardItemRefId? = null,
    val studyPlanItemId: StudyPlanItemId? = null,
    val completed: Boolean? = null,
)
