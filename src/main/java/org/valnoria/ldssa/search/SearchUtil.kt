package org.valnoria.ldssa.search

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.SearchAssistantAccessUtil
import org.valnoria.ldssa.ux.search.SearchContextType
import org.valnoria.ldssa.work.FtsIndexWorker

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
    val remoteConfig: RemoteConfig,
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

    /**
     * While the offline search index is being built, asks whether to search anyway (the results may
     * be incomplete); otherwise searches at once.
     */
    fun checkForSearchIndexInProgressAndShowPrompt(activity: Activity, onSearch: () -> Unit) {
        val workInfos = WorkManager.getInstance(application)
            .getWorkInfosForUniqueWork(FtsIndexWorker::class.java.simpleName)
        workInfos.addListener({
            if (activity.isFinishing) return@addListener
            val indexing = runCatching { workInfos.get() }.getOrDefault(emptyList())
                .any { it.state == WorkInfo.State.RUNNING }
            if (!indexing) {
                onSearch()
                return@addListener
            }
            AlertDialog.Builder(activity)
                .setMessage(R.string.index_in_progress)
                .setPositiveButton(R.string.search) { _, _ -> onSearch() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }, ContextCompat.getMainExecutor(activity))
    }

    /**
     * The chapters (and verse) that a goto text such as "alma 32:5" names: the text before the
     * chapter number is matched against the goto titles, the chapter narrows it to that chapter, and
     * the verse is carried in the suggestion.
     */
    suspend fun findGotoSuggestions(locale: LocaleIso3, searchText: String): List<GotoSearchSuggestion> {
        val match = GOTO_TEXT.matchEntire(searchText) ?: return emptyList()
        val title = match.groupValues[1].trim()
        val chapter = match.groupValues[2]
        val verse = match.groupValues[3]
        if (title.isEmpty()) return emptyList()
        val gotoText = if (chapter.isEmpty()) "$title%" else "$title $chapter"
        return searchRepository.getAllByGoto(gotoText, "%", locale)
            .take(MAX_GOTO_SUGGESTIONS)
            .map { goto ->
                GotoSearchSuggestion(
                    subitemId = goto.subitemId,
                    itemId = goto.itemId,
                    title = goto.title,
                    imageRenditions = goto.imageRenditions,
                    imageAssetId = goto.imageAssetId,
                    navSectionId = goto.navSectionId,
                    subtitle = goto.subtitle,
                    verseNumber = verse,
                    hasVerses = goto.hasVerses,
                    chapterNumber = chapter,
                    navCollectionId = goto.navCollectionId,
                    navPosition = goto.navPosition.toLong(),
                )
            }
    }

    /**
     * The content items whose title matches the text; with limitResults, at most
     * MAX_CONTENT_ITEM_SUGGESTIONS of them.
     */
    suspend fun getContentItemSearchSuggestions(locale: LocaleIso3, searchText: String?, limitResults: Boolean): List<ContentItemSearchSuggestion> {
        val text = searchText?.trim().orEmpty()
        if (text.isEmpty()) return emptyList()
        val maxCount = if (limitResults) MAX_CONTENT_ITEM_SUGGESTIONS else Int.MAX_VALUE
        return searchRepository.getContentItemSuggestions(locale, text, text.split(WHITE_SPACE), maxCount).take(maxCount)
    }

    suspend fun getPlaylistGotoSearchSuggestions(locale: LocaleIso3, searchText: String?): List<GotoSearchSuggestion> =
        if (searchText.isNullOrBlank()) emptyList() else searchRepository.getPlaylistGotoSearchSuggestions(locale, searchText.trim())

    /**
     * "Find in ..." suggestions for the place the search was opened from: the page, its nav
     * collection, its item and its library collection, or the topics or speakers. The wider scopes
     * need the online search service, so they are offered only with showDownloadSteps.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getFindOnXSearchSuggestions(
        locale: LocaleIso3,
        searchText: String,
        searchContextType: SearchContextType,
        contextLibraryCollectionId: CollectionId?,
        contextItemId: ItemId?,
        contextNavCollectionId: NavCollectionId?,
        contextSubitemId: SubitemId?,
        searchOriginTitle: String?,
        showDownloadSteps: Boolean,
    ): List<FindOnXSearchSuggestion> = buildList {
        when (searchContextType) {
            SearchContextType.TOPICS -> add(FindOnXSearchSuggestion(type = SearchSuggestionType.FIND_IN_TOPICS, contextTitle = searchOriginTitle, text = searchText))
            SearchContextType.SPEAKERS -> add(FindOnXSearchSuggestion(type = SearchSuggestionType.FIND_IN_SPEAKERS, contextTitle = searchOriginTitle, text = searchText))
            SearchContextType.ALL -> Unit
        }
        if (contextSubitemId != null && contextItemId != null) {
            add(FindOnXSearchSuggestion(type = SearchSuggestionType.FIND_ON_PAGE, subitemId = contextSubitemId, itemId = contextItemId, contextTitle = searchOriginTitle, text = searchText))
        }
        if (showDownloadSteps) {
            if (contextNavCollectionId != null && contextItemId != null) {
                add(FindOnXSearchSuggestion(type = SearchSuggestionType.FIND_IN_NAV_COLLECTION, itemId = contextItemId, navCollectionId = contextNavCollectionId, contextTitle = searchOriginTitle, text = searchText))
            }
            if (contextItemId != null) {
                add(FindOnXSearchSuggestion(type = SearchSuggestionType.FIND_IN_CONTENT_ITEM, itemId = contextItemId, contextTitle = searchOriginTitle, text = searchText))
            }
            if (contextLibraryCollectionId != null) {
                add(FindOnXSearchSuggestion(type = SearchSuggestionType.FIND_IN_LIBRARY_COLLECTION, libraryCollectionId = contextLibraryCollectionId, contextTitle = searchOriginTitle, text = searchText))
            }
        }
    }

    companion object {
        private val WHITE_SPACE = Regex("\\s+")
        private val BOLD_ELLIPSIS = Regex("<b>\\s*\\.\\.\\.\\s*</b>")
        private val QUOTES = Regex("[\"\u201C\u201D]")

        /** A title, then optionally a chapter number and a verse after ':' or '.', e.g. "1 ne 3:7". */
        private val GOTO_TEXT = Regex("^(.*?)(?:\\s+(\\d+)(?:\\s*[:.]\\s*(\\d*))?)?\\s*$")
        private const val MAX_GOTO_SUGGESTIONS = 10
        private const val MAX_CONTENT_ITEM_SUGGESTIONS = 5

        /** The goto text as typed, trimmed, with each run of white space as one space. */
        @Suppress("UNUSED_PARAMETER")
        fun formatSearchText(locale: LocaleIso3, searchText: String): String =
            searchText.trim().replace(WHITE_SPACE, " ")
    }
}
