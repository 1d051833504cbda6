/*
 * Holds a suggestion for finding text within some content. By default its type is
 * FIND_IN_CONTENT_TOPICS and it points at the root navigation collection. Every other field stays
 * null until a caller sets it.
 */
package org.valnoria.ldssa.search

import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class FindOnXSearchSuggestion(
    val type: SearchSuggestionType = SearchSuggestionType.FIND_IN_CONTENT_TOPICS,
    val subitemId: SubitemId? = null,
    val itemId: ItemId? = null,
    val libraryCollectionId: CollectionId? = null,
    val navCollectionId: NavCollectionId = NavCollectionDao.ROOT_NAV_COLLECTION_ID,
    val navCollectionUri: String? = null,
    val contextTitle: String? = null,
    val text: String? = null,
)
