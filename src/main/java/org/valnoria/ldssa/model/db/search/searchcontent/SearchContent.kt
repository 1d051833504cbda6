/*
 * Groups the ids, four title strings and HTML text of one sub-item into a single immutable value.
 */
package org.valnoria.ldssa.model.db.search.searchcontent

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class SearchContent(
    val subitemId: SubitemId,
    val itemId: ItemId,
    val title: String,
    val navItemSubtitle: String,
    val itemTitle: String,
    val libraryItemTitle: String,
    val html: String,
)
