/*
 * Applies the app theme during startup, once AppInitializer has run. It takes GLConfig and
 * SystemThemeManager from the Hilt singleton graph through an entry point and calls applyTheme
 * with a null argument. It waits for that to finish before logging the elapsed time.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.ui.theme.SystemThemeManager

class ThemeInitializer : Initializer<Unit> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ThemeInitializerInjector {
        val gLConfig: GLConfig
        val systemThemeManager: SystemThemeManager
    }

    override fun create(context: Context) {
        val startTime = System.currentTimeMillis()
        val applicationContext = context.applicationContext ?: error("Missing Application Context")

        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, ThemeInitializerInjector::class.java)

        // runBlocking holds the thread that calls create until the block ends, so startup does not
        // continue before applyTheme returns; a slow theme step delays startup by the same amount.
        runBlocking {
            // Reading the property makes Hilt supply the GLConfig singleton before the theme is
            // applied; the value itself is discarded.
            entryPoint.gLConfig
            val systemThemeManager = entryPoint.systemThemeManager
            systemThemeManager.applyTheme(null)
        }

        Logger.i { "STARTUP Initializer: ThemeInitializer finished (${System.currentTimeMillis() - startTime}ms)" }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> = listOf(AppInitializer::class.java)
}
