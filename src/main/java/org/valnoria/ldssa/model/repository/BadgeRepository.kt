/*
 * Keeps per-item badge rows in the user-data database in step with newly published catalog items,
 * and posts new-content notifications for them. The main path is updateBadgesForNewCatalog. It
 * reads the locale's last-checked time and loads the items that are new since then. It tags each
 * row with a notification uri, drops rows whose type is disabled, and syncs the badges. It then
 * hands the rows to setupNewContentNotifications. Count queries suspend the caller, while
 * deletions are launched on appScope with ioDispatcher and return a Job without waiting.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application
import androidx.room.useWriterConnection
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.libraryitem.ItemBadgeInformation
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastChecked
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.ui.NewContentNotification

class BadgeRepository(
    private val application: Application,
    private val userDataDatabase: UserDataDatabase,
    private val catalogRepository: CatalogRepository,
    private val settingsRepository: SettingsRepository,
    private val newContentNotification: NewContentNotification,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    /**
     * Reads the current archived-content preference once with first(), so the count reflects the
     * setting at call time and does not follow later changes.
     */
    suspend fun getCountForCollection(collectionId: CollectionId) =
        when (settingsRepository.devicePreferenceDataSource.showArchivedContentPref.flow.first()) {
            true -> userDataDatabase.itemBadgeDao().getCountForCollectionIncludingArchived(collectionId)
            else -> userDataDatabase.itemBadgeDao().getCountForCollection(collectionId)
        }

    /**
     * A row without an item id has no badge.
     */
    suspend fun getCountForItem(itemId: ItemId?) = itemId?.let { userDataDatabase.itemBadgeDao().getCountForItem(it) } ?: 0

    /**
     * Runs as fire-and-forget work on the app scope, so the delete can finish after the caller has
     * moved on.
     */
    fun deleteBadgesForItemsAsync(itemIds: List<ItemId>) = appScope.launch(ioDispatcher) {
        userDataDatabase.itemBadgeDao().deleteByItemIds(itemIds)
    }

    /**
     * includeBadgeLocales chooses between getLastChecked and getLastCheckedFallback. The first
     * call for a locale only records a start time and returns, so items that existed before then
     * never get badges.
     */
    suspend fun updateBadgesForNewCatalog(iso3: LocaleIso3, includeBadgeLocales: Boolean) {
        val lastChecked = when (includeBadgeLocales) {
            true -> userDataDatabase.catalogBadgeLastCheckedDao().getLastChecked(iso3)
            else -> userDataDatabase.catalogBadgeLastCheckedDao().getLastCheckedFallback(iso3)
        }

        // Make sure we have this locale's first check date
        if (lastChecked == null) {
            // Both timestamps are set to now, so the next run looks only at items newer than this
            // first check.
            userDataDatabase.catalogBadgeLastCheckedDao().insert(
                CatalogBadgeLastChecked(
                    locale = iso3,
                    previousLastChecked = Clock.System.now(),
                    lastChecked = Clock.System.now(),
                )
            )
            return
        }

        val items = catalogRepository.getNewItemsForDate(iso3, lastChecked)
        // When no catalog database exists for the locale, the method returns here without syncing
        // badges or updating any timestamp.
        val itemCollections = catalogRepository.catalogDatabase(iso3)?.libraryItemDao()
            ?.getItemCollections(items)
            ?.toMutableList() ?: return
        // An item with any row in a known collection gets that uri on all of its rows. For
        // example, if item 7 has rows in collection X (a known uri) and in collection Y (unknown),
        // both rows become X. If it matches several known uris, the last one in enum order wins.
        LanguageNotificationUri.entries.forEach { uri ->
            itemCollections.filter { it.collectionUri == uri.uri }.forEach { ci ->
                itemCollections.filter { it.itemId == ci.itemId }.forEach { it.languageNotificationUriType = uri }
            }
        }

        // drop items whose notification type is disabled for this locale
        val disabledNotifications = userDataDatabase.languageNotificationDao().getLanguageNotifications(iso3, LanguageNotificationStateType.DISABLED)
        // Matching is by the uri assigned above, so a disabled type removes every row of the items
        // tagged with it.
        itemCollections.removeIf { itemCollection -> disabledNotifications.any { it.uri == itemCollection.languageNotificationUriType.uri } }

        // The badge sync runs inside a Room writer connection.
        userDataDatabase.useWriterConnection {
            userDataDatabase.itemBadgeDao().syncBadges(
                itemCollections = itemCollections,
                iso3 = iso3
            )
        }
        setupNewContentNotifications(itemCollections, iso3)

        // Only the fallback path refreshes previousLastChecked here, and it keeps the earlier
        // lastChecked value.
        if (!includeBadgeLocales) {
            userDataDatabase.catalogBadgeLastCheckedDao().insert(
                CatalogBadgeLastChecked(
                    locale = iso3,
                    previousLastChecked = Clock.System.now(),
                    lastChecked = lastChecked,
                )
            )
        }
    }

    private suspend fun setupNewContentNotifications(itemCollections: List<ItemBadgeInformation>, iso3: LocaleIso3) {
        // Sends one notification per item, using the collection of that item's first remaining
        // row.
        val uniqueItemCollections = itemCollections.distinctBy { it.itemId }
        val languageNotificationStates = userDataDatabase.languageNotificationDao().getLanguageNotifications(iso3, LanguageNotificationStateType.ENABLED)
        uniqueItemCollections.forEach { itemCollection ->
            // build single notification
            val itemUri = catalogRepository.getItemUriByItemId(iso3, itemCollection.itemId) ?: return@forEach
            val collectionUri = catalogRepository.getUriByCollectionId(iso3, itemCollection.collectionId)
            // A missing title falls back to an empty string, which becomes the notification body
            // on the generic path.
            val itemTitle = catalogRepository.itemDao(iso3)?.findTitleById(itemCollection.itemId) ?: ""
            val supportedUris = LanguageNotificationUri.entries.map { it.uri }

            // Unknown collections fall under "/other-content" with a generic title. They
            // show only when that uri is enabled.
            if (!supportedUris.contains(collectionUri)) {
                // The generic path shows a notification only when this fallback uri is among the
                // locale's enabled notification states.
                val defaultUri = "/other-content"
                if (languageNotificationStates.map { it.uri }.contains(defaultUri)) {
                    val title = application.getString(R.string.new_content_notification_title_text)
                    newContentNotification.showNotification(
                        contentLanguageIso3 = iso3,
                        notificationUri = collectionUri,
                        application = application,
                        itemId = itemCollection.itemId,
                        title = title,
                        content = itemTitle,
                        subject = itemUri,
                    )
                }
                return@forEach
            }

            // A known collection notifies only when its uri has an enabled state, and that state
            // supplies the title.
            val state = languageNotificationStates.firstOrNull { it.uri == collectionUri } ?: return@forEach

            // One uri gets its own body text; every other known collection shares the issue text.
            val content = when (state.uri) {
                "/magazines/ya-weekly" -> application.getString(R.string.new_content_notification_ya_weekly_content_text)
                else -> application.getString(R.string.new_content_notification_issue_content_text)
            }

            newContentNotification.showNotification(
                contentLanguageIso3 = iso3,
                notificationUri = collectionUri,
                application = application,
                itemId = itemCollection.itemId,
                title = state.title,
                content = content,
                subject = itemUri,
            )
        }
    }

    /**
     * Launched on appScope with ioDispatcher like the item deletion, so the caller does not wait
     * for the rows to be removed.
     */
    fun deleteBadgesForUri(iso3: LocaleIso3, languageNotificationUri: LanguageNotificationUri) = appScope.launch(ioDispatcher) {
        userDataDatabase.itemBadgeDao().deleteByLanguageNotificationUri(iso3, languageNotificationUri)
    }
}
