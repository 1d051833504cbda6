/*
 * Indexes downloaded content items into per-locale full-text search databases as a background job.
 * doWork repeatedly fetches unindexed downloaded items and passes each batch to indexAll. indexAll
 * merges each item's content database into its locale's search database, replaces stored HTML with
 * text, then saves the item as ftsIndexed so the next fetch leaves it out. A pass that is not
 * stopped can end with a rebuild of the notes index when the input flag asks for it.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import io.ktor.http.getContentDatabasePath
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.repository.DownloadedContentRepository
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.db.search.mergeDownloadedContentIntoSearchContentTable
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository

/**
 * The repositories and dispatcher are injected; appContext and workerParams only go to
 * CoroutineWorker.
 */
internal class FtsIndexWorker(
    private val searchDatabaseRepository: SearchDatabaseRepository,
    private val downloadedContentRepository: DownloadedContentRepository,
    private val catalogRepository: CatalogRepository,
    private val annotationRepository: AnnotationRepository,
    private val ioDispatcher: CoroutineDispatcher,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Repeats passes until no unindexed item is left, a pass indexes none of its items, or the
     * worker is stopped, so items that failed in one pass are tried again in the next while
     * others still succeed. Reports success even when stopped early.
     */
    override suspend fun doWork(): Result {
        var downloadedItems = downloadedContentRepository.getDownloadedItems(false)
        while (!isStopped && downloadedItems.isNotEmpty()) {
            indexAll(downloadedItems)

            // Get remaining unindexed
            val remainingItems = downloadedContentRepository.getDownloadedItems(false)
            // Stop when the pass indexed none of its items
            if (remainingItems.map { it.id }.containsAll(downloadedItems.map { it.id })) break
            downloadedItems = remainingItems
        }
        return Result.success()
    }

    private suspend fun indexAll(downloadedItems: List<DownloadedItem>) {
        if (downloadedItems.isEmpty()) return

        val indexedLocales = mutableSetOf<LocaleIso3>()

        downloadedItems.forEach { downloadedItem ->
            if (isStopped) return@forEach
            val itemId = downloadedItem.itemId
            val locale = downloadedItem.locale
            // With no search database for the locale, the item is neither logged nor updated, so
            // it stays unindexed.
            val db = searchDatabaseRepository.getDatabase(locale)
            val uri = catalogRepository.getItemUriByItemId(locale, itemId)
            // Only the general handbook is merged with indexAllNavItemPositions false; every other
            // item, including one with no URI, is merged as true.
            val isGeneralHandbook = uri == "/manual/general-handbook"
            if (db != null) {
                // A merge that throws leaves the item unindexed.
                val success = runCatching {
                    withContext(ioDispatcher) {
                        // Both calls share one runCatching on the IO dispatcher, so a failure in
                        // replaceHtmlWithText also counts as a failed item even after the merge
                        // ran. A missing item DAO or title gives an empty itemTitle.
                        db.mergeDownloadedContentIntoSearchContentTable(
                            otherDatabasePath = getContentDatabasePath(itemId),
                            indexAllNavItemPositions = !isGeneralHandbook,
                            itemId = itemId,
                            itemTitle = catalogRepository.itemDao(locale)?.findTitleById(itemId).orEmpty(),
                            searchPrimaryCategoryId = catalogRepository.getItemSearchPrimaryCategoryId(LocaleAndItemId(itemId, locale)),
                            searchSubCategoryId = catalogRepository.getItemSearchSubCategoryId(LocaleAndItemId(itemId, locale)),
                            libraryItemTitle = catalogRepository.getLibraryItemTitle(locale, itemId),
                        )
                        db.searchContentDao().replaceHtmlWithText(itemId)
                    }
                }.onFailure { Logger.e(it) { "Failed to index item [$itemId] for [$locale]" } }.isSuccess

                if (success) {
                    indexedLocales += locale
                    // Copies every field unchanged except ftsIndexed, which is set to true.
                    val newDownloadedItem = DownloadedItem(
                        id = downloadedItem.id,
                        locale = downloadedItem.locale,
                        itemId = downloadedItem.itemId,
                        catalogItemSourceType = downloadedItem.catalogItemSourceType,
                        installedVersion = downloadedItem.installedVersion,
                        ftsIndexed = true,
                        lastAccessed = downloadedItem.lastAccessed,
                        ftsIndexable = downloadedItem.ftsIndexable,
                    )
                    downloadedContentRepository.updateDownloadedItem(newDownloadedItem, isDeleting = false)
                }
            }
        }

        if (isStopped) return
        // The flag defaults to false when the worker was enqueued without it.
        val reindexNotes = inputData.getBoolean(PARAM_REINDEX_NOTES, false)
        // The rebuild sits at the end of indexAll, so it runs once for each pass that finishes
        // without being stopped.
        if (!isStopped && reindexNotes) {
            Logger.i("Reindexing Notes")
            annotationRepository.rebuildNoteFts()
        }
    }

    companion object {
        /**
         * Input data key for the boolean read by indexAll to decide whether to rebuild the notes
         * index.
         */
        const val PARAM_REINDEX_NOTES = "REINDEX_NOTES"
    }
}
