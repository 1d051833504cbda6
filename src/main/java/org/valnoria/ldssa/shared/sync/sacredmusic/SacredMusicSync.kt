/*
 * Brings the local song and publication slug tables up to date from the CDN service. Each list is
 * fetched with the ETag stored for it in device preferences. When a fetch succeeds with a body,
 * the matching table is rewritten on a writer connection through
 * SacredMusicSyncUpdateSongsTransaction, and any ETag returned is then stored. The two fetches run
 * one after the other and do not depend on each other.
 */
package org.valnoria.ldssa.shared.sync.sacredmusic

import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.MobileCdnService

public class SacredMusicSync(
    val mobileCdnService: MobileCdnService,
    val sacredMusicDatabase: SacredMusicDatabase,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val defaultDispatcher: CoroutineDispatcher,
    val isConnected: () -> Boolean,
) {
    /**
     * Fetches the song and publication slug lists and replaces each table whose list changed
     * since the stored ETag. Returns false when there is no network or either fetch fails.
     */
    suspend fun update(): Boolean = withContext(defaultDispatcher) {
        // isConnected runs on defaultDispatcher; when it returns false, no preference is read and
        // no fetch is made.
        if (!isConnected()) {
            Logger.w { "SacredMusicSync: network connection not available" }
            return@withContext false
        }

        // first() takes the songs ETag currently stored and passes it to getSongSlugs.
        val songsResponse = mobileCdnService.getSongSlugs(devicePreferenceDataSource.sacredMusicSongsSlugsETagPref.flow.first())
        val songsUpdated = when (songsResponse) {
            is CacheApiResponse.Success -> {
                // A null body is a 304: the stored slugs are current.
                songsResponse.body?.let { slugs ->
                    sacredMusicDatabase.useWriterConnection { SacredMusicSyncUpdateSongsTransaction(this@SacredMusicSync, slugs).updateSongSlugs(it) }
                }
                // The ETag is saved only after the table write returns, so a write that throws
                // leaves the old ETag and the next update fetches again; an ETag that comes with a
                // null body is still stored.
                songsResponse.etag?.let { devicePreferenceDataSource.sacredMusicSongsSlugsETagPref.setValue(it) }
                true
            }
            is CacheApiResponse.Failure -> {
                // A failure leaves both the songs table and its ETag untouched, and update goes on
                // to the publications fetch.
                Logger.e { "SacredMusicSync: failed to fetch song slugs: ${songsResponse.message()}" }
                false
            }
        }

        // This runs whatever songsUpdated is, so one list can refresh while the other fails.
        val publicationsResponse = mobileCdnService.getPublicationSlugs(devicePreferenceDataSource.sacredMusicPublicationSlugsETagPref.flow.first())
        val publicationsUpdated = when (publicationsResponse) {
            is CacheApiResponse.Success -> {
                // The same transaction class is used here, but updatePublicationSlugs writes to
                // the publication slug table instead of the song table.
                publicationsResponse.body?.let { slugs ->
                    sacredMusicDatabase.useWriterConnection { SacredMusicSyncUpdateSongsTransaction(this@SacredMusicSync, slugs).updatePublicationSlugs(it) }
                }
                publicationsResponse.etag?.let { devicePreferenceDataSource.sacredMusicPublicationSlugsETagPref.setValue(it) }
                true
            }
            is CacheApiResponse.Failure -> {
                Logger.e { "SacredMusicSync: failed to fetch publication slugs: ${publicationsResponse.message()}" }
                false
            }
        }

        // Example: songs Success with a null body and publications Failure gives true && false, so
        // false.
        songsUpdated && publicationsUpdated
    }
}
