/*
 * Carries one online search hit whose properties are all read-only, compared by value through
 * hand-written equals, hashCode and toString. Unlike the offline result, count takes part in
 * equality and hashing, so the same hit with a different count is a distinct value.
 */
package org.valnoria.ldssa.ux.search

class OnlineSearchResult(
    override val subitemId: String,
    override val itemId: String,
    override val title: String,
    val subtitle: String?,
    override val snippet: String?,
    override val count: Int,
    val uniquePagingKey: String,
    val itemVersion: Int?,
    val offsets: List<SearchOffset?>?
) : OnlineSearchData() {

    override fun toString(): String {
        return "OnlineSearchResult(subitemId=$subitemId, itemId=$itemId, title=$title, subtitle=$subtitle, snippet=$snippet, count=$count, uniquePagingKey=$uniquePagingKey, itemVersion=$itemVersion, offsets=$offsets)"
    }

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
        // Lists compare element by element, so two separate offsets lists with equal contents
        // still match.
        return offsets == other.offsets
    }

    override fun hashCode(): Int {
        var result = subitemId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + uniquePagingKey.hashCode()
        // A null itemVersion adds 0, the same as version 0, so those two cases hash alike even
        // though equals tells them apart.
        result = 31 * result + (itemVersion?.hashCode() ?: 0)
        result = 31 * result + (offsets?.hashCode() ?: 0)
        return result
    }
}
