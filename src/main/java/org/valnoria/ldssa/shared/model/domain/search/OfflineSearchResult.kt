/*
 * Holds one search hit from the local search, with value equality over all eleven constructor
 * properties, so two hits match only when every field, the mutable ones included, is the same.
 * equals, hashCode and toString all read the same properties, so a property added to the
 * constructor must be added to all three.
 */
package org.valnoria.ldssa.shared.model.domain.search

class OfflineSearchResult(
    override val subitemId: String,
    override val itemId: String,
    override val title: String,
    val subtitle: String?,
    override var count: Int,
    override var snippet: String,
    var uniquePagingKey: String,
    val navItemSubtitle: String?,
    val libraryItemTitle: String?,
    val itemTitle: String,
    val searchMatchInfo: List<*>?
) : SearchResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only OfflineSearchResult itself, and a result
        // of any other SearchResult type is never equal.
        if (other !is OfflineSearchResult) return false

        if (subitemId != other.subitemId) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // count, snippet and uniquePagingKey are var, so changing one after the object is stored
        // in a hash set or used as a map key changes its equality and hash, and it can no longer
        // be found there.
        if (count != other.count) return false
        if (snippet != other.snippet) return false
        if (uniquePagingKey != other.uniquePagingKey) return false
        if (navItemSubtitle != other.navItemSubtitle) return false
        if (libraryItemTitle != other.libraryItemTitle) return false
        if (itemTitle != other.itemTitle) return false
        if (searchMatchInfo != other.searchMatchInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subitemId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + snippet.hashCode()
        result = 31 * result + uniquePagingKey.hashCode()
        result = 31 * result + (navItemSubtitle?.hashCode() ?: 0)
        result = 31 * result + (libraryItemTitle?.hashCode() ?: 0)
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + (searchMatchInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfflineSearchResult(subitemId=$subitemId, itemId=$itemId, title=$title, subtitle=$subtitle, count=$count, snippet=$snippet, uniquePagingKey=$uniquePagingKey, navItemSubtitle=$navItemSubtitle, libraryItemTitle=$libraryItemTitle, itemTitle=$itemTitle, searchMatchInfo=$searchMatchInfo)"
    }
}
