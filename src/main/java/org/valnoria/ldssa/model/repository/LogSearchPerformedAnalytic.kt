/*
 * Queues an analytics record of a search the user just ran. It reduces the chosen subcategories to
 * the last path segment of their uri and works out a collection filter from either the category or
 * the context the search was started from. It packs these with the other filters into WorkManager
 * input Data and enqueues AnalyticsSearchWorker with a ten second delay as unique work. Under
 * ExistingWorkPolicy.REPLACE with one fixed name, a newer search cancels a record still waiting
 * under that name, so of several searches within the delay usually only the last is logged.
 */
package org.valnoria.ldssa.model.repository

import android.net.Uri
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.search.SearchTextRequest
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter
import org.valnoria.ldssa.work.AnalyticsSearchWorker

suspend fun logSearchPerformedAnalytic(
    subcategories: List<SearchSubcategory>,
    request: SearchTextRequest,
    repository: SearchRepository,
    iso: LocaleIso3,
    category: SearchCategory,
    networkAvailable: Boolean,
    speakers: List<String>,
    topics: List<String>,
    dateFilter: DateFilter,
    exactPhrase: Boolean,
    spellingCorrectionPerformed: Boolean,
    correctedSearchString: String,
) {
    // Keeps only the last path segment of each subcategory uri, so "/a/b" gives "b"; a uri with no
    // path segments is dropped.
    val subcategoriesUsed = subcategories.map { Uri.parse(it.uri).pathSegments.lastOrNull() }.filterNotNull()
    // A plain search reports the category title only when the category has an id. A context search
    // reports the uri of its item, nav collection or collection, checked in that order, and a
    // missing item uri becomes an empty string.
    val analyticCollectionFilter =
        if (!request.isContextSearch) {
            if (category.searchCategoryId != null) {
                category.title
            } else {
                ""
            }
        } else {
            when {
                request.itemId != null -> {
                    repository.catalogRepository.getItemUriByItemId(iso, request.itemId) ?: ""
                }

                request.navCollectionUri != null -> {
                    request.navCollectionUri
                }

                request.collectionId != null -> {
                    repository.catalogRepository.getUriByCollectionId(
                        iso,
                        request.collectionId,
                    )
                }

                else -> {
                    ""
                }
            }
        }

    // Subcategory names are sorted so the same selection gives the same string in any order, e.g.
    // [b, a] becomes "a,b"; an empty list becomes an empty string.
    val inputData = Data.Builder()
        .putAll(
            mapOf<String, Any>(
                "searchText" to request.searchText,
                "networkAvailable" to networkAvailable,
                "locale" to iso.value,
                "collectionsFilter" to analyticCollectionFilter,
                "subFilter" to subcategoriesUsed.sorted().joinToString(","),
                "speakersFilter" to speakers.joinToString(separator = ","),
                "topicsFilter" to topics.joinToString(separator = ","),
                "dateRangeFilter" to dateFilter.dateType.name,
                "exactPhrase" to exactPhrase,
                "spellingCorrected" to spellingCorrectionPerformed,
                "correctedSearchString" to correctedSearchString,
            ),
        )
        .build()

    val workRequest = OneTimeWorkRequest.Builder(AnalyticsSearchWorker::class.java)
        .setInputData(inputData)
        .setInitialDelay(10L, TimeUnit.SECONDS)
        .build()

    repository.workScheduler.workManager
        .beginUniqueWork("OneTimeAnalyticsSearchWorker", ExistingWorkPolicy.REPLACE, workRequest)
        .enqueue()
}
