/*
 * Describes a go-to search suggestion whose first five fields Room fills from nav_item columns by
 * name, while the @Ignore fields carry display and navigation data that only callers set.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

import androidx.room.ColumnInfo
import androidx.room.Ignore
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class GotoSearchSuggestion(
    @ColumnInfo(name = NavItemTable.COLUMN_SUBITEM_ID)
    val subitemId: SubitemId?,

    @ColumnInfo(name = NavItemTable.COLUMN_ITEM_ID)
    val itemId: ItemId,

    @ColumnInfo(name = NavItemTable.COLUMN_ITEM_INTERNAL_PRIMARY_TITLE)
    val title: String,

    @ColumnInfo(name = NavItemTable.COLUMN_IMAGE_RENDITIONS)
    val imageRenditions: ImageRenditions?,

    @ColumnInfo(name = NavItemTable.COLUMN_IMAGE_ASSET_ID)
    val imageAssetId: ImageAssetId?,

    @Ignore
    val navSectionId: NavSectionId? = null,

    @Ignore
    val subtitle: String = "",

    @Ignore
    val verseNumber: String = "",

    @Ignore
    val hasVerses: Boolean = false,

    @Ignore
    val chapterNumber: String = "",

    @Ignore
    val navCollectionId: NavCollectionId? = null,

    @Ignore
    val navPosition: Long = 0,

    @Ignore
    val libraryItemTitleHtml: String = "",

    @Ignore
    val type: SearchSuggestionType = SearchSuggestionType.GOTO_SUBITEM,
)
