package org.valnoria.ldssa.ui.type

/**
 * What the catalog browser picks: whole items or subitems, for a link or for a playlist.
 */
enum class CatalogBrowserModeType {
    CATALOG_ITEM_SELECTION,
    CATALOG_ITEM_SELECTION_PLAYLISTS,
    CATALOG_SUBITEM_SELECTION,
    CATALOG_SUBITEM_SELECTION_PLAYLISTS;

    fun isPlaylistBrowserMode(): Boolean =
        this == CATALOG_ITEM_SELECTION_PLAYLISTS || this == CATALOG_SUBITEM_SELECTION_PLAYLISTS
}
