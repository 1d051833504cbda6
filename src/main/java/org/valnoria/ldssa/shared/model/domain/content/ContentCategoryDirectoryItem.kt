/*
 * Pairs a category id and its name with a Long count for one category directory entry.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valnoria.ldssa.shared.model.domain.CategoryId

data class ContentCategoryDirectoryItem(
    val id: CategoryId,
    val name: String,
    val count: Long,
)
