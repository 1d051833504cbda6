/*
 * Identifies one subitem to display by its item id, locale and subitem id, together with the
 * DisplayContentTypeOptions that go with it.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class SubitemDisplayData(
    val itemId: ItemId,
    val locale: LocaleIso3,
    val subitemId: SubitemId,
    val displayContentTypeOptions: DisplayContentTypeOptions
)
