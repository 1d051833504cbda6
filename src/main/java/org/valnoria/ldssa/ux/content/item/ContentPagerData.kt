/*
 * Holds the subitems shown in a content pager and the pager index to open first.
 */
package org.valnoria.ldssa.ux.content.item

class ContentPagerData(
    val pagerSubitemDisplayData: List<SubitemDisplayData>,
    val initialPagerPosition: Int,
)
