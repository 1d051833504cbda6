package org.valdaza.mobile.commons.util

import android.app.Application
import android.content.Context
import android.os.Build

/**
 * Facts about the device and this installation, for analytics dimensions and feedback reports.
 */
class LdsDeviceUtil(
    val application: Application,
) {

    /** The same value as [getInstallSource], as a property. */
    val installSource: String
        @JvmName("installSourceText")
        get() = getInstallSource()

    /**
     * The package name of the app store that installed this app, or "unknown" for side-loaded and
     * development installs.
     */
    fun getInstallSource(): String {
        val packageManager = application.packageManager
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(application.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(application.packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer?.takeIf { it.isNotBlank() } ?: "unknown"
    }

    /**
     * The screen size in dp and pixels, with the density, for example "411x891 dp (1080x2340 px,
     * 2.625x)".
     */
    fun getDisplaySizeText(context: Context): String {
        val metrics = context.resources.displayMetrics
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        val heightDp = (metrics.heightPixels / metrics.density).toInt()
        return "${widthDp}x$heightDp dp (${metrics.widthPixels}x${metrics.heightPixels} px, ${metrics.density}x)"
    }
}
