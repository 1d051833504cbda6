/*
 * Immutable search criteria with defaults on every field, so LinkSearchFilter() is an empty
 * filter.
 */
package org.valnoria.ldssa.ux.annotations.links

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId

public data class LinkSearchFilter(
        val searchFilterText: String = "",
        val itemId: ItemId? = null,
        val navCollectionId: NavCollectionId? = null,
)
