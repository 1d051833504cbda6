/*
 * Holds one card item: its own id, the item it points to, an optional title and subtitle, a start
 * and end date, and an optional image asset id. equals checks all seven fields in turn and returns
 * false at the first mismatch. hashCode folds the same seven fields in declaration order.
 */
package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem

import kotlinx.datetime.LocalDate

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId
import org.valnoria.ldssa.shared.model.domain.ItemId

class ComeFollowMeCardItemEntity(
    val comeFollowMeCardItemId: ComeFollowMeCardItemId,

    val itemId: ItemId,

    val title: String?,

    val subtitle: String?,

    val startDate: LocalDate,

    val endDate: LocalDate,

    val imageAssetId: ImageAssetId?,
) {

    /**
     * The same-instance check returns true before any field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComeFollowMeCardItemEntity) return false
        if (comeFollowMeCardItemId != other.comeFollowMeCardItemId) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (imageAssetId != other.imageAssetId) return false
        return true
    }

    /**
     * This starts from the hash of the card id's value. For each later field it multiplies the
     * running total by 31 and adds that field's hash, in Int arithmetic that wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = comeFollowMeCardItemId.value.hashCode()
        result = 31 * result + itemId.value.hashCode()
        // A null title adds 0, so with running total r a null title leaves 31 * r.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        // The image id is hashed through its value, and a missing image adds 0 at this last step.
        result = 31 * result + (imageAssetId?.value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComeFollowMeCardItemEntity(comeFollowMeCardItemId=$comeFollowMeCardItemId, itemId=$itemId, title=$title, subtitle=$subtitle, startDate=$startDate, endDate=$endDate, imageAssetId=$imageAssetId)"
    }
}
