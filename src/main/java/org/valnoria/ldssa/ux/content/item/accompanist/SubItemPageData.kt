/*
 * Pairs an optional subitem with an optional song title.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import org.valnoria.ldssa.shared.model.db.content.subitem.Subitem

data class SubItemPageData(
    val subItem: Subitem?,
    val songTitle: String?
)
