/*
 * Holds one search_goto row joined with its item, as readSearchGotoQuery builds it. Nullable
 * fields mirror nullable columns, while subtitle, uri and searchTitle become empty strings when
 * their column is NULL. searchTitle is the short title when present, otherwise the title.
 */
package org.valnoria.ldssa.shared.model.db.catalog.searchgoto

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class SearchGotoQuery(
    val itemId: ItemId,
    val itemPosition: Int,
    val navSectionId: NavSectionId,
    val navCollectionId: NavCollectionId?,
    val navPosition: Int,
    val subitemId: SubitemId?,
    val title: String,
    val shortTitle: String?,
    val subtitle: String,
    val chapterCount: Int,
    val hasVerses: Boolean,
    val uri: String,
    val searchTitle: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
