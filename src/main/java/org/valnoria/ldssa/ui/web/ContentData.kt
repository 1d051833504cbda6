/*
 * Immutable value grouping optional item, subitem and URI identifiers with a base URL, content
 * text and optional sheet-music extras.
 */
package org.valnoria.ldssa.ui.web

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class ContentData(
    val itemId: ItemId? = null,
    val subitemId: SubitemId? = null,
    val subItemUri: String? = null,
    val baseUrl: String = "",
    val content: String = "",
    val extraSheetMusicData: ExtraSheetMusicData? = null,
)
