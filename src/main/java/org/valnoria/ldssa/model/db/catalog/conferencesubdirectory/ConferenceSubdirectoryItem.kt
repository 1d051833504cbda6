/*
 * Holds one talk row read from the database, with eight values mapped from columns and two flags
 * kept only in memory.
 */
package org.valnoria.ldssa.model.db.catalog.conferencesubdirectory

import androidx.room.Ignore
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class ConferenceSubdirectoryItem(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val conference: String,
    val title: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val fullName: String?,
    var subtitle: String?,
) {
    @Ignore var available: Boolean = true
    @Ignore var downloaded: Boolean = false
}
