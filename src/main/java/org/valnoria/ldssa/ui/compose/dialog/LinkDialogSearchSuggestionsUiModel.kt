/*
 * Wraps the two kinds of link-dialog search suggestion, goto entries and content items, in one
 * sealed type, so a single list can hold both and a `when` on it covers every case.
 */
package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion

internal sealed class LinkDialogSearchSuggestionsUiModel {

    data class Goto(
        val gotoSearchSuggestion: GotoSearchSuggestion,
    ) : LinkDialogSearchSuggestionsUiModel()

    /**
     * LinkSelectItemClickAction accepts only this variant, not Goto.
     */
    data class ContentItem(
        val contentItemSearchSuggestion: ContentItemSearchSuggestion,
    ) : LinkDialogSearchSuggestionsUiModel()
}
