/*
 * Fills in missing image asset ids on stored custom collection items by looking each one up in the
 * catalog by locale and item id, then writing back a rebuilt row.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItem

suspend fun CustomCollectionRepository.addImageAssetIdToCustomCollections() {
    customCollectionItemDao().findAll().forEach { customCollectionItem ->
        if (customCollectionItem.imageAssetId == null) {
            // Rows that already have an asset id are skipped. So a rerun only touches items still
            // lacking one.
            catalogRepository.getImageAssetIdByItemId(customCollectionItem.locale, customCollectionItem.itemId)
                .let { imageAssetId ->
                    CustomCollectionItem(
                        position = customCollectionItem.position,
                        id = customCollectionItem.id,
                        customCollectionId = customCollectionItem.customCollectionId,
                        locale = customCollectionItem.locale,
                        itemId = customCollectionItem.itemId,
                        title = customCollectionItem.title,
                        imageAssetId = imageAssetId?.value,
                        imageRenditions = customCollectionItem.imageRenditions,
                    ).also {
                        // Every other field is copied unchanged. If the lookup returned null, the
                        // rewritten row still has no asset id.
                        userDataDatabase().customCollectionItemDao().insert(it)
                    }
                }
        }
    }
}
