/*
 * One navigation trail entry: optional collection and item ids, plus a title and a type.
 */
package org.valnoria.ldssa.shared.model.domain.navigation

import org.valnoria.ldssa.shared.model.domain.ItemId

data class NavigationTrailDbItem(
    val collectionId: Long?,
    val itemId: ItemId?,
    val title: String,
    val type: String,
)
