/*
 * Runs at app startup through Jetpack App Startup, after AppInitializer and LoggingInitializer. It
 * takes the app-wide RemoteConfig from the Hilt singleton graph through an entry point, then logs
 * the last fetch status and how long the step took.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig

class RemoteConfigInitializer : Initializer<Unit> {

    /**
     * App Startup creates initializers itself, so Hilt cannot inject their fields; this entry
     * point, installed in SingletonComponent, hands out the same RemoteConfig instance as the rest
     * of the app.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RemoteConfigInitializerInjector {
        val remoteConfig: RemoteConfig
    }

    override fun create(context: Context) {
        val startTime = System.currentTimeMillis()
        val applicationContext = context.applicationContext ?: error("Missing Application Context")

        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, RemoteConfigInitializerInjector::class.java)
        val remoteConfig = entryPoint.remoteConfig
        val lastFetchStatus = remoteConfig.getLastFetchStatus()
        Logger.i { "Remote Config current status: $lastFetchStatus" }
        Logger.i { "STARTUP Initializer: RemoteConfigInitializer finished (${System.currentTimeMillis() - startTime}ms)" }
    }

    /**
     * App Startup runs every listed initializer before this create.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> = listOf(AppInitializer::class.java, LoggingInitializer::class.java)
}
