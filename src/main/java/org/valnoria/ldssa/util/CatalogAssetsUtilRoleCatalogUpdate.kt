/*
 * Handles a role catalog update by calling deleteItem with the given locale-and-item id.
 */
package org.valnoria.ldssa.util

import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId

suspend fun CatalogAssetsUtil.roleCatalogUpdateState(itemId: LocaleAndItemId) {
    deleteItem(itemId)
}
