/*
 * Turns a go-to search suggestion into a new link in the view model's link list. It first makes
 * sure the content item is downloaded. It then resolves the suggestion to a subitem and picks
 * either a verse paragraph aid or the top-most paragraph aid. Only when every step yields a value
 * does it add the link, refresh the link flow and send a created event. Any failure logs an error
 * and returns without changes.
 */
package org.valnoria.ldssa.ux.annotations.links

import co.touchlab.kermit.Logger
import kotlin.text.toCsv
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

internal suspend fun LinksViewModel.onSearchSuggestionLinkClick(searchSuggestion: GotoSearchSuggestion) {
    val itemId = searchSuggestion.itemId
    if (!makeSureContentItemDownloaded(LocaleAndItemId(locale = locale, itemId = itemId))) return

    // Only GOTO_SUBITEM suggestions can become links. Any other type returns before anything is
    // added.
    val subitemId = when (searchSuggestion.type) {
        SearchSuggestionType.GOTO_SUBITEM -> searchUtil.getSearchSuggestionSubitemId(locale, searchSuggestion)
        else -> {
            Logger.e { "Cannot create link for type: ${searchSuggestion.type}" }
            return
        }
    }

    if (subitemId == null) {
        Logger.e { "Cannot create link without a subitemId" }
        return
    }

    // a verse number of zero or less (or not a number) links to the top-most paragraph
    val paragraphAid = if ((searchSuggestion.verseNumber.toIntOrNull() ?: 0) > 0) {
        contentRepository.getAidByVerseNumber(itemId, subitemId, searchSuggestion.verseNumber)
    } else {
        contentRepository.getContentTopMostAid(itemId, subitemId)
    }

    if (paragraphAid != null) {
        // The link stores its single paragraph as a CSV of aids, the form showLink later forwards
        // unchanged.
        val paragraphAidsCsv = listOf(ParagraphAid(paragraphAid.value)).toCsv()
        links.add(
            LinkViewItem(
                name = searchSuggestion.title,
                locale = locale,
                subitemId = subitemId,
                paragraphAidsCsv = paragraphAidsCsv
            )
        )
        // The refresh follows the add, so any reload it triggers includes the new link.
        linkRefreshFlow.refresh()
        _eventChannel.sendAsync(LinksViewModel.Event.LinkCreatedFromSearchSuggestion)
    } else {
        Logger.e { "Cannot create link without a paragraphAid" }
    }
}
