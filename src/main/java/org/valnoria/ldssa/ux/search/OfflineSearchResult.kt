/*
 * Carries one offline search hit: identifiers, titles, a snippet, a paging key and per-match info.
 * It is compared by value through hand-written equals, hashCode and toString, which all cover the
 * same ten constructor properties and leave count out. Because snippet and uniquePagingKey are var
 * and feed hashCode, reassigning either one changes the hash.
 */
package org.valnoria.ldssa.ux.search

class OfflineSearchResult(
    override val subitemId: String,
    override val itemId: String,
    override val title: String,
    val subtitle: String?,
    override var snippet: String,
    var uniquePagingKey: String,
    val navItemSubtitle: String?,
    val libraryItemTitle: String?,
    val itemTitle: String,
    val searchMatchInfo: List<SearchMatchInfo?>?
) : SearchResult() {

    // Not part of equals/hashCode/toString
    override var count: Int = 0

    override fun toString(): String {
        return "OfflineSearchResult(subitemId=$subitemId, itemId=$itemId, title=$title, subtitle=$subtitle, snippet=$snippet, uniquePagingKey=$uniquePagingKey, navItemSubtitle=$navItemSubtitle, libraryItemTitle=$libraryItemTitle, itemTitle=$itemTitle, searchMatchInfo=$searchMatchInfo)"
    }

    /**
     * Two results that differ only in count compare equal, since count is never checked, and
     * nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineSearchResult) return false

        if (subitemId != other.subitemId) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (snippet != other.snippet) return false
        if (uniquePagingKey != other.uniquePagingKey) return false
        if (navItemSubtitle != other.navItemSubtitle) return false
        if (libraryItemTitle != other.libraryItemTitle) return false
        if (itemTitle != other.itemTitle) return false
        return searchMatchInfo == other.searchMatchInfo
    }

    /**
     * Folds each property into result with a multiplier of 31, in the same order that equals
     * checks them; null fields add 0, so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        var result = subitemId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + snippet.hashCode()
        result = 31 * result + uniquePagingKey.hashCode()
        result = 31 * result + (navItemSubtitle?.hashCode() ?: 0)
        result = 31 * result + (libraryItemTitle?.hashCode() ?: 0)
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + (searchMatchInfo?.hashCode() ?: 0)
        return result
    }
}
