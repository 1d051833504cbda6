/*
 * Returns one of several app-wide objects chosen by providerId: the WorkManager instance, a
 * private SharedPreferences file, Okio paths to DataStore files under filesDir/datastore, or About
 * preference data sources. The result is typed Any, so callers must cast it to the type their id
 * implies.
 */
package org.valnoria.ldssa.work

import android.app.Application
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import okio.Path.Companion.toOkioPath
import org.valnoria.mobile.about.model.datastore.AboutPrefs

class WorkSchedulerProvider(
    private val application: Application,
    private val providerId: Int,
) : () -> Any {

    /**
     * Ids 5, 6 and 7 all return the remote-config source, while 8 and every unlisted id return the
     * About source.
     */
    override fun invoke(): Any = when (providerId) {
        0 -> WorkManagerImpl.getInstance(application)
        1 -> {
            application.getSharedPreferences("OauthWellKnowns", Context.MODE_PRIVATE)
        }
        2 -> {
            // This only composes a path, and creating the file is left to whoever opens it.
            application.filesDir.toOkioPath() / "datastore" / "user.preferences_pb"
        }
        3 -> {
            application.filesDir.toOkioPath() / "datastore" / "device.preferences_pb"
        }
        4 -> {
            application.filesDir.toOkioPath() / "datastore" / "dev.preferences_pb"
        }
        5 -> AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application)
        6 -> AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application)
        7 -> AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application)
        8 -> AboutPrefs.getAboutPreferenceDataSource(application)
        else -> AboutPrefs.getAboutPreferenceDataSource(application)
    }

}
