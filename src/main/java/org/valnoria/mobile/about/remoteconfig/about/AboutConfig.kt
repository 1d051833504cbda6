package org.valnoria.mobile.about.remoteconfig.about

import android.content.Context
import android.content.SharedPreferences
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs

/**
 * The about preferences ("<packageName>_about", private mode), where the remote config syncs keep
 * their URLs and the values they fetched.
 */
class AboutConfig(context: Context) {
    val sharedPreferences: SharedPreferences = AboutRemoteConfigPrefs(context, 0).getSharedPreferences()
}
