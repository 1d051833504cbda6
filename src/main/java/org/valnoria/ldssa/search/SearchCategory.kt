package org.valnoria.ldssa.search

import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.ux.search.SearchCategoryType

/**
 * searchCategoryId may be null. subcategories may be empty. An empty collectionIds means the
 * collections are the indexed ones under libraryCategoryKey, the category's uri.
 */
data class SearchCategory(
    val searchCategoryId: Int?,
    val title: String,
    val uri: String,
    val imageRenditions: ImageRenditions?,
    val subcategories: List<SearchSubcategory>,
    val collectionIds: List<CollectionId> = emptyList(),
) {
    val libraryCategoryKey: String get() = if (uri == "/all") "" else uri

    val categoryType: SearchCategoryType get() = SearchCategoryType.fromCategoryUri(uri)
}
