/*
 * An initializer that installs CoilImageLoaderFactory as the source of Coil's singleton loader. It
 * runs after the app and logging initializers.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import coil3.SingletonImageLoader

class CoilInitializer : Initializer<Unit> {
    override fun dependencies() = listOf(
        AppInitializer::class.java,
        LoggingInitializer::class.java,
    )

    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        SingletonImageLoader.setSafe(
            CoilImageLoaderFactory(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        )

        Logger.i { "STARTUP Initializer: CoilInitializer finished (${System.currentTimeMillis() - start}ms)" }
    }
}
