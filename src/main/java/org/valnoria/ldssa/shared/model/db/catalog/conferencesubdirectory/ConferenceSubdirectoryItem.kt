/*
 * Holds an item id, a subitem id, text fields and optional image data, plus two mutable flags that
 * are set after construction. Equality, hashing and the string form are written out by hand over
 * the eight constructor properties only.
 */
package org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

class ConferenceSubdirectoryItem(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val conference: String,
    val title: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val fullName: String?,
    var subtitle: String?
) {
    /**
     * Neither flag takes part in equals, hashCode or toString, so two instances that differ only
     * in these flags compare equal.
     */
    var downloaded: Boolean = false
    var available: Boolean = true

    /**
     * subtitle is a var and takes part in both equals and hashCode, so changing it while the
     * object is in a HashSet or is a HashMap key leaves it in the wrong bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConferenceSubdirectoryItem) return false

        if (itemId != other.itemId) return false
        if (subitemId != other.subitemId) return false
        if (conference != other.conference) return false
        if (title != other.title) return false
        if (imageRenditions != other.imageRenditions) return false
        if (imageAssetId != other.imageAssetId) return false
        if (fullName != other.fullName) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + subitemId.hashCode()
        result = 31 * result + conference.hashCode()
        result = 31 * result + title.hashCode()
        // A null property adds 0 before the next multiply by 31, so hashCode agrees with equals,
        // which treats two nulls as equal.
        result = 31 * result + (imageRenditions?.hashCode() ?: 0)
        result = 31 * result + (imageAssetId?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConferenceSubdirectoryItem(itemId=$itemId, subitemId=$subitemId, conference=$conference, title=$title, imageRenditions=$imageRenditions, imageAssetId=$imageAssetId, fullName=$fullName, subtitle=$subtitle)"
    }
}
