/*
 * Describes a search suggestion in domain terms, with typed ids; only itemId, title, the two image
 * fields and type must be given, and every other field has a default.
 */
package org.valnoria.ldssa.model.db.content.navitem

import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.NavSectionId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * subitemId may be null here, although the database row always supplies one. The text fields
 * default to an empty string rather than null, so callers check for blank text instead of null.
 */
data class GotoSearchSuggestion(
    val subitemId: SubitemId?,
    val itemId: ItemId,
    val title: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val navSectionId: NavSectionId? = null,
    val subtitle: String = "",
    val verseNumber: String = "",
    val hasVerses: Boolean = false,
    val chapterNumber: String = "",
    val navCollectionId: NavCollectionId? = null,
    val navPosition: Long = 0,
    val libraryItemTitleHtml: String = "",
    val type: SearchSuggestionType,
)
