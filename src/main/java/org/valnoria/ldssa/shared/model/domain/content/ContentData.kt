/*
 * Carries a subitem's content string together with its base URL and optional sheet music extras;
 * every field has a default, so ContentData() can be built with no ids set.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class ContentData(
    val itemId: ItemId? = null,
    val subitemId: SubitemId? = null,
    val subitemUri: String? = null,
    val baseUrl: String = "",
    val content: String = "",
    val extraSheetMusicData: ExtraSheetMusicData? = null
)
