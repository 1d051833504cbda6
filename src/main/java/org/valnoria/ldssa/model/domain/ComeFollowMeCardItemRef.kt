/*
 * Immutable record of one reference from a card entry to a span of paragraphs within a subitem,
 * ordered among its siblings by position.
 */
package org.valnoria.ldssa.model.domain

import java.util.UUID
import org.valnoria.ldssa.model.domain.inlinevalue.ComeFollowMeCardItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ComeFollowMeCardItemRefId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * When no id is passed, each construction draws a fresh random UUID string, so two refs built that
 * way with identical fields are still unequal and hash differently; pass the stored id when
 * rebuilding an existing ref.
 */
data class ComeFollowMeCardItemRef(
    val comeFollowMeCardItemRefId: ComeFollowMeCardItemRefId = ComeFollowMeCardItemRefId(UUID.randomUUID().toString()),
    val comeFollowMeCardItemId: ComeFollowMeCardItemId,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val position: Int,
    val title: String,
    val startParagraphAid: ParagraphAid,
    val endParagraphAid: ParagraphAid,
    val imageAssetId: ImageAssetId?,
)
