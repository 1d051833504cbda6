package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem

/**
 * The downloaded content items kept in the GL database and their full-text index state.
 */
class DownloadedContentRepository(
    private val glDatabase: GlDatabase,
) {
    /**
     * The indexable items whose ftsIndexed flag equals [ftsIndexed].
     */
    suspend fun getDownloadedItems(ftsIndexed: Boolean): List<DownloadedItem> =
        glDatabase.downloadedItemDao().getAll().filter { it.ftsIndexable && it.ftsIndexed == ftsIndexed }

    /**
     * Stores the item in place of the row with the same id, or removes the item's row when
     * [isDeleting] is set.
     */
    suspend fun updateDownloadedItem(downloadedItem: DownloadedItem, isDeleting: Boolean) {
        if (isDeleting) {
            glDatabase.downloadedItemDao().deleteByItemId(downloadedItem.itemId)
        } else {
            glDatabase.downloadedItemDao().insert(downloadedItem)
        }
    }

    /**
     * The number of downloaded items not yet in the full-text index.
     */
    suspend fun getCountUnindexedFts(): Int = glDatabase.downloadedItemDao().getAll().count { !it.ftsIndexed }

    suspend fun getUnindexedContentItemCount(): Int = getCountUnindexedFts()
}
