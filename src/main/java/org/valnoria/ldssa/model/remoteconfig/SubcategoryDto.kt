/*
 * Serializable subcategory with the same fields as a search category, minus the nested
 * subcategories.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class SubcategoryDto(
    val searchCategoryId: Int,
    val analyticsTitle: String?,
    val uri: String,
)
