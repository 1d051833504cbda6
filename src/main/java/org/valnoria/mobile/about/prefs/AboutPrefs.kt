package org.valnoria.mobile.about.prefs

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutPrefs as AboutDataSources

/**
 * The feedback sender's name and email that the older feedback form fills in again, kept in the about
 * data store (where its legacy values were migrated). Reads and writes wait for the store.
 */
class AboutPrefs(context: Context) {
    private val aboutPreferenceDataSource: AboutPreferenceDataSource =
        AboutDataSources.getAboutPreferenceDataSource(context.applicationContext as Application)

    var feedbackSenderName: String
        get() = runBlocking { aboutPreferenceDataSource.feedbackNameFlow.first() }.orEmpty()
        set(value) {
            runBlocking { aboutPreferenceDataSource.setFeedbackNameAsync(this, value) }
        }

    var feedbackSenderEmail: String
        get() = runBlocking { aboutPreferenceDataSource.feedbackEmailFlow.first() }.orEmpty()
        set(value) {
            runBlocking { aboutPreferenceDataSource.setFeedbackEmailAsync(this, value) }
        }
}
