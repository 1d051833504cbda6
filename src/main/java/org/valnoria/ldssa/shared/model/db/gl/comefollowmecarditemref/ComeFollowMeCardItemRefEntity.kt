/*
 * Holds one reference under a card item: its own id, the parent card item id, the item and subitem
 * it points into, a position, a title, a start and end paragraph marker, and an optional image
 * asset id. equals checks all nine fields one after another and stops at the first mismatch.
 * hashCode folds the same nine fields in declaration order, multiplying by 31 at each step, and
 * toString prints every field by name.
 */
package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemRefId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId

class ComeFollowMeCardItemRefEntity(
    val comeFollowMeCardItemRefId: ComeFollowMeCardItemRefId,

    val comeFollowMeCardItemId: ComeFollowMeCardItemId,

    val itemId: ItemId,

    val subitemId: SubitemId,

    val position: Int,

    val title: String,

    val startParagraphAid: ParagraphAid,

    val endParagraphAid: ParagraphAid,

    val imageAssetId: ImageAssetId?,
) {

    /**
     * The identity check returns true at once. The type check then rules out other classes before
     * the fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComeFollowMeCardItemRefEntity) return false
        if (comeFollowMeCardItemRefId != other.comeFollowMeCardItemRefId) return false
        if (comeFollowMeCardItemId != other.comeFollowMeCardItemId) return false
        if (itemId != other.itemId) return false
        if (subitemId != other.subitemId) return false
        if (position != other.position) return false
        if (title != other.title) return false
        if (startParagraphAid != other.startParagraphAid) return false
        if (endParagraphAid != other.endParagraphAid) return false
        if (imageAssetId != other.imageAssetId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = comeFollowMeCardItemRefId.value.hashCode()
        result = 31 * result + comeFollowMeCardItemId.value.hashCode()
        result = 31 * result + itemId.value.hashCode()
        result = 31 * result + subitemId.value.hashCode()
        // The Int position is added directly as its own hash, so position 2 after a running total
        // r gives 31 * r + 2.
        result = 31 * result + position
        result = 31 * result + title.hashCode()
        // The paragraph markers are hashed through their values, start before end, so swapping
        // them usually changes the result.
        result = 31 * result + startParagraphAid.value.hashCode()
        result = 31 * result + endParagraphAid.value.hashCode()
        // Only the image id is nullable in this class, and a null image adds 0 at the final step.
        result = 31 * result + (imageAssetId?.value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComeFollowMeCardItemRefEntity(comeFollowMeCardItemRefId=$comeFollowMeCardItemRefId, comeFollowMeCardItemId=$comeFollowMeCardItemId, itemId=$itemId, subitemId=$subitemId, position=$position, title=$title, startParagraphAid=$startParagraphAid, endParagraphAid=$endParagraphAid, imageAssetId=$imageAssetId)"
    }
}
