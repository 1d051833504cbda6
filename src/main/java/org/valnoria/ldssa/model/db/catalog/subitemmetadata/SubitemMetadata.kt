/*
 * Room entity holding one subitem's navigation metadata within an item, stored in
 * nav_item_subitem_metadata with typed ids and optional image data.
 */
package org.valnoria.ldssa.model.db.catalog.subitemmetadata

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * The composite key (subitem_id, item_id) allows one row per subitem and item pair, so the same
 * subitem can appear under several items but not twice under one.
 */
@Entity(
    tableName = "nav_item_subitem_metadata",
    primaryKeys = ["subitem_id", "item_id"],
)
data class SubitemMetadata(
    @ColumnInfo(name = "item_id")
    val itemId: ItemId,
    @ColumnInfo(name = "subitem_id")
    val subitemId: SubitemId,
    @ColumnInfo(name = "subitem_uri")
    val subitemUri: String,
    val version: Int,
    val title: String?,
    val subtitle: String?,
    @ColumnInfo(name = "image_renditions")
    val imageRenditions: ImageRenditions?,
    @ColumnInfo(name = "image_asset_id")
    val imageAssetId: ImageAssetId?,
    val position: Int,
    val number: String?,
)
