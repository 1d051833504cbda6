/*
 * Records, reads and prunes browsing history in the user-data database, attaching catalog image
 * data to each entry. add derives an item id from the route, looks up image renditions and an
 * asset id for the given locale, then either refreshes today's entry for the same libraryId or
 * inserts a new one. cleanupHistory removes entries older than thirty days, calls trimItems with
 * 1000, then refreshes renditions for the remaining rows using the device locale.
 * addImageAssetIdToHistoryItems fills asset ids for content routes in one SQL update.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.domain.HistoryId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.navigation.NavRoute
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalTime::class, ExperimentalUuidApi::class)
class HistoryRepository(
    private val catalogRepository: CatalogRepository,
    private val languageRepository: LanguageRepository,
    val userDataDatabase: UserDataDatabase,
) {
    /**
     * The stored route string is wrapped in a NavRoute; null from the DAO stays null.
     */
    suspend fun getRouteById(historyId: HistoryId): NavRoute? =
        userDataDatabase.historyDao().getRouteById(historyId)?.let(::NavRoute)

    fun getItemsFlow() = userDataDatabase.historyDao().getRecentFlow()

    suspend fun getMostRecentHistory() =
        userDataDatabase.historyDao().findMostRecent()

    suspend fun add(
        localeIso3: LocaleIso3,
        title: String,
        subtitle: String?,
        route: String,
        libraryId: String?,
    ) {
        val historyDao = userDataDatabase.historyDao()
        val timeZone = TimeZone.currentSystemDefault()
        // Start of the current local day in the system time zone (e.g. 15:00 local gives 00:00 of
        // that date), passed to the DAO as the day boundary when looking for an existing entry.
        val todayStartEpoch = Clock.System.now()
            .toLocalDateTime(timeZone)
            .date
            .atStartOfDayIn(timeZone)
        // When getItemId yields null, both catalog lookups are skipped and the entry stores null
        // image data.
        val itemId = ContentRoute.getItemId(NavRoute(route))
        val imageRenditions = itemId?.let {
            catalogRepository.getImageRenditionsByItemId(localeIso3, it)
        }
        val imageAssetId = itemId?.let {
            catalogRepository.getImageAssetIdByItemId(localeIso3, it)
        }
        // an entry already recorded today is refreshed instead of adding a new one
        val historyId = historyDao.getIdByLibraryId(todayStartEpoch, false, libraryId)
        if (historyId != null) {
            // Only the route, the current time and the new renditions are passed, so the title,
            // subtitle and asset id given here are not applied to an existing entry.
            historyDao.updateTimestamp(route, Clock.System.now(), imageRenditions, historyId)
        } else {
            // Each new entry gets a random UUID id; a null subtitle is stored as an empty string
            // and libraryId goes into routeBase.
            historyDao.insert(
                History(
                    id = HistoryId(Uuid.random().toString()),
                    title = title,
                    subtitle = subtitle.orEmpty(),
                    uri = null,
                    route = route,
                    routeBase = libraryId,
                    created = Clock.System.now(),
                    imageRenditions = imageRenditions,
                    imageAssetId = imageAssetId,
                )
            )
        }
    }

    suspend fun trimItems(numItems: Long) {
        val historyDao = userDataDatabase.historyDao()
        // A null trim date means no delete is run.
        val trimDate = historyDao.getTrimDate(numItems)
        if (trimDate != null) {
            historyDao.trimHistoryItems(trimDate)
        }
    }

    suspend fun cleanupHistory() {
        val historyDao = userDataDatabase.historyDao()
        // Entries are pruned by age first, then by count, so the rendition refresh only touches
        // surviving rows.
        historyDao.cleanupHistoryItems(Clock.System.now().minus(30.days))
        trimItems(1000)
        updateImageRenditions()
    }

    suspend fun addImageAssetIdToHistoryItems() {
        val localeIso3 = languageRepository.getDeviceLocale()
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                // substring(route, 10) drops the first nine characters, the length of "/content/",
                // leaving the file path; rows whose path has no image in this locale get a null
                // asset id, as an empty scalar subquery yields NULL.
                usePrepared(
                    """
                        UPDATE History SET imageAssetId = 
                            (SELECT asset 
                            FROM image 
                            WHERE image.contentId in  
                                (SELECT contentId 
                                 FROM file WHERE file.path = substring(History.route, 10))
                                 AND locale = ?)
                            WHERE History.route LIKE '/content/%'
                        """
                ) { statement ->
                    statement.bindText(1, localeIso3.value)
                    // A single step runs the UPDATE inside the immediate write transaction.
                    statement.step()
                }
            }
        }
    }

    /**
     * Rows whose route gives no item id or no renditions are left unchanged; the others are
     * written back through insert as a copy with the same id.
     */
    suspend fun updateImageRenditions() {
        val historyDao = userDataDatabase.historyDao()
        val localeIso3 = languageRepository.getDeviceLocale()
        historyDao.getAllSuspending()
            .forEach { history ->
                val itemId = ContentRoute.getItemId(history.route?.let(::NavRoute))
                val imageRenditions = itemId
                    ?.let { catalogRepository.getImageRenditionsByItemId(localeIso3, itemId) }
                imageRenditions?.also {
                    historyDao.insert(history.copy(imageRenditions = imageRenditions))
                }
            }
    }
}
