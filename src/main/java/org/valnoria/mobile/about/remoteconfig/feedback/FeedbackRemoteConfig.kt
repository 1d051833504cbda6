package org.valnoria.mobile.about.remoteconfig.feedback

import android.app.Application
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.webservice.searchterm.feedbackRemoteConfig
import org.valnoria.ldssa.ux.search.NetworkUsableFlowLambda
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys
import org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigServer

/**
 * Syncs the feedback config from the about config server into the about remote config data
 * store, where FeedbackUtil reads it to send feedback: the feedback service's address (with the
 * response's etag) and its account, as the code holds it (encrypted).
 */
class FeedbackRemoteConfig(application: Application) {
    private val prefs = AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application)
    private val httpClient = AboutRemoteConfigServer.httpClient()

    /**
     * A failed call is logged and keeps what is stored; so does 304 (the stored etag's config).
     */
    suspend fun sync() {
        try {
            val response = httpClient.feedbackRemoteConfig(prefs.feedbackEtagFlow.first())
            if (response.status != HttpStatusCode.OK) return
            val dto = response.body<FeedbackRemoteConfigDto>()
            prefs.edit { preferences ->
                dto.feedbackBaseUrl?.let { preferences[Keys.FEEDBACK_BASE_URL] = it }
                response.headers[HttpHeaders.ETag]?.let { preferences[Keys.FEEDBACK_SYNC_ETAG] = it }
                // the account: 13 writes the username, 12 the password
                NetworkUsableFlowLambda(13).invoke(preferences)
                NetworkUsableFlowLambda(12).invoke(preferences)
            }
        } catch (e: Exception) {
            Logger.e(e) { "Unable to sync the feedback remote config" }
        }
    }
}
