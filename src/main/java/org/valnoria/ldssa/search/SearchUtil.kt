package org.valnoria.ldssa.search

import android.app.Application
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.SearchAssistantAccessUtil

/**
 * Helpers for the search screens: match counts from the full-text index, and the search result
 * texts as shown.
 */
class SearchUtil(
    private val application: Application,
    private val searchRepository: SearchRepository,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val historyRepository: HistoryRepository,
    private val searchAssistantAccessUtil: SearchAssistantAccessUtil,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * The number of matches in one row, from its matchinfo(table, 'y') blob: one native-order 32-bit
     * count per phrase and column, all added up.
     */
    fun getFtsCount(matchInfo: ByteArray): Int {
        val counts = ByteBuffer.wrap(matchInfo).order(ByteOrder.nativeOrder()).asIntBuffer()
        var total = 0
        while (counts.hasRemaining()) {
            total += counts.get()
        }
        return total
    }

    /**
     * The count as shown under a result, e.g. "3 results".
     */
    fun getFtsCount(count: Int): String =
        "$count ${application.resources.getQuantityString(R.plurals.search_results, count)}"

    /**
     * A snippet from the index on one line: the matches keep their bold tags, runs of white space
     * become one space.
     */
    fun formatSearchResultText(snippet: String): String =
        snippet.replace(WHITE_SPACE, " ").trim()

    /**
     * The text of a result in a subitem: like formatSearchResultText, with the index's bold
     * ellipsis marks shown as plain ellipses.
     */
    fun formatSubItemSearchResultText(text: String): String =
        formatSearchResultText(text.replace(BOLD_ELLIPSIS, "\u2026"))

    /**
     * The query without its quotes, as stored in the search history.
     */
    fun removeSearchQuotes(query: String): String =
        query.replace(QUOTES, "").trim()

    /**
     * The subitem a go-to suggestion opens: its own, else the first subitem of its collection. Null
     * when it names neither.
     */
    suspend fun getSearchSuggestionSubitemId(locale: LocaleIso3, suggestion: GotoSearchSuggestion): SubitemId? =
        suggestion.subitemId
            ?: suggestion.navCollectionId?.let { contentRepository.getContentSubitemIds(suggestion.itemId, it).firstOrNull() }

    private companion object {
        val WHITE_SPACE = Regex("\\s+")
        val BOLD_ELLIPSIS = Regex("<b>\\s*\\.\\.\\.\\s*</b>")
        val QUOTES = Regex("[\"\u201C\u201D]")
    }
}
