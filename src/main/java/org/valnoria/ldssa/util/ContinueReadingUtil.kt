/*
 * Builds a "continue reading" list from reading history and bookmarks, and caps it at a count kept
 * in device preferences. getContinueReadingItemsFlow rebuilds the list whenever that count, the
 * ordered bookmarks or the History table change. The list puts the newest history entry first,
 * then the first two bookmarks, then the remaining history. Items are de-duplicated by item id.
 * The two createContinueReadingItem overloads turn a bookmark or a history row into an item and
 * look up its catalog images; either one returns null when the data cannot be resolved, and that
 * source is then skipped.
 */
package org.valnoria.ldssa.util

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.navigation.NavRoute

class ContinueReadingUtil(
    private val userDataDatabase: UserDataDatabase,
    private val catalogRepository: CatalogRepository,
    private val historyRepository: HistoryRepository,
    private val annotationRepository: AnnotationRepository,
    private val navigationUtil: NavigationUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    val appScope: CoroutineScope,
) {
    companion object {
        val CONTINUE_READING_COUNT_RANGE = 1..8
    }

    val continueReadingItemCountFlow: Flow<Int> = devicePreferenceDataSource.continueReadingItemCountPref.flow

    fun setContinueReadingItemCount(count: Int) {
        // The write runs on appScope, so this returns before the value is stored. The new count
        // reaches continueReadingItemCountFlow only once the preference emits it.
        appScope.launch { devicePreferenceDataSource.continueReadingItemCountPref.setValue(count) }
    }

    /**
     * The continue reading items, built again whenever the item count, the bookmarks or the
     * history change. History is taken newest first.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getContinueReadingItemsFlow(): Flow<List<ContinueReadingItem>> {
        // The invalidation flow emits whenever Room marks the History table changed. mapLatest
        // cancels a reload still running when a newer change arrives. Sorting by created
        // descending makes index 0 the newest entry, which continueReadingItems relies on.
        val historyFlow = userDataDatabase.invalidationTracker.createFlow("History").mapLatest {
            userDataDatabase.historyDao().getAllSuspending().sortedByDescending { it.created }
        }
        // combine waits until all three flows have emitted once, then re-emits on any change.
        // mapLatest drops a rebuild in progress when newer inputs come in.
        return combine(continueReadingItemCountFlow, annotationRepository.getBookmarksInOrderFlow(), historyFlow) { count, bookmarks, historyList ->
            Triple(count, bookmarks, historyList)
        }.mapLatest { (count, bookmarks, historyList) ->
            continueReadingItems(count, bookmarks, historyList)
        }
    }

    private suspend fun createContinueReadingItem(bookmarkViewItem: BookmarkViewItem?): ContinueReadingItem? {
        // Yields null for a null bookmark, a bookmark with no locale, or a subitem the catalog
        // cannot map to an item. The route opens the item at the bookmarked subitem and scrolls to
        // its paragraph.
        return bookmarkViewItem?.let { bookmark ->
            val locale = bookmark.locale ?: return null
            val subitemId = bookmark.subitemId
            val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: return null
            val route = ContentRoute.createRoute(
                locale = locale,
                itemId = itemId,
                initialSubitemId = bookmark.subitemId,
                scrollToParagraphAid = bookmark.paragraphAid,
            )
            val imageRenditions = catalogRepository.getImageRenditionsByItemId(locale, itemId)
            val heroImageId = catalogRepository.getImageAssetIdByItemId(locale, itemId)
            var subtitle = bookmark.citation
            // When name and citation match, the subtitle would repeat the title. It uses the
            // annotation's bookmark title instead, or an empty string if there is none.
            if (bookmark.name == bookmark.citation) {
                subtitle =
                    annotationRepository.getBookmarkTitleByAnnotationId(bookmark.annotationId)
                        ?: ""
            }

            ContinueReadingItem(
                type = ContinueReadingItemType.BOOKMARK,
                itemId = itemId,
                route = route,
                title = bookmark.name,
                subtitle = subtitle,
                imageRenditions = imageRenditions,
                imageAssetId = heroImageId,
            )
        }
    }

    private suspend fun createContinueReadingItem(history: History?): ContinueReadingItem? {
        return history?.let {
            // older history entries without a route are resolved from their stored uri
            val navRoute: NavRoute = it.route?.let { route -> NavRoute(route) } ?: run {
                val uri = history.uri
                if (uri.isNullOrBlank()) return@let null
                NavRoute(navigationUtil.getNavRouteFromUri(uri))
            }
            // The locale comes from the route's "locale" query parameter. Without it, or without
            // an item id in the route, the entry yields no item.
            val localeParam = Uri.parse(navRoute.value).getQueryParameter("locale") ?: return@let null
            val locale = LocaleIso3(localeParam)
            val itemId = ContentRoute.getItemId(navRoute) ?: return@let null
            val imageRenditions = catalogRepository.getImageRenditionsByItemId(locale, itemId)
            val heroImageId = catalogRepository.getImageAssetIdByItemId(locale, itemId)

            ContinueReadingItem(
                type = ContinueReadingItemType.HISTORY,
                itemId = itemId,
                route = navRoute,
                title = it.title,
                subtitle = it.subtitle,
                imageRenditions = imageRenditions,
                imageAssetId = heroImageId,
            )
        }
    }

    private suspend fun continueReadingItems(
        continueReadingCount: Int,
        bookmarkViewItems: List<BookmarkViewItem>,
        historyList: List<History>,
    ): List<ContinueReadingItem> {
        val continueReadingItems = mutableListOf<ContinueReadingItem>()
        // Holds the item ids already placed, so that each item appears at most once.
        val visited = mutableSetOf<ItemId>()
        createContinueReadingItem(historyList.firstOrNull())?.let {
            visited.add(it.itemId)
            continueReadingItems.add(it)
        }

        // add the first two bookmarks
        bookmarkViewItems.take(2).forEach { bookmark ->
            createContinueReadingItem(bookmark)?.let {
                visited.add(it.itemId)
                continueReadingItems.add(it)
            }
        }

        // remove the first history item if it is already visited as a bookmark
        continueReadingItems.firstOrNull()?.let { item ->
            if (item.type == ContinueReadingItemType.HISTORY && continueReadingItems.size > 1) {
                val existingBookmarks =
                    continueReadingItems.subList(1, continueReadingItems.size)
                for (bookmark in existingBookmarks) {
                    if (item.itemId == bookmark.itemId) {
                        continueReadingItems.removeAt(0)
                        break
                    }
                }
            }
        }

        // add the remaining history items, skipping items that were already added
        historyList.forEachIndexed { index, history ->
            val route = history.route?.let { NavRoute(it) }
            if (route != null) {
                val itemId = ContentRoute.getItemId(route)
                if (index != 0 && itemId != null && !visited.contains(itemId)) {
                    createContinueReadingItem(history)?.let {
                        visited.add(it.itemId)
                        continueReadingItems.add(it)
                    }
                }
            } else if (index != 0) {
                createContinueReadingItem(history)?.let {
                    if (!visited.contains(it.itemId)) {
                        visited.add(it.itemId)
                        continueReadingItems.add(it)
                    }
                }
            }
        }

        // Example: with 5 items, a count of 3 returns the first 3, and a count of 10 returns all
        // 5. A count of 0 returns an empty list. The result is a subList view of the local list.
        return continueReadingItems.subList(
            0,
            if (continueReadingCount > continueReadingItems.size) {
                continueReadingItems.size
            } else {
                continueReadingCount
            }
        )
    }

}
