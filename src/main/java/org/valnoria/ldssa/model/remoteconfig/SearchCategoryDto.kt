/*
 * Serializable search category with an integer id, a nullable analytics title, a URI and a nested
 * list of subcategories.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class SearchCategoryDto(
    val searchCategoryId: Int,
    val analyticsTitle: String?,
    val uri: String,
    val subCategories: List<SubcategoryDto>,
)
