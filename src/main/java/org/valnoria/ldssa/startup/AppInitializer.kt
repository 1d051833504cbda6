/*
 * A startup initializer with no dependencies that records the Application and build and device
 * details as static values on Observable. Other initializers declare it as a dependency, so these
 * values are set before they run.
 */
package org.valnoria.ldssa.startup

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import io.reactivex.Observable

class AppInitializer : Initializer<Unit> {
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    override fun create(context: Context) {
        val start = System.currentTimeMillis()

        // Casting the application context to Application throws a ClassCastException if some other
        // Context type comes back.
        val application = (context.applicationContext ?: throw IllegalStateException("Missing Application Context")) as Application
        val osVersion = Build.VERSION.SDK_INT.toString()
        val deviceModel = Build.MODEL
        Observable.application = application
        // The version string is a fixed literal, so it is not read from the package at runtime.
        Observable.versionName = "7.5.2-(752036.2528246)"
        Observable.osVersion = osVersion
        Observable.deviceModel = deviceModel

        Logger.i { "STARTUP Initializer: AppInitializer finished (${System.currentTimeMillis() - start}ms)" }
    }
}
