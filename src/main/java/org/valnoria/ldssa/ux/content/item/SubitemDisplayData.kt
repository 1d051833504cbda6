/*
 * Identifies one subitem to show by its item and subitem IDs, together with the locale to show it
 * in and the type its content should be displayed as.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentTypeOptions

data class SubitemDisplayData(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val locale: LocaleIso3,
    val displayContentAsType: DisplayContentTypeOptions,
)
