/*
 * Groups a citation title with its locale and the item and subitem ids, each of which may be null.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class SubitemInformation(
    val locale: LocaleIso3,
    val itemId: ItemId?,
    val subitemId: SubitemId?,
    val citationTitle: String
)
