/*
 * Creates the Hilt-provided GLFileUtil during androidx.startup initialization and logs the elapsed
 * milliseconds, using the entry point below to reach the singleton component from this
 * non-injected class.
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
import org.valnoria.ldssa.util.GLFileUtil

@SuppressWarnings("UnusedParameter")
class DevQaInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val time = System.currentTimeMillis()

        // Stops with an error when there is no application context, because EntryPoints needs it
        // to find the Hilt component.
        val applicationContext = context.applicationContext ?: error("Missing Application Context")
        val entryPoint =
            EntryPoints.get(applicationContext, DevQaInitializerInjector::class.java)

        runBlocking {
            // The returned instance is discarded, so this call only forces its creation on the
            // calling thread.
            entryPoint.gLFileUtil()
        }

        Logger.i { "STARTUP Initializer: DevQaInitializer finished (${System.currentTimeMillis() - time}ms)" }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DevQaInitializerInjector {
        fun gLFileUtil(): GLFileUtil
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
