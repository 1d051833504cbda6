/*
 * Defines the Room table nav_item, where each row is one navigation entry that belongs to a nav
 * section and points at a subitem. Each row also carries its display titles, its image data, a uri
 * and an optional start and end date.
 */
package org.valnoria.ldssa.model.db.content.navitem

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.NavItemId
import org.valnoria.ldssa.model.domain.inlinevalue.NavSectionId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * id alone is the primary key, so inserting a second row with the same id conflicts. The two
 * indexes speed up finding all items in one section and the rows for a given subitem. Neither
 * index is unique, so several rows may share a subitem_id.
 */
@Entity(
    tableName = "nav_item",
    primaryKeys = ["id"],
    indices = [
        Index(value = ["nav_section_id"]),
        Index(value = ["subitem_id"])
    ]
)
/**
 * The collation, short and super titles, number, subtitle, preview, images and dates may be null,
 * while internalTitle, internalPrimaryTitle and uri must be present. LocalDate and ImageRenditions
 * are not built-in Room column types, so storing them needs type converters.
 */
data class NavItem(
    @ColumnInfo("id")
    val id: NavItemId,

    @ColumnInfo("nav_section_id")
    val navSectionId: NavSectionId,

    @ColumnInfo("position")
    val position: Int,

    @ColumnInfo("image_renditions")
    val imageRenditions: ImageRenditions?,

    @ColumnInfo("image_asset_id")
    val imageAssetId: ImageAssetId?,

    @ColumnInfo("collation_title")
    val collationTitle: String?,

    @ColumnInfo("short_title")
    val shortTitle: String?,

    @ColumnInfo("internal_title")
    val internalTitle: String,

    @ColumnInfo("internal_primary_title")
    val internalPrimaryTitle: String,

    @ColumnInfo("super_title")
    val superTitle: String?,

    @ColumnInfo("number")
    val number: String?,

    @ColumnInfo("subtitle")
    val subtitle: String?,

    @ColumnInfo("preview")
    val preview: String?,

    @ColumnInfo("uri")
    val uri: String,

    @ColumnInfo("subitem_id")
    val subitemId: SubitemId,

    @ColumnInfo("start_date")
    val startDate: LocalDate?,

    @ColumnInfo("end_date")
    val endDate: LocalDate?,
)
