/*
 * An initializer that tags Crashlytics reports with the stored app instance id and configures the
 * Kermit Logger. It depends only on AppInitializer.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.crashlytics.CrashlyticsLogWriter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.util.AboutUtil

class LoggingInitializer : Initializer<Unit> {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoggingInitializerInjector {
        fun aboutUtil(): AboutUtil
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(AppInitializer::class.java)
    }

    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        val appContext = context.applicationContext ?: throw IllegalStateException("Missing Application Context")
        val injector = EntryPoints.get(appContext, LoggingInitializerInjector::class.java)
        // runBlocking stalls startup until the preference flow emits its first value, and first()
        // waits for that one emission.
        val appInstanceId = runBlocking {
            val aboutUtil = injector.aboutUtil()
            AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).appInstanceIdFlow.first()
        }
        // Identify Crashlytics reports by the app instance id
        if (appInstanceId != null) {
            FirebaseCrashlytics.getInstance().setUserId(appInstanceId)
        }

        // The Crashlytics writer is added only here, so log calls made earlier in startup are not
        // sent to it.
        Logger.setTag("org.valnoria.ldssa")
        // Verbose is the lowest severity, so messages at every level are passed to the writers.
        Logger.setMinSeverity(Severity.Verbose)
        Logger.addLogWriter(CrashlyticsLogWriter())
        Logger.d { "STARTUP Initializer: LoggingInitializer finished (${System.currentTimeMillis() - start}ms)" }
    }
}
