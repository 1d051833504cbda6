/*
 * Room entity that ties an image asset to one paragraph within a subitem.
 */
package org.valnoria.ldssa.model.db.content.associatedimage

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * The table name defaults to the class name, as the DAO queries expect; renditions, asset id and
 * title may be null.
 */
@Entity
data class AssociatedImage(
    @PrimaryKey val id: ImageAssetId,
    val subitemId: SubitemId,
    val paragraphId: ParagraphId,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val title: String?
)
