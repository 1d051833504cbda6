/*
 * Keeps the nav_item table and column names as compile-time constants that SQL strings can be
 * built from.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

/**
 * Names of the content database's nav_item table and its columns, as its queries use them.
 */
object NavItemTable {
    const val TABLE_NAME = "nav_item"

    const val COLUMN_ID = "id"
    const val COLUMN_NAV_SECTION_ID = "nav_section_id"
    const val COLUMN_POSITION = "position"
    const val COLUMN_IMAGE_RENDITIONS = "image_renditions"
    /**
     * Unlike most of its neighbours, this column name is camelCase, as are startDate and endDate.
     */
    const val COLUMN_IMAGE_ASSET_ID = "imageAssetId"
    const val COLUMN_COLLATION_TITLE = "collation_title"
    const val COLUMN_ITEM_SHORT_TITLE = "short_title"
    const val COLUMN_ITEM_INTERNAL_TITLE = "title"
    const val COLUMN_ITEM_INTERNAL_PRIMARY_TITLE = "primary_title"
    /**
     * superTitle values come from the title_number column.
     */
    const val COLUMN_ITEM_SUPER_TITLE = "title_number"
    const val COLUMN_NUMBER = "number"
    const val COLUMN_SUBTITLE = "subtitle"
    const val COLUMN_PREVIEW = "preview"
    const val COLUMN_URI = "uri"
    const val COLUMN_ITEM_SUBITEM_ID = "subitem_id"
    /**
     * An alias of COLUMN_ITEM_SUBITEM_ID; both name the same column.
     */
    const val COLUMN_SUBITEM_ID = COLUMN_ITEM_SUBITEM_ID
    const val COLUMN_ITEM_ID = "item_id"
    const val COLUMN_START_DATE = "startDate"
    const val COLUMN_END_DATE = "endDate"
}
