/*
 * Sends a link-clicked event with the title, origin and reference URIs and the item's locale
 * through the view model's event channel, and does nothing without an item id.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.repository.language.LanguageRepository

class GotoClickedLinkCoroutine(
    private val itemId: ItemId?,
    private val model: ContentItemWebViewModel,
    private val title: String?,
    private val originUri: String?,
    private val referenceUri: String?,
) {
    suspend operator fun invoke() {
        itemId ?: return
        // An item with no stored locale uses the language repository's fallback locale.
        val locale = model.contentRepository.getLocale(itemId) ?: LanguageRepository.FALLBACK_LOCALE
        model._eventChannel.sendAsync(ContentItemWebViewModel.Event.OnLinkClicked(title, originUri, referenceUri, locale))
    }
}
