/*
 * Bundles the input for a content pager: the locale, the item and its content type, the list of
 * subitems to show, the starting index into that list, and a flag that forces a refresh.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class ContentPagerData(
    val localeIso3: LocaleIso3,
    val itemId: ItemId,
    val contentType: ContentType,
    val subitemDisplayDataList: List<SubitemDisplayData>,
    val initialPagerPosition: Int,
    val forceRefreshPager: Boolean
)
