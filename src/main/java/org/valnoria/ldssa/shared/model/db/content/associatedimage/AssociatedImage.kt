/*
 * Room entity linking one image asset to a paragraph of a subitem; the caller supplies the primary
 * key id, and the renditions, the second asset id and the title may be absent.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedimage

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

@Entity
data class AssociatedImage(
    @PrimaryKey(autoGenerate = false)
    val id: ImageAssetId,
    val subitemId: SubitemId,
    val paragraphId: ParagraphId,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val title: String?,
)
