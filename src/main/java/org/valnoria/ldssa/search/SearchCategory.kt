package org.valnoria.ldssa.search

import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * searchCategoryId may be null. subcategories may be empty.
 */
data class SearchCategory(
    val searchCategoryId: Int?,
    val title: String,
    val uri: String,
    val imageRenditions: ImageRenditions?,
    val subcategories: List<SearchSubcategory>,
)
