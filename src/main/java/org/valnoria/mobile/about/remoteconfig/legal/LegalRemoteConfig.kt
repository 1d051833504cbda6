package org.valnoria.mobile.about.remoteconfig.legal

import android.app.Application
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.webservice.searchterm.legalRemoteConfig
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys
import org.valnoria.mobile.about.model.datastore.setLegalData
import org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigServer

/**
 * Syncs the legal config (the terms of use and privacy policy with the dates they were updated,
 * the copyright year) from the about config server into the about remote config data store,
 * which the about screen shows.
 */
class LegalRemoteConfig(application: Application) {
    private val prefs = AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application)
    private val httpClient = AboutRemoteConfigServer.httpClient()

    /**
     * A failed call is logged and keeps what is stored; so does 304 (the stored etag's config).
     */
    suspend fun sync() {
        try {
            val response = httpClient.legalRemoteConfig(prefs.legalEtagFlow.first())
            if (response.status != HttpStatusCode.OK) return
            val dto = response.body<LegalRemoteConfigDto>()
            prefs.edit { preferences ->
                preferences.setLegalData(dto)
                response.headers[HttpHeaders.ETag]?.let { preferences[Keys.LEGAL_SYNC_ETAG] = it }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Unable to sync the legal remote config" }
        }
    }
}
