package org.valnoria.ldssa.ux.annotations.links

import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.model.db.types.SearchSuggestionType

/**
 * Called from the UI any time a suggestion from the search input text is selected.  Once the content item is
 * downloaded, show the nav collection or nav item of that suggestion.
 */
internal suspend fun LinksViewModel.gotoSearchSuggestionSelected(
 searchSuggestion: GotoSearchSuggestion,
) {
    // Uses the view model's locale, not one from the suggestion.
    val localeAndItemId = LocaleAndItemId(locale = locale, itemId = searchSuggestion.itemId)
    // If the item cannot be downloaded, nothing is shown.
    if (!makeSureContentItemDownloaded(localeAndItemId)) return

    // Other suggestion types do nothing after the download check.
    when (searchSuggestion.type) {
        SearchSuggestionType.GOTO_NAV_COLLECTION -> {
            showNavCollection(searchSuggestion)
        }

        SearchSuggestionType.GOTO_SUBITEM -> {
            showNavItem(searchSuggestion)
        }

        else -> {
        }
    }
}
