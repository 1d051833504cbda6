/*
 * Appends catalog items to a custom collection as new rows, then marks the collection dirty and
 * schedules an annotation sync. The two IntRef arguments are shared with the caller, so it sees
 * the advanced display order and the running count of inserted items after the call.
 */
package org.valnoria.ldssa.model.repository

import java.util.UUID
import kotlin.jvm.internal.Ref
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.work.WorkScheduler
import org.valdaza.mobile.commons.image.ImageRenditions

suspend fun CustomCollectionRepository.addItemsToCollection(
    itemIds: List<ItemId>,
    customCollectionId: String,
    maxDisplayOrder: Ref.IntRef,
    locale: String,
    count: Ref.IntRef
) {
    for (itemId in itemIds) {
        val value = itemId.value
        // Positions continue from the caller's maximum. For example, a maximum of 4 and two ids
        // give positions 5 and 6, leaving 6 in the ref.
        maxDisplayOrder.element++
        var title = catalogRepository.getLibraryItemTitle(locale, value)
        var imageRenditions: ImageRenditions? = null
        var imageAssetId: String? = null
        catalogRepository.getItem(LocaleAndItemId(locale, value))?.run {
            // The library title is preferred, and the catalog item's title is used only when that
            // one is blank.
            if (title.isBlank()) {
                title = this.title
            }
            imageRenditions = this.imageRenditions
            imageAssetId = this.imageAssetId
        }

        CustomCollectionItem(
            position = maxDisplayOrder.element,
            id = UUID.randomUUID().toString(),
            customCollectionId = customCollectionId,
            locale = locale,
            itemId = value,
            title = title,
            imageAssetId = imageAssetId,
            imageRenditions = imageRenditions,
        ).also {
            customCollectionItemDao().insert(it)
        }
        count.element++
    }
    // This runs even when itemIds is empty, so the collection is still marked dirty and a sync is
    // still scheduled.
    customCollectionDao().updateDirty(customCollectionId)
    workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.LONG)
}
