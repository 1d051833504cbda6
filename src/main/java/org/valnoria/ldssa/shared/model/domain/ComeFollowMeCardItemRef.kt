/*
 * Ties a card item to a subitem's paragraph range, position and optional image.
 */
package org.valnoria.ldssa.shared.model.domain

import io.ktor.util.random
import org.valdaza.mobile.commons.data.ImageAssetId

data class ComeFollowMeCardItemRef(
    val comeFollowMeCardItemRefId: ComeFollowMeCardItemRefId = ComeFollowMeCardItemRefId(random().toString()),
    val comeFollowMeCardItemId: ComeFollowMeCardItemId,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val position: Int,
    val title: String,
    val startParagraphAid: ParagraphAid,
    val endParagraphAid: ParagraphAid,
    val imageAssetId: ImageAssetId?,
)
