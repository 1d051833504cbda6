package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.flow.first

/**
 * Backfills imageAssetId for collection items that lack one. Items already holding an id are
 * skipped; an item whose lookup finds none keeps null and is looked up again on the next run.
 */
suspend fun CustomCollectionRepository.addImageAssetIdToCustomCollections() {
    val itemDao = userDataDatabase.customCollectionItemDao()
    userDataDatabase.customCollectionDao().getAllCustomCollectionsFlow().first().forEach { customCollection ->
        itemDao.getByCollectionId(customCollection.id).forEach { customCollectionItem ->
            if (customCollectionItem.imageAssetId == null) {
                catalogRepository.getImageAssetIdByItemId(customCollectionItem.locale, customCollectionItem.itemId)?.let { imageAssetId ->
                    itemDao.update(customCollectionItem.copy(imageAssetId = imageAssetId))
                }
            }
        }
    }
}
