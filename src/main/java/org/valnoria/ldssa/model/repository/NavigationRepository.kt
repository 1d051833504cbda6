/*
 * Builds breadcrumb trails of navigation items for the library, catalog directory and content
 * screens, and logs content analytics events. Each content trail starts from a collection's
 * catalog trail, read from the locale's catalog database by getTrailForCatalogDirectoryInternal.
 * Entries from the item's own content database are placed before those catalog entries in the
 * returned list. A missing database, collection or nav item shortens the trail instead of failing,
 * often down to an empty list. getNavBarInfo and the flow variant wrap these suspend builders for
 * screens.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibraryCollectionDao
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.mobile.navigation.NavRoute

class NavigationRepository @Inject constructor(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val contentDatabaseRepository: ContentDatabaseRepository,
    private val navigationUtil: NavigationUtil,
) {

    suspend fun createRootTrailItem(localeIso3: LocaleIso3): NavigationTrailItem {
        return NavigationTrailItem(
            title = application.getString(R.string.library),
            route = NavRoute(navigationUtil.createLibraryRoute(localeIso3)),
        )
    }

    /**
     * Used when a catalog trail comes back empty, so such a directory still shows the single
     * library entry.
     */
    suspend fun getDefaultTrail(localeIso3: LocaleIso3): List<NavigationTrailItem> {
        return listOf(createRootTrailItem(localeIso3))
    }

    suspend fun getTrailForCatalogDirectoryInternal(
        localeIso3: LocaleIso3,
        collectionId: CollectionId,
        forCurrentNavigation: Boolean,
    ): List<NavigationTrailItem> {
        // A missing catalog database or DAO gives an empty list, while a DAO that finds no entries
        // gives the one-item default trail, so callers can tell the two cases apart.
        return catalogDatabaseRepository.getDatabase(localeIso3)?.catalogNavigationDao()?.getNavigationTrail(collectionId)
            ?.let { navigationTrailItems ->
                val trail = if (forCurrentNavigation && navigationTrailItems.size > 1) {
                    // For current navigation the first DAO entry is dropped, but only when more
                    // remain. Three entries give two, and a single entry is kept, so this step
                    // never empties the trail.
                    navigationTrailItems.drop(1).map { it.toNavigationTrailItem(localeIso3) }
                } else {
                    navigationTrailItems.map { it.toNavigationTrailItem(localeIso3) }
                }
                trail.ifEmpty { getDefaultTrail(localeIso3) }
            }
            ?: emptyList()
    }

    suspend fun getTrailForContent(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
    ): List<NavigationTrailItem> {
        // Without a default collection the item has no catalog anchor, so the result is empty even
        // when its content database has entries.
        val collectionId = catalogRepository.getDefaultCollectionIdByItemId(localeIso3, itemId)
            ?: return emptyList()

        val trail = getTrailForCatalogDirectoryInternal(localeIso3, collectionId, false)

        // The subitem is first mapped to its nav item. If the content database, DAO or mapping is
        // missing, internalTrail stays null and only the catalog trail is returned.
        val contentNavItemId = contentDatabaseRepository.getDatabase(itemId)
            ?.navItemDao()
            ?.getNavItemIdBySubitemId(subitemId)
        val internalTrail = contentNavItemId
            ?.let { navItemId ->
                contentDatabaseRepository.getDatabase(itemId)
                    ?.contentNavigationDao()
                    ?.getNavigationTrail(itemId, navItemId)
            }

        // Content entries come before catalog entries, and orEmpty makes a null content trail add
        // nothing.
        return (internalTrail.orEmpty().map { it.toNavigationTrailItem(localeIso3) }) + trail
    }

    suspend fun getTrailForContentDirectory(
        localeIso3: LocaleIso3,
        collectionId: CollectionId,
        itemId: ItemId,
        navCollectionId: NavCollectionId,
    ): List<NavigationTrailItem> {
        // Unlike getTrailForContent, the collection comes from the caller instead of the item's
        // default collection.
        val trail = getTrailForCatalogDirectoryInternal(localeIso3, collectionId, false)

        val internalTrail = contentDatabaseRepository.getDatabase(itemId)
            ?.contentNavigationDao()
            ?.getNavigationTrail(itemId, navCollectionId)

        return (internalTrail.orEmpty().map { it.toNavigationTrailItem(localeIso3) }) + trail
    }

    /**
     * The trail of an older content directory screen, which keeps the item's language as an id: the
     * trail is read in the item's own locale, under the item's default collection when the screen
     * names none. An item whose content is not installed has no trail.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getTrailForContentDirectoryFlow(
        languageId: Long,
        collectionId: Long,
        itemId: String,
        navCollectionId: Long,
    ): Flow<List<NavigationTrailItem>> = flow {
        // The locale comes from the item's content metadata, so an item with no content database
        // gets no locale and the flow emits an empty list.
        val localeIso3 = contentDatabaseRepository.getDatabase(ItemId(itemId))?.contentMetaDataDao()?.getLocale()?.let { LocaleIso3(it) }
        // A positive collectionId is used as given, for example 7 becomes CollectionId(7). Zero or
        // a negative value falls back to the item's default collection in that locale.
        val catalogCollectionId = localeIso3?.let { collectionId.takeIf { it > 0 }?.let(::CollectionId) ?: catalogRepository.getDefaultCollectionIdByItemId(it, ItemId(itemId)) }
        // Exactly one list is emitted. A navCollectionId of zero or less also yields an empty
        // list, and languageId is never read.
        emit(
            if (localeIso3 == null || catalogCollectionId == null || navCollectionId <= 0) emptyList()
            else getTrailForContentDirectory(localeIso3, catalogCollectionId, ItemId(itemId), NavCollectionId(navCollectionId))
        )
    }

    suspend fun getTrailForContentTopicSubdirectory(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        navCollectionId: NavCollectionId,
    ): List<NavigationTrailItem> {
        // As in getTrailForContent, an item with no default collection gets an empty trail.
        val collectionId = catalogRepository.getDefaultCollectionIdByItemId(localeIso3, itemId)
            ?: return emptyList()

        val trail = getTrailForCatalogDirectoryInternal(localeIso3, collectionId, false)

        val topicsInternalTrail = contentDatabaseRepository.getDatabase(itemId)
            ?.contentNavigationDao()
            ?.getNavigationTrail(itemId, navCollectionId)

        // The entry for the item itself uses its catalog title, or an empty string when none is
        // found. It routes to the item's content directory at the root library collection id.
        val topicsTrailItem = NavigationTrailItem(
            title = catalogDatabaseRepository.getDatabase(localeIso3)?.libraryItemDao()
                ?.findItemTitleByItemId(itemId).orEmpty(),
            route = NavRoute(ContentDirectoryRoute.createRoute(localeIso3, itemId, LibraryCollectionDao.ROOT_LIBRARY_COLLECTION_ID))
        )

        // The order is the item entry, then its topic entries from the content database, then the
        // catalog trail.
        return listOf(topicsTrailItem) + (topicsInternalTrail.orEmpty()
            .map { it.toNavigationTrailItem(localeIso3) }) + trail
    }

    /**
     * The nav bar of a topic subdirectory: the topic name over the item's title, with the trail
     * through the item. The screen title and subtitle are for the subitem selection mode, which
     * does not use this.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getNavBarInfo(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        navCollectionId: NavCollectionId?,
        topicName: String,
        screenTitle: String?,
        screenSubtitle: String?,
    ): NavBarInfo {
        // Uses the same title lookup as topicsTrailItem, so a missing catalog title leaves both
        // empty.
        val subtitle = catalogDatabaseRepository.getDatabase(localeIso3)?.libraryItemDao()?.findItemTitleByItemId(itemId).orEmpty()
        // A null navCollectionId falls back to the fixed NavCollectionId(1).
        return NavBarInfo(topicName, subtitle, getTrailForContentTopicSubdirectory(localeIso3, itemId, navCollectionId ?: NavCollectionId(1)))
    }

    /** Logs the opened content item as a point of the user's navigation through the library. */
    fun updateNavPoints(contentItem: LocaleAndItemId) {
        // Logged at DEV scope, with the locale and item id values as event properties.
        navigationUtil.analytics.logAnalytic(
            AnalyticEvent("Content Navigation", AnalyticsScopeLevel.DEV, mapOf("Locale" to contentItem.locale.value, "Item Id" to contentItem.itemId.value))
        )
    }

    /** Counts each tracked menu item shown for the content item, one analytic event per item. */
    fun incrementContentMenuCountAsync(contentItem: LocaleAndItemId, menuItems: List<String>) {
        // An empty list logs nothing, and a repeated menu name is logged once for each occurrence.
        menuItems.forEach { menuItem ->
            navigationUtil.analytics.logAnalytic(
                AnalyticEvent("Content Menu Shown", AnalyticsScopeLevel.DEV, mapOf("Item Id" to contentItem.itemId.value, "Menu Item" to menuItem))
            )
        }
    }
}
