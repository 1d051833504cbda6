/*
 * Holds one stored subitem media record: the subitem, its media kind and restriction, plus an
 * optional url, asset id, version and file size. Equality, hashing and text form are written out
 * by hand over all seven fields. As a result, two instances read from the same row compare equal
 * and can serve as set members or map keys.
 */
package org.valnoria.ldssa.shared.model.db.content.subitemmedia

import org.valnoria.ldssa.shared.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.SubitemId

class SubitemMedia(
    val subitemId: SubitemId,
    val mediaType: SubitemMediaType,
    val restriction: SubitemMediaRestrictionType,
    val url: String?,
    val assetId: String?,
    val version: Int?,
    val fileSize: Int?,
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubitemMedia) return false

        if (subitemId != other.subitemId) return false
        if (mediaType != other.mediaType) return false
        if (restriction != other.restriction) return false
        if (url != other.url) return false
        if (assetId != other.assetId) return false
        if (version != other.version) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    /**
     * Folds the seven fields in declaration order with multiplier 31, and null optional fields
     * count as 0. A field added to equals must be added here too, or equal objects could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = subitemId.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + restriction.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubitemMedia(" +
                "subitemId=$subitemId, " +
                "mediaType=$mediaType, " +
                "restriction=$restriction, " +
                "url=$url, " +
                "assetId=$assetId, " +
                "version=$version, " +
                "fileSize=$fileSize)"
    }
}
