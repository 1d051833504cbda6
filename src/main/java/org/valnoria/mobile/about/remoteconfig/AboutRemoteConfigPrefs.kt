package org.valnoria.mobile.about.remoteconfig

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.about.model.datastore.AboutPrefs

public class AboutRemoteConfigPrefs(context: Context, type: Int) {
    /**
     * The about preferences, as AboutConfig opens them.
     */
    public constructor(context: Context) : this(context, 0)

    public val context: Context
    public val sharedPrefFilename: String

    init {
        // Type 1 keeps the given context and a fixed file name. Any other type holds the
        // application context and uses "<packageName>_about".
        when (type) {
            1 -> {
                this.context = context
                sharedPrefFilename = "image_manager_disk_cache"
            }
            else -> {
                this.context = context.applicationContext
                sharedPrefFilename = "${context.packageName}_about"
            }
        }
    }

    public fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE)
    }

    /**
     * The feedback service's address and (encrypted) account, as FeedbackUtil reads them to send
     * feedback; each is "" while none is stored. Reading waits for the data store.
     */
    private val remoteConfigDataSource by lazy { AboutPrefs.getAboutRemoteConfigPreferenceDataSource(context.applicationContext as Application) }

    public val feedbackBaseUrl: String
        get() = runBlocking { remoteConfigDataSource.feedbackUrlFlow.first() }.orEmpty()

    public val feedbackUsername: String
        get() = runBlocking { remoteConfigDataSource.feedbackUsernameFlow.first() }.orEmpty()

    public val feedbackPassword: String
        get() = runBlocking { remoteConfigDataSource.feedbackPasswordFlow.first() }.orEmpty()
}
