package io.reactivex

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * The program's app-wide values, merged by R8 under this library name (the program does not use
 * RxJava's Observable). AppInitializer fills them in when the app starts, before any other
 * initializer runs.
 */
object Observable {
    @JvmStatic
    lateinit var application: Application

    /** The app's version name, as shown to the user and sent with annotation sync. */
    @JvmStatic
    var versionName: String = ""

    /** The Android SDK level, as a string. */
    @JvmStatic
    var osVersion: String = ""

    @JvmStatic
    var deviceModel: String = ""

    /**
     * The Application behind a context, unwrapping ContextWrappers; throws when the chain has
     * none.
     */
    @JvmStatic
    fun getApplication(context: Context): Application {
        var current: Context? = context
        while (current != null) {
            if (current is Application) {
                return current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return context.applicationContext as? Application
            ?: throw IllegalStateException("Could not find an Application in the given context: $context")
    }
}
