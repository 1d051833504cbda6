package org.valnoria.mobile.prefs

import android.content.Context
import androidx.startup.Initializer

/**
 * Calls [PrefsContainer.init] at app start (registered with androidx.startup's
 * InitializationProvider in the manifest).
 */
class PrefsContainerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        PrefsContainer.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
