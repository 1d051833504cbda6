/*
 * Binds one catalog directory item to a menu-click callback, giving a handler that takes only the
 * chosen menu index.
 */
package org.valnoria.ldssa.ux.catalog.directory

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem

class CatalogDirectoryGridMenuClick(
    val classId: Int,
    private val onMenuItemClick: (Int, CatalogDirectoryItem) -> Unit,
    private val listItem: CatalogDirectoryItem,
) : (Int) -> Unit {

    override fun invoke(p1: Int) =
        onMenuItemClick(p1, listItem)
}
