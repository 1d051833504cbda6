/*
 * Maps one row of the nav_item table: a navigation entry inside a section, with its titles, image,
 * link uri, target subitem and optional date range.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Rows are unique by id; the two indices serve lookups that filter on section id or item id, such
 * as listing one section's entries.
 */
@Entity(
    tableName = NavItemTable.TABLE_NAME,
    primaryKeys = [NavItemTable.COLUMN_ID],
    indices = [
        Index(NavItemTable.COLUMN_NAV_SECTION_ID),
        Index(NavItemTable.COLUMN_ITEM_ID),
    ],
)
/**
 * position orders entries within a section, as the DAO's ORDER BY position query shows;
 * internalTitle, internalPrimaryTitle, uri and subitemId must be present on every row, while the
 * other titles, number, preview, images and the start and end dates may be null, so readers must
 * handle their absence.
 */
data class NavItem(
    @ColumnInfo(name = NavItemTable.COLUMN_ID)
    val id: NavItemId,

    @ColumnInfo(name = NavItemTable.COLUMN_NAV_SECTION_ID)
    val navSectionId: NavSectionId,

    @ColumnInfo(name = NavItemTable.COLUMN_POSITION)
    val position: Int,

    @ColumnInfo(name = NavItemTable.COLUMN_IMAGE_RENDITIONS)
    val imageRenditions: ImageRenditions?,

    @ColumnInfo(name = NavItemTable.COLUMN_IMAGE_ASSET_ID)
    val imageAssetId: ImageAssetId?,

    @ColumnInfo(name = NavItemTable.COLUMN_COLLATION_TITLE)
    val collationTitle: String?,

    @ColumnInfo(name = NavItemTable.COLUMN_ITEM_SHORT_TITLE)
    val shortTitle: String?,

    @ColumnInfo(name = NavItemTable.COLUMN_ITEM_INTERNAL_TITLE)
    val internalTitle: String,
    @ColumnInfo(name = NavItemTable.COLUMN_ITEM_INTERNAL_PRIMARY_TITLE)
    val internalPrimaryTitle: String,

    @ColumnInfo(name = NavItemTable.COLUMN_ITEM_SUPER_TITLE)
    val superTitle: String?,

    @ColumnInfo(name = NavItemTable.COLUMN_NUMBER)
    val number: String?,

    @ColumnInfo(name = NavItemTable.COLUMN_SUBTITLE)
    val subtitle: String?,

    @ColumnInfo(name = NavItemTable.COLUMN_PREVIEW)
    val preview: String?,

    @ColumnInfo(name = NavItemTable.COLUMN_URI)
    val uri: String,

    @ColumnInfo(name = NavItemTable.COLUMN_ITEM_SUBITEM_ID)
    val subitemId: SubitemId,

    @ColumnInfo(name = NavItemTable.COLUMN_START_DATE)
    val startDate: LocalDate?,

    @ColumnInfo(name = NavItemTable.COLUMN_END_DATE)
    val endDate: LocalDate?,
)
