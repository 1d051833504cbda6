/*
 * Narrows the link search to one content item, but only after that item is confirmed downloaded.
 */
package org.valnoria.ldssa.ux.annotations.links

import org.valnoria.ldssa.model.data.LocaleAndItemId

internal suspend fun LinksViewModel.onSearchSuggestionItemSelected(itemId: String) {
    if (!makeSureContentItemDownloaded(LocaleAndItemId(locale = locale, itemId = itemId))) return
    linkSearchFilterFlow.value = LinksViewModel.LinkSearchFilter(itemId = itemId)
}
