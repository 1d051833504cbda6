/*
 * Binds one catalog directory item to an item-click callback, giving a click handler that takes no
 * arguments.
 */
package org.valnoria.ldssa.ux.catalog.directory

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem

class CatalogDirectoryGridItemClick(
    private val onItemClick: (CatalogDirectoryItem) -> Unit,
    private val listItem: CatalogDirectoryItem,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(listItem)
    }
}
