/*
 * Downloads the search term language list and the device language's search terms from a web
 * service and stores them in a local Room database. The public sync runs on the IO dispatcher. It
 * checks connectivity first, then refreshes languages and then terms, one after the other, and
 * logs the elapsed time. Each refresh sends the ETag saved in device preferences, writes any
 * returned data, and then saves the new ETag. Exception failures are logged, and other non-success
 * results are ignored, so neither stops sync from returning true.
 */
package org.valnoria.ldssa.sync.searchterm

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.webservice.searchterm.SearchTermService
import org.valnoria.ldssa.model.webservice.searchterm.getDeviceSearchTerms
import org.valnoria.ldssa.model.webservice.searchterm.getLanguages
import org.valnoria.ldssa.model.webservice.searchterm.dto.SearchTermLanguagesDto
import org.valnoria.ldssa.model.webservice.searchterm.dto.SearchTermsDto
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase
import org.valnoria.ldssa.shared.model.db.searchterms.term.SearchTermEntity
import org.valnoria.ldssa.shared.model.domain.LocaleIso2
import org.valnoria.ldssa.shared.model.domain.SearchTermId

class SearchTermSync(
    private val searchTermService: SearchTermService,
    private val searchTermsDatabase: SearchTermsDatabase,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val networkUtil: NetworkUtil,
    private val timeUtil: LdsTimeUtil,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Refreshes the search term languages, then the terms for the device language. Returns false
     * only when there is no connection.
     */
    suspend fun sync() = withContext(ioDispatcher) {
        // Taken before the connectivity check, so the time logged at the end covers the whole run.
        val startTime = System.currentTimeMillis()
        if (!networkUtil.isConnected(true)) {
            Logger.w { "Network connection not available." }
            return@withContext false
        }

        // A logged failure here does not stop syncTerms from running.
        syncLanguages()
        syncTerms()

        timeUtil.logTimeElapsedFromNow(startTime, "SearchTermSync", "Search Term Sync Finished")
        true
    }

    private suspend fun syncLanguages() {
        // Reads only the current value of the preference flow; if no value is emitted, null is
        // sent and the request carries no ETag.
        val etag = devicePreferenceDataSource.searchTermLanguageSyncETagPref.flow.firstOrNull()

        when (val result = searchTermService.getLanguages(etag)) {
            is CacheApiResponse.Success -> {
                // A Success with null data leaves the stored languages untouched, but any ETag it
                // carries is still saved.
                result.data?.let { updateLanguages(it) }
                // remember the ETag so the next request can be answered from cache
                result.etag?.let { devicePreferenceDataSource.searchTermLanguageSyncETagPref.setValue(it) }
            }
            is CacheApiResponse.Failure.Exception -> Logger.e(result.throwable) { "Failed to fetch Search Term Languages" }
            else -> Unit
        }
    }

    private suspend fun updateLanguages(languagesDto: SearchTermLanguagesDto) {
        // Awaited, so the write completes before this call returns.
        withContext(ioDispatcher) {
            // The whole language list from the response is passed to one replaceAll call rather
            // than being merged row by row.
            searchTermsDatabase.searchTermLanguageDao().replaceAll(languagesDto.languages)
        }
    }

    private suspend fun syncTerms() {
        val etag = devicePreferenceDataSource.searchTermSyncETagPref.flow.firstOrNull()
        // Comes from the JVM default locale, so a device set to en_US asks for "en" terms.
        val language = Locale.getDefault().language
        val locale = LocaleIso2(language)

        // The response is a map keyed by locale, and updateTerms writes every locale it contains,
        // not only the one requested.
        when (val result = searchTermService.getDeviceSearchTerms(locale, etag)) {
            is CacheApiResponse.Success -> {
                result.data?.let { updateTerms(it) }
                // remember the ETag so the next request can be answered from cache
                result.etag?.let { devicePreferenceDataSource.searchTermSyncETagPref.setValue(it) }
            }
            is CacheApiResponse.Failure.Exception -> Logger.e(result.throwable) { "Failed to fetch Search Terms for $locale" }
            else -> Unit
        }
    }

    private suspend fun updateTerms(termsLangMap: Map<LocaleIso2, SearchTermsDto>) {
        // Awaited, so the caller stores the ETag only after the rows are written.
        withContext(ioDispatcher) {
            // Every delete and upsert for every locale runs inside one immediate transaction on
            // the writer connection, so they commit together. If any step throws, the exception
            // leaves sync and the ETag is not saved.
            searchTermsDatabase.useWriterConnection { transactor ->
                transactor.immediateTransaction {
                    termsLangMap.forEach { (locale, searchTerms) ->
                        searchTermsDatabase.searchTermDao().deleteAllForLocale(locale)
                        // Each DTO term becomes one entity whose id, locale and text come straight
                        // from the response.
                        searchTerms.commonTerms.forEach { terms ->
                            searchTermsDatabase.searchTermDao()
                                .upsert(
                                    SearchTermEntity(
                                        SearchTermId(terms.id),
                                        locale,
                                        terms.term,
                                    ),
                                )
                        }
                    }
                }
            }
        }
    }
}
