/*
 * Holds one flat search go-to result: an item with its position, its navigation section,
 * collection and position, an optional subitem, and display text.
 */
package org.valnoria.ldssa.model.db.catalog.searchgoto

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.NavSectionId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * As a data class, rows with equal fields compare equal; subitemId, shortTitle and both image
 * fields may be null.
 */
data class SearchGotoQuery(
    val itemId: ItemId,
    val itemPosition: Int,
    val navSectionId: NavSectionId,
    val navCollectionId: NavCollectionId,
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
