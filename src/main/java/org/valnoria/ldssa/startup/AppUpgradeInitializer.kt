/*
 * An initializer that runs the app upgrade during startup. It depends on the app, logging and
 * WorkManager initializers, so those finish first. It reaches the Hilt singleton graph through an
 * entry point, because androidx.startup builds initializers itself and Hilt does not inject them.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking

class AppUpgradeInitializer : Initializer<Unit> {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppUpgradeInitializerInjector {
        val appUpgrade: AppUpgrade
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            AppInitializer::class.java,
            LoggingInitializer::class.java,
            WorkManagerInitializer::class.java,
        )
    }

    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        val appContext = context.applicationContext ?: throw IllegalStateException("Missing Application Context")
        // EntryPoints.get needs the application context that holds the Hilt component.
        val injector = EntryPoints.get(appContext, AppUpgradeInitializerInjector::class.java)
        val appUpgrade = injector.appUpgrade
        // Blocks until the upgrade work has finished
        runBlocking { appUpgrade.upgradeApp() }

        Logger.i { "STARTUP Initializer: AppUpgradeInitializer finished (${System.currentTimeMillis() - start}ms)" }
    }
}
