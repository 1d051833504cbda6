/*
 * A subclass of the shared end-of-life initializer that starts this app's end-of-life check. It
 * builds the preferences source and an EndOfLifeUtil from the inherited CDN base URL, then runs
 * the check without blocking startup.
 */
package org.valnoria.ldssa.startup

import android.app.Application
import android.content.Context
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.BuildConfig
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutPrefs

class EndOfLifeInitializer : org.valnoria.mobile.about.startup.EndOfLifeInitializer() {
    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        val application = (context.applicationContext ?: throw IllegalStateException("Missing Application Context")) as Application
        val aboutPrefs = AboutPrefs.getAboutPreferenceDataSource(application)
        val endOfLifeUtil = EndOfLifeUtil(mobileCdnBaseUrl)
        // The check runs on GlobalScope with the IO dispatcher, so create returns at once. Nothing
        // cancels or awaits the job, and an error in it does not reach this method.
        GlobalScope.launch(Dispatchers.IO) {
            endOfLifeCheck(aboutPrefs, endOfLifeUtil)
        }

        // The elapsed time covers only setup and launching the job, not the check itself.
        val elapsed = System.currentTimeMillis() - start
        Logger.i("STARTUP Initializer: ${EndOfLifeInitializer::class.simpleName} finished (${elapsed}ms)")
    }

    /**
     * Fetches the apps' end-of-life entries and stores this app's, found by its application id.
     */
    private suspend fun endOfLifeCheck(aboutPrefs: AboutPreferenceDataSource, endOfLifeUtil: EndOfLifeUtil) =
        getEndOfLifeInfo(aboutPrefs, endOfLifeUtil.mobileCdnService, BuildConfig.APPLICATION_ID)
}
