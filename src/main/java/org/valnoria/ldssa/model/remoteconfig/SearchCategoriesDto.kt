/*
 * Serializable wrapper whose only property holds the list of search categories.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class SearchCategoriesDto(
    val searchCategories: List<SearchCategoryDto>,
)
