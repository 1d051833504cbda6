package org.valnoria.mobile.about.util

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.R
import org.valnoria.mobile.about.model.datastore.AboutPrefs

/**
 * App details shown on the about screens and sent with analytics and crash reports.
 */
class AboutUtil(
    val application: Application,
) {

    /**
     * The copyright line for the given year, for example "© 2024 by Intellectual Reserve, Inc.".
     * Without a year there is no notice.
     */
    fun copyrightNotice(year: Int?): String {
        return year?.let { application.getString(R.string.about_iri_copyright, it.toString()) } ?: ""
    }

    companion object {
        /**
         * Makes sure this installation has an app instance id, so that analytics and crash reports
         * can tell installations apart. An id already stored (or migrated from the legacy
         * preferences) is kept.
         */
        suspend fun create(application: Application) {
            val dataSource = AboutPrefs.getAboutPreferenceDataSource(application)
            if (dataSource.appInstanceIdFlow.first().isNullOrBlank()) {
                with(dataSource) {
                    application.dataStore.edit { prefs ->
                        prefs[stringPreferencesKey("appInstanceId")] = UUID.randomUUID().toString()
                    }
                }
            }
        }
    }
}
