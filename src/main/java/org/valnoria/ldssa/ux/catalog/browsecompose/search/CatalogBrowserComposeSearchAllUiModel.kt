/*
 * Two kinds of row for the all-results search list, each wrapping one suggestion. Callers branch
 * on the subtype, as the search actions do for Goto and ContentItem.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion

sealed class CatalogBrowserComposeSearchAllUiModel {
    data class ContentItem(
        val contentItemSearchSuggestion: ContentItemSearchSuggestion,
    ) : CatalogBrowserComposeSearchAllUiModel()

    data class Goto(
        val gotoSearchSuggestion: GotoSearchSuggestion,
    ) : CatalogBrowserComposeSearchAllUiModel()
}
