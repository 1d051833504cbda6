package org.valnoria.ldssa.shared.model.db.content.category

import org.valnoria.ldssa.shared.model.domain.CategoryId

/** A category of the item with the number of the item's subitems filed under it. */
data class CategoryWithSubitemCount(
    val id: CategoryId,
    val name: String,
    val count: Long,
)
