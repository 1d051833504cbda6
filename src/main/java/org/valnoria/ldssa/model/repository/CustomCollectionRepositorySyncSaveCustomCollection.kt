/*
 * Stores a collection and, when a list is given, its items; unlike the local edits, it schedules
 * no sync.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItem

suspend fun CustomCollectionRepository.syncSaveCustomCollection(customCollection: CustomCollection, customCollectionItems: List<CustomCollectionItem>?) {
    // The collection is saved with dirty cleared and syncedToServer set.
    customCollectionDao().insert(customCollection.copy(dirty = false, syncedToServer = true))
    customCollectionItems?.forEach {
        customCollectionItemDao().insert(it)
    }
}
