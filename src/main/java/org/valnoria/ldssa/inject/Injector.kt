/*
 * Holds one AppComponent for the process; get throws IllegalStateException until init has built
 * it.
 */
package org.valnoria.ldssa.inject

import android.annotation.SuppressLint
import android.app.Application

object Injector {

    @SuppressLint("StaticFieldLeak") private var appComponent: AppComponent? = null

    fun init(app: Application) {
        // Later calls keep the first component and ignore their argument.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                .application(app)
                .build()
        }
    }

    fun get(): AppComponent {
        return appComponent ?: throw IllegalStateException("appComponent is null. Call init() prior to calling get()")
    }
}
