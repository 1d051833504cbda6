/*
 * Pairs an item id with a subitem id as one value.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class ItemSubitemData(
    val itemId: ItemId,
    val subitemId: SubitemId,
)
