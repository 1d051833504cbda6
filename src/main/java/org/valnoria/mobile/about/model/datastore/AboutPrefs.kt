/*
 * Keeps one process-wide instance of each of the two preference data sources. Each is created
 * lazily on first request, under a lock on this object.
 */
package org.valnoria.mobile.about.model.datastore

import android.app.Application

object AboutPrefs {

    private var aboutPreferenceDataSource: AboutPreferenceDataSource? = null
    private var aboutRemoteConfigPrefs: AboutRemoteConfigPreferenceDataSource? = null

    fun getAboutPreferenceDataSource(application: Application) =
        aboutPreferenceDataSource ?: synchronized(this) {
            // The second null check, inside the lock, makes two threads that both saw null create
            // only one instance; the Application passed to any later call is ignored.
            aboutPreferenceDataSource ?: AboutPreferenceDataSource(application).also { aboutPreferenceDataSource = it }
        }

    fun getAboutRemoteConfigPreferenceDataSource(application: Application) =
        aboutRemoteConfigPrefs ?: synchronized(this) {
            aboutRemoteConfigPrefs
                ?: AboutRemoteConfigPreferenceDataSource(application).also { aboutRemoteConfigPrefs = it }
        }

}
