/*
 * Holds one search hit returned by the online search, with value equality over all nine
 * constructor properties. All of them are read-only, so an instance's hash stays fixed once it is
 * built. equals, hashCode and toString list the same properties in the same order.
 */
package org.valnoria.ldssa.shared.model.domain.search

class OnlineSearchResult(
    override val subitemId: String,
    override val itemId: String,
    override val title: String,
    val subtitle: String?,
    override val snippet: String?,
    override val count: Int,
    val uniquePagingKey: String,
    val itemVersion: Int?,
    val offsets: List<*>?
) : OnlineSearchData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineSearchResult) return false

        if (subitemId != other.subitemId) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (snippet != other.snippet) return false
        if (count != other.count) return false
        if (uniquePagingKey != other.uniquePagingKey) return false
        if (itemVersion != other.itemVersion) return false
        // offsets uses List equality, element by element, so two results holding the same offsets
        // in a different order are unequal.
        if (offsets != other.offsets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subitemId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        // snippet may be null here, unlike in OfflineSearchResult, and a null snippet adds 0
        // before the next multiply by 31.
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + uniquePagingKey.hashCode()
        result = 31 * result + (itemVersion?.hashCode() ?: 0)
        result = 31 * result + (offsets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnlineSearchResult(subitemId=$subitemId, itemId=$itemId, title=$title, subtitle=$subtitle, snippet=$snippet, count=$count, uniquePagingKey=$uniquePagingKey, itemVersion=$itemVersion, offsets=$offsets)"
    }
}
