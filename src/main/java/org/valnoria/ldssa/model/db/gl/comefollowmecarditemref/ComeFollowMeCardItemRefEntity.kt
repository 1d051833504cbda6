/*
 * Holds one card item ref row as plain strings plus an integer position, and prints its identifier
 * fields wrapped in inline value types.
 */
package org.valnoria.ldssa.model.db.gl.comefollowmecarditemref

import org.valnoria.ldssa.model.domain.inlinevalue.ComeFollowMeCardItemRefId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId

/**
 * equals stays the generated one over all nine properties; the custom hashCode uses the same nine,
 * so equal entities always hash equally.
 */
data class ComeFollowMeCardItemRefEntity(
    val position: Int,
    val comeFollowMeCardItemRefId: String,
    val comeFollowMeCardItemId: String,
    val itemId: String,
    val subitemId: String,
    val title: String,
    val startParagraphAid: String,
    val endParagraphAid: String,
    val imageAssetId: String?
) {
    // Hash and text follow the column order, with position after subitemId
    override fun hashCode(): Int {
        var result = comeFollowMeCardItemRefId.hashCode()
        result = result * 31 + comeFollowMeCardItemId.hashCode()
        result = result * 31 + itemId.hashCode()
        result = result * 31 + subitemId.hashCode()
        // position is added as a raw Int; Int arithmetic wraps on overflow, which does no harm to
        // a hash.
        result = result * 31 + position
        result = result * 31 + title.hashCode()
        result = result * 31 + startParagraphAid.hashCode()
        result = result * 31 + endParagraphAid.hashCode()
        // A null imageAssetId contributes 0 instead of failing.
        result = result * 31 + (imageAssetId?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the printed text is wrapped, and the stored values stay raw strings;
     * comeFollowMeCardItemId is written as literal ComeFollowMeCardItemId(value=...) text, and a
     * null imageAssetId prints as null.
     */
    override fun toString(): String =
        "ComeFollowMeCardItemRefEntity(comeFollowMeCardItemRefId=${ComeFollowMeCardItemRefId(comeFollowMeCardItemRefId)}" +
            ", comeFollowMeCardItemId=ComeFollowMeCardItemId(value=$comeFollowMeCardItemId)" +
            ", itemId=${ItemId(itemId)}" +
            ", subitemId=${SubitemId(subitemId)}" +
            ", position=$position" +
            ", title=$title" +
            ", startParagraphAid=${ParagraphAid(startParagraphAid)}" +
            ", endParagraphAid=${ParagraphAid(endParagraphAid)}" +
            ", imageAssetId=${imageAssetId?.let { ImageAssetId(it) }})"
}
