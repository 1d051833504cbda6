/*
 * Wraps a catalog directory item, an id and a two-argument callback into a no-argument click
 * action. The constructor used fixes the kind, and the kind decides whether a null id still
 * reaches the callback.
 */
package org.valnoria.ldssa.ux.customcollection

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem

/**
 * Passes the item's locale and id to [onItemClick]; kind 1 skips the call when the id is null.
 */
class CustomCollectionsCatalogDirectoryGridItemClick : Function0<Any?> {
    @JvmField val kind: Int
    @JvmField val id: String?
    @JvmField val onItemClick: Function2<Any?, Any?, Any?>
    @JvmField val listItem: CatalogDirectoryItem

    /**
     * Putting the id first in the argument order selects kind 1, the path that checks for null.
     */
    constructor(id: String?, onItemClick: Function2<Any?, Any?, Any?>, listItem: CatalogDirectoryItem) {
        kind = 1
        this.id = id
        this.onItemClick = onItemClick
        this.listItem = listItem
    }

    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 forwards the id even when it is null: a null id gives onItemClick(locale,
            // null), where kind 1 would make no call.
            0 -> {
                val locale = listItem.locale
                val itemId = id
                onItemClick.invoke(locale, itemId)
                return Unit
            }
            else -> {
                val itemId = id
                if (itemId != null) {
                    val locale = listItem.locale
                    onItemClick.invoke(locale, itemId)
                }
                return Unit
            }
        }
    }

    constructor(onItemClick: Function2<Any?, Any?, Any?>, listItem: CatalogDirectoryItem, id: String?) {
        kind = 0
        this.onItemClick = onItemClick
        this.listItem = listItem
        this.id = id
    }
}
