/*
 * Builds and returns the app's WorkManager with HiltWorkerFactory as its worker factory, so
 * workers can be built through their Hilt assisted factories. App Startup runs AppInitializer,
 * LoggingInitializer and RemoteConfigInitializer first.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import co.touchlab.kermit.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class WorkManagerInitializer : Initializer<WorkManager> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkManagerInitializerInjector {
        // Holds the assisted factories of all Hilt workers, keyed by worker class name
        val workerFactory: HiltWorkerFactory
    }

    override fun create(context: Context): WorkManager {
        val startTime = System.currentTimeMillis()
        val applicationContext = context.applicationContext ?: error("Missing Application Context")

        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, WorkManagerInitializerInjector::class.java)

        val workerFactory = entryPoint.workerFactory

        val builder = Configuration.Builder()
            .setWorkerFactory(workerFactory)

        // WorkManager.initialize throws IllegalStateException if WorkManager was already
        // initialized, so no other path may initialize it before this runs.
        WorkManager.initialize(context, builder.build())
        val workManager = WorkManager.getInstance(context)
        Logger.i { " Initializer: WorkManagerInitializer finished (${System.currentTimeMillis() - startTime}ms)" }
        // App Startup caches this return value, so initializers that depend on this one get the
        // same WorkManager instance.
        return workManager
    }

    /**
     * RemoteConfigInitializer is listed here, so the remote config status has already been read
     * and logged when WorkManager is set up.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> = listOf(
        AppInitializer::class.java,
        LoggingInitializer::class.java,
        RemoteConfigInitializer::class.java,
    )
}
