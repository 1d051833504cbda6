package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.content.SharedPreferences

public class AboutRemoteConfigPrefs(context: Context, type: Int) {
    public val context: Context
    public val sharedPrefFilename: String

    init {
        // Type 1 keeps the given context and a fixed file name. Any other type holds the
        // application context and uses "<packageName>_about".
        when (type) {
            1 -> {
                this.context = context
                sharedPrefFilename = "image_manager_disk_cache"
            }
            else -> {
                this.context = context.applicationContext
                sharedPrefFilename = "${context.packageName}_about"
            }
        }
    }

    public fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE)
    }
}
