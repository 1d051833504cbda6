/*
 * Groups a content type, a list of subitem display entries, an initial pager position and a
 * force-refresh flag.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.model.db.types.ContentType

data class ContentData(
    val contentType: ContentType,
    val subitemDisplayDataList: ArrayList<SubitemDisplayData>,
    val initialPagerPosition: Int,
    val forceRefreshPager: Boolean
)
