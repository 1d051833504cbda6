/*
 * Bundles a locale, an item and a subitem identifier into one immutable value that is compared and
 * copied field by field.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class ContentItemMusicXmlViewModelData(
    val localeIso3: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
)
