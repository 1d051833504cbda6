/*
 * Builds a view intent for the featured-apps page, choosing the Amazon store link when the
 * installer is the Amazon store and the Play store link otherwise.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object FeaturedAppsUtil {

    private const val PLAY_STORE_FEATURED_URL = "https://play.google.com/store/apps/dev?id=YOUR_PLAY_DEVELOPER_ID"
    private const val AMAZON_APP_STORE_FEATURED_URL = "https://www.amazon.com/s?rh=n%3A2350149011%2Cp_4%3AExample+Publisher&ref=bl_dp_s_web_0"

    fun getFeaturedAppsIntent(context: Context): Intent {
        return if (appInstalledFromAmazonAppStore(context)) {
            Intent(Intent.ACTION_VIEW, Uri.parse(AMAZON_APP_STORE_FEATURED_URL))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_FEATURED_URL))
        }
    }

    private fun appInstalledFromAmazonAppStore(context: Context): Boolean {
        // A missing package manager, package name or installer record each return false, so the
        // Play link is the fallback. Only the Amazon installer name yields true.
        val installingApp = context.packageManager?.getInstallerPackageName(context.packageName ?: return false) ?: return false
        return when (installingApp) {
            "com.amazon.venezia" -> true
            "com.android.vending" -> false
            else -> false
        }
    }
}
